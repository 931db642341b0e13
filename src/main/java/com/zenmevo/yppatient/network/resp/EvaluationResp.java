/*
 * Response with a page of Evaluation rows plus a total; total is a primitive int, so it reads 0
 * when unset.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.Evaluation;

import java.util.List;

public class EvaluationResp extends BaseResp {
    int total;
    List<Evaluation> rows;

    public int getTotal() {
        return total;
    }

    public List<Evaluation> getRows() {
        return rows;
    }
}

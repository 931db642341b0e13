/*
 * Response with a DoctorInfo list and a total; total is a boxed Integer, so an absent value reads
 * as null, not 0.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.DoctorInfo;

import java.util.List;

public class MyDoctorResp extends BaseResp {
    List<DoctorInfo> doctorlist;
    Integer total;

    public List<DoctorInfo> getDoctorlist() {
        return doctorlist;
    }

    public Integer getTotal() {
        return total;
    }
}

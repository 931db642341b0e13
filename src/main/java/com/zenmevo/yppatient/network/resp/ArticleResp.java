/*
 * Response with a page of Article rows and a hasMore flag, beside the inherited error fields.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.Article;

import java.util.List;

public class ArticleResp extends BaseResp {
    boolean hasMore;
    List<Article> rows;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Article> getRows() {
        return rows;
    }
}

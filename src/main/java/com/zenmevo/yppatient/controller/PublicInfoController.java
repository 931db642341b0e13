/*
 * Stores popular-article and lecture pages in PublicInfoModel after successful responses, using
 * the request's page number to decide whether the rows are a first page.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.entity.Cathedra;
import com.zenmevo.yppatient.model.PublicInfoModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.ArticleResp;
import com.zenmevo.yppatient.network.resp.CathedraResp;

import java.util.List;

public class PublicInfoController extends AppController {
    public PublicInfoController(IView view) {
        super(view);
    }

    @Override
    public void handleSuccess(UrlEntity url, Bundle bundle, String responseStr) {
        // Calls the empty AppController hook first, then checks the two urls by identity.
        super.handleSuccess(url, bundle, responseStr);
        if (url == ServerUrl.GET_POPULAR_ARTICLES) {
            ArticleResp resp = JsonUtil.parse(responseStr, ArticleResp.class);
            final Integer pageno = ServerParamKeys.GET_POPULAR_ARTICLES.PAGENO.get(bundle);
            // Any page at or below 1, or no page number, counts as first; for example, pageno 0
            // gives true here.
            PublicInfoModel.getsInstance().updateArticles(url.getKey(), resp.getRows(), pageno == null || pageno.intValue() <= 1);
        }
        if (url == ServerUrl.GET_CATHEDRA) {
            CathedraResp resp = JsonUtil.parse(responseStr, CathedraResp.class);
            final List<Cathedra> list = resp.getLectures();
            final Integer pageno = ServerParamKeys.GET_CATHEDRA.PAGENO.get(bundle);
            // Only page 1 counts as first, so null or 0 gives false, unlike the article check
            // above.
            PublicInfoModel.getsInstance().updateCathedra(url.getKey(), list, pageno != null && pageno.intValue() == 1 ? true : false);
        }

    }
}

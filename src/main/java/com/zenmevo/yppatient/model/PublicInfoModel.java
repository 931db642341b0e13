/*
 * Caches Article and Cathedra entries received by callers into greenDAO tables and reads them
 * back. Both update methods follow one pattern: optionally wipe the table for a full refresh, keep
 * only entries whose primary key is set, replace them by key in one transaction, then notify
 * observers with the caller's what code. The getters read the same tables, articles newest by
 * creation time first and cathedras by update date.
 */
package com.zenmevo.yppatient.model;

import com.zenmevo.abase.model.BaseModel;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.entity.Article;
import com.zenmevo.yppatient.entity.ArticleDao;
import com.zenmevo.yppatient.entity.Cathedra;
import com.zenmevo.yppatient.entity.CathedraDao;
import com.zenmevo.yppatient.helper.DBHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PublicInfoModel extends BaseModel {
    private static PublicInfoModel sInstance = new PublicInfoModel();

    public static PublicInfoModel getsInstance() {
        return sInstance;
    }

    /**
     * With refresh, every stored article is deleted first, so items missing from the new list
     * disappear; without it, the list is merged by key. Observers are notified even when
     * articleList is null.
     */
    public void updateArticles(int what, List<Article> articleList,boolean refresh) {
        ArticleDao articleDao = DBHelper.getDBHelper().getSession().getArticleDao();
        if(refresh){
            articleDao.deleteAll();
        }
        if(articleList != null){
            List<Article> addList = new ArrayList<>();
            for(Article article : articleList){
                // Entries with no primary key are skipped, so each saved row can be matched and
                // replaced by its id.
                if(articleDao.hasKey(article)){
                    addList.add(article);
                }
            }
            articleDao.insertOrReplaceInTx(addList);
        }
        ObserverUtil.notifyObserver(PublicInfoModel.this,what, 2);
    }

    /**
     * Same flow as updateArticles, applied to Cathedra rows.
     */
    public void updateCathedra(int what,List<Cathedra> cathedraList, boolean refresh) {
        CathedraDao cathedraDao = DBHelper.getDBHelper().getSession().getCathedraDao();
        if(refresh){
            cathedraDao.deleteAll();
        }
        if(cathedraList != null){
            List<Cathedra> addList = new ArrayList<>();
            for(Cathedra cathedra : cathedraList){
                if(cathedraDao.hasKey(cathedra)){
                    addList.add(cathedra);
                }
            }
            cathedraDao.insertOrReplaceInTx(addList);
        }
        ObserverUtil.notifyObserver(PublicInfoModel.this,what, 2);
    }

    public List<Article> getArticles() {
        ArticleDao articleDao = DBHelper.getDBHelper().getSession().getArticleDao();
        return articleDao.queryBuilder().orderDesc(ArticleDao.Properties.CreateTime).list();
    }

    public Article getArticleById(long id) {
        ArticleDao articleDao = DBHelper.getDBHelper().getSession().getArticleDao();
        // Uses a query instead of load and returns the first match, or null when the list is
        // empty.
        List<Article> list = articleDao.queryBuilder().where(ArticleDao.Properties.Id.eq(id)).list();
        if(list == null || list.size() == 0){
            return null;
        }else {
            return list.get(0);
        }
    }

    public Cathedra getCathedraById(long id) {
        CathedraDao cathedraDao = DBHelper.getDBHelper().getSession().getCathedraDao();
        // load returns null when no row has this key.
        return cathedraDao.load(id);
    }

    public List<Cathedra> getCathedras() {
        CathedraDao cathedraDao = DBHelper.getDBHelper().getSession().getCathedraDao();
        QueryBuilder<Cathedra> queryBuilder = cathedraDao.queryBuilder();
        // Most recently updated first.
        queryBuilder.orderDesc(CathedraDao.Properties.UpdateDate);

        return queryBuilder.list();
    }
}

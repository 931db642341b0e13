/*
 * Shows one article by id. The launcher puts the id in the intent, onCreate reads it back, looks
 * the article up through PublicInfoModel and binds it to the layout. If there is no intent, the id
 * is negative or no article is found, the screen finishes at once. ButterKnife binds the top
 * button to onViewClicked, which also closes the screen. onDestroy releases both the ButterKnife
 * and the data bindings.
 */
package com.zenmevo.yppatient.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.ActivityArticleDetailBinding;
import com.zenmevo.yppatient.entity.Article;
import com.zenmevo.yppatient.model.PublicInfoModel;

public class ArticleDetailActivity extends BaseActivity {
    public static final String ARTICLE_ID = "ArticleDetailActivity.article_id";
    private ActivityArticleDetailBinding mDataBinding;
    private Unbinder unbinder;
    private long articleId;

    /**
     * Because articleId is a boxed Long, putExtra stores it as a Serializable. A null id is stored
     * as a null extra, which getLongExtra reads back as the default -1, so the screen closes
     * itself.
     */
    public static void startActivity(Context context, Long articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(ARTICLE_ID, articleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
        // unbinder is assigned before any early return, so onDestroy can unbind it safely even
        // when onCreate finished early.
        unbinder = ButterKnife.bind(this, mDataBinding.getRoot());
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        // -1 is returned when the extra is absent. Any negative id, including that default, closes
        // the screen.
        articleId = intent.getLongExtra(ARTICLE_ID, -1);
        if (articleId < 0) {
            finish();
            return;
        }
        // A null result means the id is not known to PublicInfoModel, so the screen finishes
        // instead of showing an empty layout.
        Article article = PublicInfoModel.getsInstance().getArticleById(articleId);
        if (null == article) {
            finish();
            return;
        }
        mDataBinding.setArticle(article);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        mDataBinding.unbind();
    }

    @OnClick(R.id.activity_article_detail_top_btn)
    public void onViewClicked() {
        finish();
    }
}

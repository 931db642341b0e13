/*
 * Binds an Article to a vertical page, with the title, author and time going to three TextViews
 * and the body going to a WebView. setArticle stores the article, sets its dirty bit and requests
 * a rebind. executeBindings reads the four getters once per pass and writes all four views
 * whenever either bit is set. A null article clears every view by passing nulls. The inflate and
 * bind overloads all reach the constructor, and bind rejects a view whose tag belongs to another
 * layout.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.AppBindingAdapter;
import com.zenmevo.yppatient.entity.Article;

/**
 * Shows one article: title, author and time as text, the body as HTML in a WebView. Dirty bits
 * are 0x1 for the article and 0x2 for a full rebind.
 */
public class ActivityArticleDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set until invalidateAll in the constructor narrows them to the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final WebView mboundView4;
    @Nullable
    private Article mArticle;

    public ActivityArticleDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Maps five views, the LinearLayout root at 0, the three TextViews at 1 to 3 and the
        // WebView at 4, with no included layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (WebView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass runs even without an article and writes nulls to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, as the Article; other ids return false.
        if (1 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable final Article article) {
        this.mArticle = article;
        synchronized(this) {
            // OR-ed so a pending full rebind is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setArticle during the pass marks
            // them again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Article article = mArticle;
        String articleTitle = null;
        String articleAuthor = null;
        String articleTime = null;
        String articleContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no article, the four strings stay null and each view is cleared below.
                if (article != null) {
                    articleTitle = article.getTitle();
                    articleAuthor = article.getAuthor();
                    articleTime = article.getTime();
                    articleContent = article.getContent();
                }
        }
        // Same mask as above: an article change or a full rebind rewrites all four views together,
        // never just one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, articleTitle);
            TextViewBindingAdapter.setText(this.mboundView2, articleAuthor);
            TextViewBindingAdapter.setText(this.mboundView3, articleTime);
            // The body is handed to AppBindingAdapter.loadUrl, the same route the about page uses
            // for its HTML content.
            AppBindingAdapter.loadUrl(this.mboundView4, articleContent);
        }
    }
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityArticleDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and maps the views through bind.
        return bind(inflater.inflate(R.layout.activity_article_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_article_detail, so its views cannot be
        // mapped to the wrong indexes.
        if (!"layout/activity_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}

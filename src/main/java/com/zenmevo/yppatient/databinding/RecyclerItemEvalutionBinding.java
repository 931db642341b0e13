/*
 * Fills one list row from an Evaluation: its satisfaction as a rating bar and its content as text.
 * setEvaluation stores the object, raises a dirty bit under the object's lock and requests a
 * rebind. executeBindings later takes and clears the bits and writes both views from whichever
 * evaluation is current. The rating bar is a public field, while the root and the text are
 * private. inflate and bind are the ways in, and bind checks the layout's root tag first.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.Evaluation;

/**
 * Shows one evaluation: its stars and its text. Dirty bits are 0x1 for the evaluation and 0x2
 * for a full rebind.
 */
public class RecyclerItemEvalutionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RatingBar itemEvalutionRating;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Evaluation mEvaluation;

    public RecyclerItemEvalutionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three bound views at indexes 0 to 2. The rating bar, though public, is bound like the
        // others rather than looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemEvalutionRating = (RatingBar) bindings[1];
        // Clears the tag that marked the rating bar for mapBindings; each bound view below gets
        // the same.
        this.itemEvalutionRating.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits. 0x2 is inside the 0x3 mask, so the next pass rewrites the
            // rating and the text.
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
        // Accepts only the id that setEvaluation notifies with; a value of another type under this
        // id fails the cast.
        if (21 == variableId) {
            setEvaluation((Evaluation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvaluation(@Nullable final Evaluation evaluation) {
        // Written before the bit is raised and read only when the pass runs, so several calls
        // between passes show just the last evaluation.
        this.mEvaluation = evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public Evaluation getEvaluation() {
        return mEvaluation;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step keeps a set made during the pass from being
            // lost: it raises a new bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Evaluation evaluation = mEvaluation;
        float evaluationFloatSatisfaction = 0f;
        String evaluationEvaluationContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no evaluation, the rating falls back to 0 and the text to null, so the row
                // is cleared instead of keeping the previous values.
                if (evaluation != null) {
                    evaluationFloatSatisfaction = evaluation.getFloatSatisfaction();
                    evaluationEvaluationContent = evaluation.getEvaluationContent();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together whenever either bit is set; a rating of 0 leaves no
            // stars filled.
            RatingBarBindingAdapter.setRating(this.itemEvalutionRating, evaluationFloatSatisfaction);
            TextViewBindingAdapter.setText(this.mboundView2, evaluationEvaluationContent);
        }
    }
    @NonNull
    public static RecyclerItemEvalutionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemEvalutionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (RecyclerItemEvalutionBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_item_evalution, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemEvalutionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemEvalutionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_evalution, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemEvalutionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemEvalutionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, null included, throws a
        // RuntimeException.
        if (!"layout/recycler_item_evalution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemEvalutionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for a help-topic row: a root LinearLayout, a TextView for the topic title and
 * the question list view. Setting the topic item or the adapter marks one bit in mDirtyFlags and
 * schedules a rebind. executeBindings then writes the topic title into the TextView and hands the
 * adapter to the list view, doing only the steps whose bits are set. Bit 0x4 forces both steps and
 * is set on construction, so the first pass fills every view.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHelpTopicBindingImpl extends ItemHelpTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all three carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemHelpTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root layout, 1 the title text and 2 the question list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHelpTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0. Slot 2 becomes the list
        // view field declared in the parent class.
        super(bindingComponent, root, 0
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvQuestions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to both masks tested in executeBindings (0x5 and 0x6), so this
                // refreshes the title and the adapter.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognised id returns false. A value of the wrong type throws ClassCastException
        // from the cast.
        if (147 == variableId) {
            setHelpTopicItem((com.valralor.therock.newmvvm.models.MWHelpTopicItem) variable);
        }
        else if (134 == variableId) {
            setQuestionAdapter((com.valralor.therock.newmvvm.adapters.MWHelpQuestionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpTopicItem(@Nullable com.valralor.therock.newmvvm.models.MWHelpTopicItem HelpTopicItem) {
        this.mHelpTopicItem = HelpTopicItem;
        synchronized(this) {
            // Bit 0x1 reaches only the title mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setQuestionAdapter(@Nullable com.valralor.therock.newmvvm.adapters.MWHelpQuestionAdapter QuestionAdapter) {
        this.mQuestionAdapter = QuestionAdapter;
        synchronized(this) {
            // Bit 0x2 reaches only the adapter mask 0x6, so changing the adapter leaves the title
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter called meanwhile marks
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpTopicItemTitle = null;
        com.valralor.therock.newmvvm.models.MWHelpTopicItem helpTopicItem = mHelpTopicItem;
        com.valralor.therock.newmvvm.adapters.MWHelpQuestionAdapter questionAdapter = mQuestionAdapter;

        // A null topic item leaves the title null, which clears the TextView.
        if ((dirtyFlags & 0x5L) != 0) {



                if (helpTopicItem != null) {
                    // read helpTopicItem.title
                    helpTopicItemTitle = helpTopicItem.title;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, helpTopicItemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter is passed on as is, including null, whenever bit 0x2 or the full-refresh
            // bit is set.
            this.rcvQuestions.setAdapter(questionAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpTopicItem
        flag 1 (0x2L): questionAdapter
    flag mapping end*/
}

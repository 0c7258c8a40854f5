/*
 * Concrete binding for the search container layout, whose root view is itself the content frame.
 * The fragment setter only stores the reference: it sets no dirty bit, sends no notification and
 * requests no rebind. executeBindings merely clears pending bits, so no view depends on the
 * fragment. Dirty bit 0x2 marks the full pass that construction and invalidateAll request.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMwsearchContainerBindingImpl extends FragmentMwsearchContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentMwsearchContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view is mapped; slot 0 is the root, which is also passed to the base class as
        // lytSearchContentFrame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMwsearchContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the lookup tag mapBindings used to find the frame.
        this.lytSearchContentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 249: fragment
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.search.MWSearchContainerFragment) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id other than 249, telling the caller the variable was not handled.
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.search.MWSearchContainerFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock is what makes hasPendingBindings report false after a
        // pass; no view is written here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

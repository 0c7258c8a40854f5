/*
 * Provides the concrete container binding, which has one bound view and no binding expressions.
 * setFragment only stores the reference, with no dirty bit and no notification. As a result,
 * executeBindings just clears the flags and updates no view.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMwmyrovaContainerBindingImpl extends FragmentMwmyrovaContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are mapped, so the bindings array holds just the root FrameLayout in
        // slot 0.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public FragmentMwmyrovaContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMwmyrovaContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.lytMyRovaContentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind marker; no variable has a bit of its own here.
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
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment Fragment) {
        // No dirty bit is set and no rebind is requested, so changing the fragment never triggers
        // executeBindings; getFragment returns the new value at once.
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are only consumed, so hasPendingBindings reports false afterwards; no view
            // depends on them.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

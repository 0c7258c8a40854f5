/*
 * Binds a layout whose root is a FrameLayout and exposes a single fragment variable. The only
 * dirty state is mDirtyFlags, read and written under synchronized(this). setFragment stores the
 * fragment without marking anything dirty. executeBindings only snapshots and clears the flags, so
 * no view is ever updated from the variable. hasPendingBindings stays true from construction until
 * the first executeBindings pass clears the flags.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMwpodcastsContainerBindingImpl extends FragmentMwpodcastsContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentMwpodcastsContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root expecting one bound view; both lookup tables are null because
        // the layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMwpodcastsContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clearing the tag removes the marker mapBindings used to locate this view, so it is not
        // bound twice.
        this.lytPodcastsContentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough to make hasPendingBindings report true; 0x2L is the
                // only bit this class ever sets.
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
            // 249 is the variable id for the fragment; any other id returns false so the caller
            // knows the variable was not accepted.
            if (249 == variableId) {
                setFragment((com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsContainerFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsContainerFragment Fragment) {
        // No dirty bit or rebind is requested, because no binding expression reads the fragment.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock; nothing else is done with the snapshot.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the region-settings layout to two inputs, a boolean flag and a fragment, and pushes
 * them into a progress bar and a vertical recycler view. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. Bit 0x1 tracks the flag, 0x2 the
 * fragment and 0x4 a full refresh, which both update masks (0x5 and 0x6) include.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMwregionBindingImpl extends FragmentMwregionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentMwregionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree for three bound views; the private constructor casts
        // slots 0, 1 and 2 of the returned array to the root layout, the progress bar and the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMwregionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields this binding watches, matching the empty
        // onFieldChange below; slot 2 is handed to the base class as rcvRegions.
        super(bindingComponent, root, 0
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the lookup tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvRegions.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes both views even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4, which both update
                // masks in executeBindings match.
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
        // Returns false for an unknown id so the caller can tell it was not handled; a null value
        // for id 192 throws when unboxed to boolean.
        boolean variableSet = true;
        // 192: hasContentReturned, 249: fragment
        if (192 == variableId) {
            setHasContentReturned((Boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.settings.MWRegionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContentReturned(boolean HasContentReturned) {
        this.mHasContentReturned = HasContentReturned;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 192 matches the case in setVariable; listeners on this binding hear of the
        // change before the rebind runs.
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.settings.MWRegionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContentReturned = mHasContentReturned;
        com.valralor.therock.newmvvm.fragments.settings.MWRegionFragment fragment = mFragment;
        com.valralor.therock.newmvvm.adapters.MWRegionAdapter fragmentAdapter = null;

        int hasContentReturnedViewIsGONE = 0;
        // Entered on a flag change (0x1) or a full refresh (0x4); hasContentReturned true yields
        // View.GONE, hiding the progress bar, and false yields View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                    if ((dirtyFlags & 0x5L) != 0) {
                        if (hasContentReturned) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                        }
                    }


                        // read hasContentReturned ? View.GONE : View.VISIBLE
                        hasContentReturnedViewIsGONE = ((hasContentReturned) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no fragment the adapter stays null, and the recycler view below is given a
                // null adapter.
                if (fragment != null) {
                    // read fragment.adapter
                    fragmentAdapter = fragment.getAdapter();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(hasContentReturnedViewIsGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reached only on a fragment change or full refresh, so a flag-only change leaves the
            // current adapter in place.
            this.rcvRegions.setAdapter(fragmentAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

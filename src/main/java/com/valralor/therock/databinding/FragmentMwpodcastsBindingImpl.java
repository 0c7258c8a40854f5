/*
 * Binds the podcasts layout to a fragment and a content flag. Each setter stores its value, sets a
 * bit in a dirty mask under this object's lock and requests a rebind. executeBindings takes and
 * clears that mask and writes only the views the bits reach. A true flag hides the ProgressBar,
 * and the fragment's adapter is set on the channel recycler view. invalidateAll in the constructor
 * makes the first pass write both views.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.newmvvm.models.MWShowItem;

public class FragmentMwpodcastsBindingImpl extends FragmentMwpodcastsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither included layouts nor id-only views exist here, so both lookups are null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // End views.

    // Instantiates the bindings class and view elements, automatically sets tags and root tag.
    public FragmentMwpodcastsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 is the RelativeLayout root, 1 the ProgressBar and 2 the
        // channel recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMwpodcastsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvPodcastChannels.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both 0x9 and 0xa, so a full invalidation refreshes the visibility
                // and the adapter.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. The (boolean) cast unboxes, so a null value for 192 throws a
        // NullPointerException.
        if (192 == variableId) {
            setHasContentReturned((boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsFragment) variable);
        }
        else if (163 == variableId) {
            setSelectedShow((com.valralor.therock.newmvvm.models.MWShowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasContentReturned(boolean HasContentReturned) {
        this.mHasContentReturned = HasContentReturned;
        synchronized(this) {
            // Bit 0x1 is covered only by mask 0x9, so only the ProgressBar's visibility is
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is covered only by mask 0xa, so only the adapter is reassigned.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setSelectedShow(@Nullable MWShowItem SelectedShow) {
        // Only stores the show. No bit, notification or rebind follows, and no view reads it.
        this.mSelectedShow = SelectedShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContentReturned = mHasContentReturned;
        com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsFragment fragment = mFragment;
        int hasContentReturnedViewGONEViewVISIBLE = 0;
        com.valralor.therock.newmvvm.adapters.MWGenericPodcastsAdapter fragmentAdapter = null;

        // Example: with the flag true and mask 0x1, 0x1 & 0x9 = 1, so the value is 8 (View.GONE)
        // and the spinner hides. With the flag false it is 0 (View.VISIBLE).
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(hasContentReturned) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read hasContentReturned ? View.GONE : View.VISIBLE
            hasContentReturnedViewGONEViewVISIBLE = ((hasContentReturned) ? (8) : (0));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null fragment leaves the adapter null, and that null is then set on the recycler
            // view.
            if (fragment != null) {
                // read fragment.adapter
                fragmentAdapter = fragment.getAdapter();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(hasContentReturnedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rcvPodcastChannels.setAdapter(fragmentAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasContentReturned
        flag 1 (0x2L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): hasContentReturned ? View.GONE : View.VISIBLE
        flag 5 (0x20L): hasContentReturned ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Connects the downloads screen layout to a fragment and a content flag. Each setter stores its
 * value, sets a bit in a shared dirty mask under this object's lock and requests a rebind.
 * executeBindings later reads and clears that mask and pushes only the affected values into views.
 * A true hasContentReturned hides the LinearLayout, and the fragment's adapter is set on the
 * recycler view. The constructor's call to invalidateAll gives the first pass a bit that covers
 * both views.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWPodcastItem;

public class FragmentMwpodcastDownloadsBindingImpl extends FragmentMwpodcastDownloadsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the empty-list message id to slot 3 of the bindings array, which is where the
        // constructor reads the TextView from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtEmptyListMsgEpisodes, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // End views.

    // Instantiates the bindings class and view elements, automatically sets tags and root tag.
    public FragmentMwpodcastDownloadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the CoordinatorLayout root, 1 the LinearLayout, 2 the
        // recycler view and 3 the TextView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMwpodcastDownloadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvPodcastEpisodes.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the single 0x8 bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks that executeBindings tests, 0x9 and 0xa, so a full
                // invalidation refreshes the visibility and the adapter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false. The (boolean) cast unboxes, so a null value for 192 throws a
        // NullPointerException.
        if (192 == variableId) {
            setHasContentReturned((boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment) variable);
        }
        else if (222 == variableId) {
            setSelectedPodcast((com.valralor.therock.newmvvm.models.MWPodcastItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasContentReturned(boolean HasContentReturned) {
        this.mHasContentReturned = HasContentReturned;
        synchronized(this) {
            // Bit 0x1 lies only inside mask 0x9, so this change updates the LinearLayout's
            // visibility and leaves the adapter alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 lies only inside mask 0xa, so only the recycler view's adapter is
            // reassigned.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setSelectedPodcast(@Nullable MWPodcastItem SelectedPodcast) {
        // Only stores the item. No dirty bit, notification or rebind follows, and executeBindings
        // never reads it.
        this.mSelectedPodcast = SelectedPodcast;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContentReturned = mHasContentReturned;
        com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment fragment = mFragment;
        int hasContentReturnedViewGONEViewVISIBLE = 0;
        com.valralor.therock.newmvvm.adapters.MWGenericPodcastsAdapter fragmentAdapter = null;

        // Example: after setHasContentReturned(true) the mask is 0x1, and 0x1 & 0x9 = 1, so the
        // value becomes 8 (View.GONE). With false it becomes 0 (View.VISIBLE).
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

                // A null fragment leaves fragmentAdapter null, and that null is then set as the
                // recycler view's adapter.
                if (fragment != null) {
                    // read fragment.adapter
                    fragmentAdapter = fragment.getAdapter();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(hasContentReturnedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rcvPodcastEpisodes.setAdapter(fragmentAdapter);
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

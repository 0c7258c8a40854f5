/*
 * Binds the episodes layout to a fragment and an episode count. Each setter stores its value, sets
 * a bit in a dirty mask guarded by this object's lock and requests a rebind. executeBindings then
 * clears the mask and updates only the views those bits cover. A positive count hides the
 * ProgressBar, and the fragment's adapter is set on the recycler view. The constructor's
 * invalidateAll makes the first pass touch both views.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.newmvvm.models.MWPodcastItem;

public class FragmentMwpodcastEpisodesBindingImpl extends FragmentMwpodcastEpisodesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views looked up by id, so mapBindings gets null for
        // both.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // End views.

    // Instantiates the bindings class and view elements, automatically sets tags and root tag.
    public FragmentMwpodcastEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 is the RelativeLayout root, 1 the ProgressBar and 2 the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMwpodcastEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvPodcastEpisodes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks checked later, 0x9 and 0xa, so the progress bar and the
                // adapter are both refreshed.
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
        // Ids match the ones the setters notify with, and an unknown id returns false. The (int)
        // cast unboxes an Integer, so a null value for 94 throws a NullPointerException.
        if (94 == variableId) {
            setPodcastsSize((int) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment) variable);
        }
        else if (222 == variableId) {
            setSelectedPodcast((com.valralor.therock.newmvvm.models.MWPodcastItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPodcastsSize(int PodcastsSize) {
        this.mPodcastsSize = PodcastsSize;
        synchronized(this) {
            // Bit 0x1 is inside 0x9 only, so a size change updates the ProgressBar's visibility
            // and not the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is inside 0xa only, so changing the fragment reassigns the adapter without
            // touching the ProgressBar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setSelectedPodcast(@Nullable MWPodcastItem SelectedPodcast) {
        // Stores the item only. No bit is set, no rebind is requested and executeBindings never
        // reads it.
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
            // Copying and clearing under the lock lets bits that a setter marks during this pass
            // survive into the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int podcastsSize = mPodcastsSize;
        boolean podcastsSizeGreaterThan0 = false;
        com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment fragment = mFragment;
        int podcastsSizeGreaterThan0ViewGONEViewVISIBLE = 0;
        com.valralor.therock.newmvvm.adapters.MWGenericPodcastsAdapter fragmentAdapter = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // read podcastsSize > 0
            podcastsSizeGreaterThan0 = (podcastsSize) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(podcastsSizeGreaterThan0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read podcastsSize > 0 ? View.GONE : View.VISIBLE
            podcastsSizeGreaterThan0ViewGONEViewVISIBLE = ((podcastsSizeGreaterThan0) ? (8) : (0));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null fragment yields a null adapter, and that null is still set on the
                // recycler view.
                if (fragment != null) {
                    // read fragment.adapter
                    fragmentAdapter = fragment.getAdapter();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(podcastsSizeGreaterThan0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rcvPodcastEpisodes.setAdapter(fragmentAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): podcastsSize
        flag 1 (0x2L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): podcastsSize > 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): podcastsSize > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}

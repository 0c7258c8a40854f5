/*
 * Keeps the help screen's progress bar and topic list in step with two bound values: whether
 * content has come back, and the owning MWHelpFragment. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, then touches only the views whose inputs changed. Bit 0x4 stands for a full refresh
 * and is set by invalidateAll, which the constructor calls, so the first pass writes both views.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.newmvvm.adapters.MWHelpTopicAdapter;
import com.valralor.therock.newmvvm.fragments.settings.MWHelpFragment;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public class FragmentMwhelpBindingImpl extends FragmentMwhelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentMwhelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array holds the root layout in slot 0, the progress bar in slot 1 and the
        // topic recycler view in slot 2, as the private constructor's casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMwhelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MWVerticalRecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvHelpTopics.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: both masks in
                // executeBindings (0x5 and 0x6) include it.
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
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (192 == variableId) {
            setHasContentReturned((Boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((MWHelpFragment) variable);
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
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable MWHelpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContentReturned = mHasContentReturned;
        MWHelpFragment fragment = mFragment;
        MWHelpTopicAdapter fragmentGetAdapter = null;
        int fragmentHasContentReturnedViewGoneViewVisible = 0;

        // Example: after only setHasContentReturned(true), dirtyFlags is 0x1. Then 0x1 & 0x5 is
        // non-zero, so the bar is hidden, while 0x1 & 0x6 is 0, so the adapter is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            // read hasContentReturned ? View.GONE : View.VISIBLE
            fragmentHasContentReturnedViewGoneViewVisible = ((hasContentReturned) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the adapter stays null, and the recycler view is given no
                // adapter.
                if (fragment != null) {
                    // read fragment.getAdapter()
                    fragmentGetAdapter = fragment.getAdapter();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(fragmentHasContentReturnedViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rcvHelpTopics.setAdapter(fragmentGetAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hasContentReturned
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}

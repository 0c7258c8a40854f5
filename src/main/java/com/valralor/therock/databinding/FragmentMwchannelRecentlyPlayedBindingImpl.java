/*
 * Binds the recently-played layout's views to two variables: a hasContentReturned flag and the
 * fragment that supplies the list adapter. Each setter stores its value, sets its own dirty bit
 * and asks for a rebind. executeBindings later takes and clears all bits under the lock, then
 * reapplies only the views whose bits are set. textView is hidden once content has returned, and
 * rcvRecentlyPlayed receives the fragment's adapter.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.newmvvm.adapters.MWRecentlyPlayedAdapter;

public class FragmentMwchannelRecentlyPlayedBindingImpl extends FragmentMwchannelRecentlyPlayedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView;

    public FragmentMwchannelRecentlyPlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into a three-slot array: slot 0 is the root
        // RelativeLayout, slot 1 the text view and slot 2 the recycler view that is passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMwchannelRecentlyPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.rcvRecentlyPlayed.setTag(null);
        setRootTag(root);
        // Field initializers have already set every dirty bit; invalidateAll replaces that with
        // the single 0x4 bit, which both masks in executeBindings include, so the first pass
        // applies both visibility and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both 0x5 and 0x6, so this one bit forces every view update on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a setter after the last pass, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids matching neither branch return false so the caller can tell the variable does not
        // belong to this layout; 192 and 249 are the same ids the setters pass to
        // notifyPropertyChanged.
        if (192 == variableId) {
            // The cast unboxes to a primitive boolean, so a null value here throws
            // NullPointerException.
            setHasContentReturned((boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasContentReturned(boolean HasContentReturned) {
        this.mHasContentReturned = HasContentReturned;
        synchronized(this) {
            // Only bit 0x1 is added, so the next pass redoes textView visibility but leaves the
            // adapter alone: 0x1 & 0x5 is nonzero, while 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 falls only within the 0x6 mask, so just the adapter is reapplied.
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
            // Copying and then zeroing the bits under the lock means a setter running during this
            // pass marks a new bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean hasContentReturned = mHasContentReturned;
        com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment fragment = mFragment;
        MWRecentlyPlayedAdapter androidDatabindingCollectionsAdapterRcvRecentlyPlayedAndroidx = null;
        int HasContentReturnedViewGONEViewVISIBLE = 0;

        // Runs when hasContentReturned changed (0x1) or everything was invalidated (0x4); for
        // example, true gives View.GONE and false gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (hasContentReturned) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            // read hasContentReturned ? View.GONE : View.VISIBLE
            HasContentReturnedViewGONEViewVISIBLE = (hasContentReturned) ? View.GONE : View.VISIBLE;
        }
        // A null fragment yields a null adapter, and that null is still passed to setAdapter
        // below.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read fragment.getAdapter()
                    androidDatabindingCollectionsAdapterRcvRecentlyPlayedAndroidx = (((fragment) != null) ? fragment.getAdapter() : null);
        }
        // All values are computed before any view is touched; each write is guarded by the same
        // mask used to compute its value.
        if ((dirtyFlags & 0x5L) != 0) {

            this.textView.setVisibility(HasContentReturnedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rcvRecentlyPlayed.setAdapter(androidDatabindingCollectionsAdapterRcvRecentlyPlayedAndroidx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasContentReturned
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
        flag 3 (0x8L): hasContentReturned ? View.GONE : View.VISIBLE
        flag 4 (0x10L): hasContentReturned ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Binds a scrolling screen with a favourite-channels list and a favourite-shows list to six
 * variables: the fragment and five booleans. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose bits are set. The 0x40 bit stands for a full rebind;
 * invalidateAll sets it, and the constructor calls invalidateAll, so the first pass also attaches
 * the four click listeners. Clicks go through _internalCallbackOnClick, which picks the fragment
 * handler by source id and does nothing while no fragment is set.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class FragmentMwmyrovaBindingImpl extends FragmentMwmyrovaBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three layout ids to slots 10, 11 and 12 of the array that mapBindings fills; the
        // constructor hands those slots to the superclass's view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytMyRova, 10);
        sViewsWithIds.put(R.id.txtTitleFavouriteChannels, 11);
        sViewsWithIds.put(R.id.txtTitleMyPodcasts, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    private long mDirtyFlags = -1L;

    public FragmentMwmyrovaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, matching the indexes the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMwmyrovaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false. Slots 10, 1, 11 and 12 become the superclass's
        // public view fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.txtTitleFavouriteAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Without this, mDirtyFlags keeps its initial -1L until the first setter overwrites bits,
        // and the listener pass under mask 0x40 would depend on that value rather than on an
        // explicit full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings (0x40 to
                // 0x60) includes 0x40, so this single bit already forces every binding to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested but executeBindings has not yet taken the
            // flags; the initial -1L also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to the typed setters and returns false for any other id. For
        // the boolean variables, a null value fails when unboxed, and a value of another type
        // fails when cast.
        boolean variableSet = true;
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaFragment) variable);
        }
        else if (153 == variableId) {
            setEditChannels((boolean) variable);
        }
        else if (220 == variableId) {
            setChannelsVisible((boolean) variable);
        }
        else if (192 == variableId) {
            setHasContentReturned((boolean) variable);
        }
        else if (152 == variableId) {
            setEditShows((boolean) variable);
        }
        else if (130 == variableId) {
            setShowsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits used by the setters: 0x1 fragment, 0x2 editChannels, 0x4 channelsVisible, 0x8
     * hasContentReturned, 0x10 editShows and 0x20 showsVisible. Each setter notifies listeners
     * with the same id that setVariable accepts for that variable.
     */
    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setEditChannels(boolean EditChannels) {
        this.mEditChannels = EditChannels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setChannelsVisible(boolean ChannelsVisible) {
        this.mChannelsVisible = ChannelsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setHasContentReturned(boolean HasContentReturned) {
        this.mHasContentReturned = HasContentReturned;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setEditShows(boolean EditShows) {
        this.mEditShows = EditShows;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setShowsVisible(boolean ShowsVisible) {
        this.mShowsVisible = ShowsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int showsVisibleViewVISIBLEViewGONE = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during binding
        // leaves its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragment
        com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaFragment fragment = mFragment;
        // editChannels
        boolean editChannels = mEditChannels;
        // channelsVisible
        boolean channelsVisible = mChannelsVisible;
        // hasContentReturned
        boolean hasContentReturned = mHasContentReturned;
        // editShows
        boolean editShows = mEditShows;
        // showsVisible
        boolean showsVisible = mShowsVisible;
        java.lang.String fragmentMTitleFavouriteActionEditChannelsTxtTitleFavouriteActionAndroidStringMyRovaDoneTxtTitleFavouriteActionAndroidStringMyRovaEdit = null;
        int fragmentHasContentReturnedViewGONEViewVISIBLE = 0;
        com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter fragmentFavouriteChannelsAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter fragmentFavouriteShowsAdapter = null;
        java.lang.String fragmentMTitleFavouriteActionEditChannelsTxtTitleFavouriteActionAndroidStringTalkbackDoneButtonTxtTitleFavouriteActionAndroidStringTalkbackEditButton = null;
        int channelsVisibleViewVISIBLEViewGONE = 0;
        int channelsVisibleViewGONEViewVISIBLE = 0;
        int editShowsTalkbackDoneButtonTalkbackEditButton = 0;

        // The higher bits, 0x80 up to 0x1000000, record which branch of each boolean applies. They
        // are set only on the local copy and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x42L) != 0) {

                if (editChannels) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {

                if (channelsVisible) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                if (hasContentReturned) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                if (editShows) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                if (showsVisible) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
        }

        // The adapters are read only when a fragment is set; with a null fragment both stay null,
        // and the later setAdapter calls detach both lists.
        if ((dirtyFlags & 0x41L) != 0) {

                if (fragment != null) {
                    // read fragment.getFavouriteChannelsAdapter()
                    fragmentFavouriteChannelsAdapter = fragment.getFavouriteChannelsAdapter();
                    // read fragment.getFavouriteShowsAdapter()
                    fragmentFavouriteShowsAdapter = fragment.getFavouriteShowsAdapter();
                }
        }
        // Both texts come from the action view's resources: the visible label (done or edit) and a
        // separate spoken description for accessibility.
        if ((dirtyFlags & 0x42L) != 0) {

                // read editChannels ? @string/my_rova_done : @string/my_rova_edit
                fragmentMTitleFavouriteActionEditChannelsTxtTitleFavouriteActionAndroidStringMyRovaDoneTxtTitleFavouriteActionAndroidStringMyRovaEdit = ((editChannels) ? (txtTitleFavouriteAction.getResources().getString(R.string.my_rova_done)) : (txtTitleFavouriteAction.getResources().getString(R.string.my_rova_edit)));
                // read editChannels ? @string/talkback_done_button : @string/talkback_edit_button
                fragmentMTitleFavouriteActionEditChannelsTxtTitleFavouriteActionAndroidStringTalkbackDoneButtonTxtTitleFavouriteActionAndroidStringTalkbackEditButton = ((editChannels) ? (txtTitleFavouriteAction.getResources().getString(R.string.talkback_done_button)) : (txtTitleFavouriteAction.getResources().getString(R.string.talkback_edit_button)));
        }

        // Two opposite values are derived, so exactly one of the channel list and the layout in
        // slot 3 is shown. For example, true gives the list VISIBLE and the layout GONE.
        if ((dirtyFlags & 0x44L) != 0) {

                // read channelsVisible ? View.VISIBLE : View.GONE
                channelsVisibleViewVISIBLEViewGONE = ((channelsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read channelsVisible ? View.GONE : View.VISIBLE
                channelsVisibleViewGONEViewVISIBLE = ((channelsVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The progress bar in slot 9 shows until content has returned: false gives VISIBLE and
        // true gives GONE.
        if ((dirtyFlags & 0x48L) != 0) {

                // read hasContentReturned ? View.GONE : View.VISIBLE
                fragmentHasContentReturnedViewGONEViewVISIBLE = ((hasContentReturned) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // read editShows ? @string/talkback_done_button : @string/talkback_edit_button
                editShowsTalkbackDoneButtonTalkbackEditButton = ((editShows) ? (R.string.talkback_done_button) : (R.string.talkback_edit_button));
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read showsVisible ? View.VISIBLE : View.GONE
                showsVisibleViewVISIBLEViewGONE = ((showsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The channels edit action follows the list's visibility, so it is hidden together with
        // the list.
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView2.setVisibility(channelsVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(channelsVisibleViewGONEViewVISIBLE);
            this.txtTitleFavouriteAction.setVisibility(channelsVisibleViewVISIBLEViewGONE);
        }
        // Runs when the fragment changes or on a full rebind, so a new fragment's adapters replace
        // the old ones on both lists.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView2.setAdapter(fragmentFavouriteChannelsAdapter);
            this.mboundView6.setAdapter(fragmentFavouriteShowsAdapter);
        }
        // The callback objects are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.txtTitleFavouriteAction.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // setContentDescription was added in API level 4, so older builds skip the description
            // but still get the label.
            if (getBuildSdkInt() >= 4) {
                this.mboundView5.setContentDescription(mboundView5.getResources().getString(editShowsTalkbackDoneButtonTalkbackEditButton));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ((editShows) ? (mboundView5.getResources().getString(R.string.my_rova_done)) : (mboundView5.getResources().getString(R.string.my_rova_edit))));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The shows edit action and the shows list share one visibility, and the layout in
            // slot 7 takes the opposite value, in the same way the channels views do.
            this.mboundView5.setVisibility(showsVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(showsVisibleViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(((showsVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView9.setVisibility(fragmentHasContentReturnedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.txtTitleFavouriteAction.setContentDescription(fragmentMTitleFavouriteActionEditChannelsTxtTitleFavouriteActionAndroidStringTalkbackDoneButtonTxtTitleFavouriteActionAndroidStringTalkbackEditButton);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleFavouriteAction, fragmentMTitleFavouriteActionEditChannelsTxtTitleFavouriteActionAndroidStringMyRovaDoneTxtTitleFavouriteActionAndroidStringMyRovaEdit);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull2 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull3 = false;



        // Each case reads mFragment at the moment of the click, so a fragment set after the
        // listeners were attached still receives the click.
        switch(sourceId) {
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull2 = (fragment) != (null);
                if (fragmentJavaLangObjectNull2) {

                    fragment.onFindShowsClickListener();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull3 = (fragment) != (null);
                if (fragmentJavaLangObjectNull3) {


                    fragment.onFindChannelsClickListener();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {


                    fragment.onEditShowsClickListener();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onEditChannelsClickListener();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

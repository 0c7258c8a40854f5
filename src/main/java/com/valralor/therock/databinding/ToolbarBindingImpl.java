/*
 * Binds a toolbar layout of fifteen views to twelve settable values and sends clicks on three of
 * those views back to the activity or to a favourite listener. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object's lock, announces its property id and asks for a rebind.
 * executeBindings later copies and clears those bits. It then works out visibilities,
 * descriptions, colours and images only for the groups whose bits are set, and pushes them to the
 * views. Bit 0x1000 means a full rebind: the constructor sets it through invalidateAll, and click
 * listeners are attached only in a pass where it is set. Clicks arrive in _internalCallbackOnClick
 * with a source id from 1 to 3 and read the current fields at that moment.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

/**
 * Implements OnClickListener.Listener so that the three listener objects built in the constructor
 * can call back into _internalCallbackOnClick, each passing its own fixed source id.
 */
public class ToolbarBindingImpl extends ToolbarBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by its view id, and it goes into slot 14, the last of the 15
        // slots that mapBindings fills. The other bound views come from slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlbMain, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Favourite checkbox. Its checked state follows stationItem.addedToFav, it is shown only when
     * the station has a header logo URL, and its clicks go through callback id 2.
     */
    @NonNull
    private final android.widget.CheckBox mboundView10;
    /**
     * Video button, shown only for a non-null, non-empty live video URL; its clicks use callback
     * id 3.
     */
    @NonNull
    private final android.widget.CheckBox mboundView11;
    /**
     * Image whose clicks use callback id 1, which calls the activity's all-channels handler.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Container shown while mainToolbarVisible is true; lytWhiteRovaLogoContainer always gets the
     * opposite visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Text shown only while isAllStations is true, using the raw setter value.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Text shown only while isRecentlyPlayed is true, using the raw setter value.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Source ids do not follow the field numbers: mCallback92 carries 1, mCallback93 carries 2 and
     * mCallback94 carries 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * mapBindings walks the root and returns an array of 15 views, indexed 0 to 14. The private
     * constructor then casts these into the superclass fields and the local fields.
     */
    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observable fields this binding tracks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been collected into the array.
        this.btnBack.setTag(null);
        this.imgRovaLogoOrange.setTag(null);
        this.imgRovaLogoWhite.setTag(null);
        this.imgStationLogo.setTag(null);
        this.lytWhiteRovaLogoContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.vwChannelKeyline.setTag(null);
        this.vwMainKeyline.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback94 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback92 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback93 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-rebind bit set and schedules a pass, so the first executeBindings
        // computes every group and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters on other threads. Overwriting pending bits
        // loses nothing, because every view update in executeBindings is guarded by a mask that
        // includes 0x1000.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its setter; each setter passes the same id to
     * notifyPropertyChanged. An id not listed here leaves every field untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setIsAllStations((boolean) variable);
        }
        else if (238 == variableId) {
            setRovaLogoWhite((String) variable);
        }
        else if (78 == variableId) {
            setStationColor((String) variable);
        }
        else if (55 == variableId) {
            setActivity((MWRadioActivity) variable);
        }
        else if (255 == variableId) {
            setIsRecentlyPlayed((boolean) variable);
        }
        else if (168 == variableId) {
            setShowOrangeRovaLogo((boolean) variable);
        }
        else if (218 == variableId) {
            setAddToFavClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener) variable);
        }
        else if (189 == variableId) {
            setRovaLogo((String) variable);
        }
        else if (57 == variableId) {
            setShowBackBtn((boolean) variable);
        }
        else if (68 == variableId) {
            setStationItem((MWStationItem) variable);
        }
        else if (125 == variableId) {
            setTalkbackMainHeader((java.lang.String) variable);
        }
        else if (198 == variableId) {
            setMainToolbarVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern. It stores the value, sets its own bit (here 0x1) under
     * the lock, notifies the property id, then requests a rebind. Bits from several calls made
     * before the next pass accumulate until executeBindings clears them.
     */
    @Override
    public void setIsAllStations(boolean IsAllStations) {
        this.mIsAllStations = IsAllStations;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRovaLogoWhite(@Nullable String RovaLogoWhite) {
        this.mRovaLogoWhite = RovaLogoWhite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setStationColor(@Nullable String StationColor) {
        this.mStationColor = StationColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * No view update tests bit 0x8, so this setter changes no view. The click callbacks read
     * mActivity at click time instead.
     */
    @Override
    public void setActivity(@Nullable MWRadioActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setIsRecentlyPlayed(boolean IsRecentlyPlayed) {
        this.mIsRecentlyPlayed = IsRecentlyPlayed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setShowOrangeRovaLogo(boolean ShowOrangeRovaLogo) {
        this.mShowOrangeRovaLogo = ShowOrangeRovaLogo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested by no view update either; the favourite click reads
     * mAddToFavClickListener when it fires.
     */
    @Override
    public void setAddToFavClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener AddToFavClickListener) {
        this.mAddToFavClickListener = AddToFavClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Override
    public void setRovaLogo(@Nullable String RovaLogo) {
        this.mRovaLogo = RovaLogo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setShowBackBtn(boolean ShowBackBtn) {
        this.mShowBackBtn = ShowBackBtn;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives every station-derived value: name, favourite state, live video URL, keyline
     * colour and header logo URL.
     */
    @Override
    public void setStationItem(@Nullable MWStationItem StationItem) {
        this.mStationItem = StationItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * The value becomes the content description of both logo images.
     */
    @Override
    public void setTalkbackMainHeader(@Nullable String TalkbackMainHeader) {
        this.mTalkbackMainHeader = TalkbackMainHeader;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setMainToolbarVisible(boolean MainToolbarVisible) {
        this.mMainToolbarVisible = MainToolbarVisible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    /**
     * No observable values are registered, so only the setters trigger rebinds. A change inside
     * the same MWStationItem object shows up only after setStationItem is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter running during this pass
        // sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in this pass are updated from one
        // consistent snapshot even if a setter runs meanwhile.
        boolean isAllStations = mIsAllStations;
        java.lang.String rovaLogoWhite = mRovaLogoWhite;
        java.lang.String stationColor = mStationColor;
        MWRadioActivity activity = mActivity;
        boolean isRecentlyPlayed = mIsRecentlyPlayed;
        boolean showOrangeRovaLogo = mShowOrangeRovaLogo;
        com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener addToFavClickListener = mAddToFavClickListener;
        java.lang.String rovaLogo = mRovaLogo;
        boolean showBackBtn = mShowBackBtn;
        MWStationItem stationItem = mStationItem;
        java.lang.String talkbackMainHeader = mTalkbackMainHeader;
        boolean mainToolbarVisible = mMainToolbarVisible;

        // Derived values start at null, false or 0 and keep them when their group is clean. These
        // defaults are never pushed, because each view update is guarded by the same mask as its
        // computation.
        java.lang.String stationItemName = null;
        java.lang.String stationItemLiveVideoUrl = null;
        int isAllStationsViewVISIBLEViewGONE = 0;
        java.lang.String addToFavContentDescription = null;
        boolean stationItemAddedToFav = false;
        java.lang.String stationItemHeaderLogoUrl = null;
        int isRecentlyPlayedViewVISIBLEViewGONE = 0;
        int imgRovaLogoOrangeVisibility = 0;
        int showBackBtnViewVISIBLEViewGONE = 0;
        int mainToolbarVisibleViewVISIBLEViewGONE = 0;
        int mainToolbarVisibleViewGONEViewVISIBLE = 0;
        java.lang.String stationItemStationKeylineColour = null;
        int stationItemHeaderLogoUrlViewVISIBLEViewGONE = 0;
        int stationItemKeylineColourViewVISIBLEViewGONE = 0;
        int stationItemKeylineColourViewGONEViewVISIBLE = 0;
        int stationItemLiveVideoUrlViewVISIBLEViewGONE = 0;
        boolean stationItemLiveVideoUrlNotNull = false;
        boolean stationItemHeaderLogoUrlNotNull = false;
        boolean stationItemLiveVideoUrlNotEmpty = false;
        java.lang.String likeStationDescription = null;
        java.lang.String removeStationDescription = null;

        // Bits above 0x1000 are set here to record which side of a condition was taken. Later
        // blocks test some of them; for example, 0x800000 and 0x1000000 choose which favourite
        // description string to build.
        if ((dirtyFlags & 0x1001L) != 0) {
            if (isAllStations) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            isAllStationsViewVISIBLEViewGONE = ((isAllStations) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            if(isRecentlyPlayed) {
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
            isRecentlyPlayedViewVISIBLEViewGONE = ((isRecentlyPlayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            if(showBackBtn) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            showBackBtnViewVISIBLEViewGONE = ((showBackBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1231 covers stationItem, isAllStations, isRecentlyPlayed and showOrangeRovaLogo
        // plus a full rebind. The orange logo's visibility depends on all four and on the header
        // logo URL.
        if ((dirtyFlags & 0x1231L) != 0) {
            if ((dirtyFlags & 0x1200L) != 0) {
                    // A null stationItem leaves name, URLs and colour null and addedToFav false.
                    // That hides the favourite checkbox, video button and channel keyline and
                    // shows the main keyline.
                    if (stationItem != null) {
                        stationItemAddedToFav = stationItem.addedToFav;
                        stationItemName = stationItem.name;
                        stationItemLiveVideoUrl = stationItem.liveVideoUrl;
                        stationItemStationKeylineColour = stationItem.stationKeylineColour;
                    }

                    if(stationItemAddedToFav) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                stationItemLiveVideoUrlNotNull = (stationItemLiveVideoUrl) != null;
                boolean stationItemKeylineColourNotNull = (stationItemStationKeylineColour) != null;

                    if(stationItemLiveVideoUrlNotNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }

                    if(stationItemKeylineColourNotNull) {
                            dirtyFlags |= 0x400000L;
                                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                                            dirtyFlags |= 0x2000000L;
                    }
                // the channel keyline replaces the main keyline when the station has its own colour
                stationItemKeylineColourViewVISIBLEViewGONE = ((stationItemKeylineColourNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                stationItemKeylineColourViewGONEViewVISIBLE = ((stationItemKeylineColourNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The header logo URL is read whenever any of the four inputs changed, not only
            // stationItem, because the orange-logo rule below needs it.
            if (stationItem != null) {
                stationItemHeaderLogoUrl = stationItem.headerLogoUrl;
            }
            stationItemHeaderLogoUrlNotNull = (stationItemHeaderLogoUrl) != null;
            if((dirtyFlags & 0x1200L) != 0) {
                if(stationItemHeaderLogoUrlNotNull) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x1231L) != 0) {
                if(stationItemHeaderLogoUrlNotNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x1200L) != 0) {
                // Ties the favourite checkbox to the header logo: a non-null URL shows it, a null
                // URL hides it.
                stationItemHeaderLogoUrlViewVISIBLEViewGONE = ((stationItemHeaderLogoUrlNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // True gives VISIBLE to mboundView4 and GONE to the white logo container; false swaps
            // them.
            if(mainToolbarVisible) {
                    dirtyFlags |= 0x100000000L;
                                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
                                    dirtyFlags |= 0x8000000000L;
            }
            mainToolbarVisibleViewVISIBLEViewGONE = ((mainToolbarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mainToolbarVisibleViewGONEViewVISIBLE = ((mainToolbarVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only one description is built per pass. Bit 0x800000 (not favourited) picks the like
        // string and 0x1000000 (favourited) picks the remove string, each formatted with the
        // station name, which is null when stationItem is null.
        if ((dirtyFlags & 0x800000L) != 0) {
            likeStationDescription = mboundView10.getResources().getString(R.string.talkback_like_station_button, stationItemName);
        }
        // Reached only when the URL is non-null, so the null half of the test never decides. For
        // an empty string the result is false and the video button stays hidden.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            stationItemLiveVideoUrlNotEmpty = stationItemLiveVideoUrl == null || !stationItemLiveVideoUrl.isEmpty();
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            removeStationDescription = mboundView10.getResources().getString(R.string.talkback_remove_station_button, stationItemName);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // For example, addedToFav true selects removeStationDescription and false selects
            // likeStationDescription; the other one is still null here.
            addToFavContentDescription = ((stationItemAddedToFav) ? (removeStationDescription) : (likeStationDescription));
            // the video button needs a non-empty live video url
            boolean showVideoButton = stationItemLiveVideoUrlNotNull && stationItemLiveVideoUrlNotEmpty;
            if(showVideoButton) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
            stationItemLiveVideoUrlViewVISIBLEViewGONE = ((showVideoButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1231L) != 0) {
            // From here on, the locals showOrangeRovaLogo, isAllStations and isRecentlyPlayed are
            // reused to hold running ORs. The else branches reset them only when the group is
            // clean, and then they are not read again.
            showOrangeRovaLogo = stationItemHeaderLogoUrlNotNull || showOrangeRovaLogo;
            if(showOrangeRovaLogo) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
        }
        else {
            showOrangeRovaLogo = false;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            if ((dirtyFlags & 0x1001L) != 0) {
                    if(isAllStations) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
            }
        }
        if ((dirtyFlags & 0x1231L) != 0) {
            // A header logo URL or showOrangeRovaLogo now also counts toward hiding the orange
            // logo. mboundView8 still uses the visibility computed earlier from the raw
            // isAllStations.
            isAllStations = showOrangeRovaLogo || isAllStations;
            if(isAllStations) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        else {
            isAllStations = false;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if ((dirtyFlags & 0x1010L) != 0) {
                    if(isRecentlyPlayed) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
            }
        }
        if ((dirtyFlags & 0x1231L) != 0) {
            // the orange logo is hidden by a header logo, showOrangeRovaLogo, isAllStations or isRecentlyPlayed
            isRecentlyPlayed = isAllStations || isRecentlyPlayed;
            if(isRecentlyPlayed) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            // For example, header URL null, showOrangeRovaLogo false, isAllStations false and
            // isRecentlyPlayed true give false, false, then true, so the logo is GONE. All four
            // inputs false leave it VISIBLE.
            imgRovaLogoOrangeVisibility = ((isRecentlyPlayed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // btnBack is shown only while showBackBtn is true.
            this.btnBack.setVisibility(showBackBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4. Both logo
            // images share talkbackMainHeader as their spoken label.
            if (getBuildSdkInt() >= 4) {
                this.imgRovaLogoOrange.setContentDescription(talkbackMainHeader);
                this.imgRovaLogoWhite.setContentDescription(talkbackMainHeader);
            }
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // The orange image is loaded whenever rovaLogo or the full-rebind bit is set; whether
            // it is visible is decided separately by imgRovaLogoOrangeVisibility.
            MWViewUtils.showImageWithGlide(this.imgRovaLogoOrange, rovaLogo);
        }
        if ((dirtyFlags & 0x1231L) != 0) {
            this.imgRovaLogoOrange.setVisibility(imgRovaLogoOrangeVisibility);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            MWViewUtils.showImageWithGlide(this.imgRovaLogoWhite, rovaLogoWhite);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imgStationLogo.setContentDescription(stationItemName);
                this.mboundView10.setContentDescription(addToFavContentDescription);
            }
            // The station logo loads from the header logo URL, and the same URL's presence
            // controls the favourite checkbox visibility just below.
            MWViewUtils.showImageWithGlide(this.imgStationLogo, stationItemHeaderLogoUrl);
            // The binding adapter's setChecked changes the box only when its state differs from
            // addedToFav.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, stationItemAddedToFav);
            this.mboundView10.setVisibility(stationItemHeaderLogoUrlViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(stationItemLiveVideoUrlViewVISIBLEViewGONE);
            this.vwChannelKeyline.setVisibility(stationItemKeylineColourViewVISIBLEViewGONE);
            // The station keyline colour string is applied to the channel keyline's background by
            // MWViewUtils.bindHexColorToBackground.
            MWViewUtils.bindHexColorToBackground(this.vwChannelKeyline, stationItemStationKeylineColour);
            this.vwMainKeyline.setVisibility(stationItemKeylineColourViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.lytWhiteRovaLogoContainer.setVisibility(mainToolbarVisibleViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(mainToolbarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // The root layout's background follows stationColor through
            // MWViewUtils.bindHexColorToBackgroundWithFade.
            MWViewUtils.bindHexColorToBackgroundWithFade(this.mboundView0, stationColor);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on a full rebind. They read fields at click time, so
            // later calls to setActivity, setAddToFavClickListener or setStationItem need no
            // reattaching.
            this.mboundView10.setOnClickListener(mCallback93);
            this.mboundView11.setOnClickListener(mCallback94);
            this.mboundView3.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            this.mboundView8.setVisibility(isAllStationsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.mboundView9.setVisibility(isRecentlyPlayedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        MWRadioActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // addToFavClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener addToFavClickListener = mAddToFavClickListener;
        // addToFavClickListener != null
        boolean addToFavClickListenerJavaLangObjectNull = false;
        // stationItem
        MWStationItem stationItem = mStationItem;
        // stationItem != null
        boolean stationItemJavaLangObjectNull = false;


        // The id comes from the listener that fired: 1 is mboundView3, 2 is the favourite checkbox
        // and 3 is the video button. Each case does nothing when its target is null.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onAllChannelsIconClickListener();
                }
                break;
            }
            case 2: {
                // addToFavClickListener != null
                addToFavClickListenerJavaLangObjectNull = (addToFavClickListener) != (null);
                if (addToFavClickListenerJavaLangObjectNull) {
                    // The first argument is always 0 here. The listener gets the current
                    // stationItem, which may be null.
                    addToFavClickListener.onAddToFavourite(0, stationItem);
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // stationItem != null
                stationItemJavaLangObjectNull = (stationItem) != (null);
                if (activityJavaLangObjectNull) {
                    if (stationItemJavaLangObjectNull) {
                        // Runs only when both an activity and a station are set, and passes the
                        // live video URL as read at click time.
                        activity.onVideoIconClickListener(stationItem.liveVideoUrl);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAllStations
        flag 1 (0x2L): rovaLogoWhite
        flag 2 (0x4L): stationColor
        flag 3 (0x8L): activity
        flag 4 (0x10L): isRecentlyPlayed
        flag 5 (0x20L): showOrangeRovaLogo
        flag 6 (0x40L): addToFavClickListener
        flag 7 (0x80L): rovaLogo
        flag 8 (0x100L): showBackBtn
        flag 9 (0x200L): stationItem
        flag 10 (0x400L): talkbackMainHeader
        flag 11 (0x800L): mainToolbarVisible
        flag 12 (0x1000L): null
    flag mapping end*/
}

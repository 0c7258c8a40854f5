/*
 * Binds one channel screen layout to its model values and forwards its clicks to the channel
 * fragment. Each setter stores a value, ORs a dirty bit under the object lock and asks for a
 * rebind. executeBindings then takes and clears those bits in one step, derives view values for
 * each group whose bit or the full-rebind bit 0x400 is set, and writes only those groups to the
 * views. Four click listeners carry a source id back to _internalCallbackOnClick, which reads the
 * current fragment and calls its matching handler. Model objects are not observed, so a change
 * inside one reaches the screen only when its setter is called again or everything is invalidated.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valralor.therock.R;

/**
 * Binds the channel screen: the on-air show (image, title, time) with a play button and buffering
 * spinner, the song now playing, the contact options row, the ad slots, and one horizontal belt
 * per kind of channel content (each shown only when the content has items). The belts' adapters
 * and the click handlers come from the fragment.
 *
 * Dirty bits: 0x1 fragment, 0x2 contentItem, 0x4 stationItem, 0x8 nowPlaying, 0x10 onAir,
 * 0x20 hideContactOptionsBlocker, 0x40 isAdPresent, 0x80 channelAds, 0x100 playButtonVisible,
 * 0x200 playBufferVisible, 0x400 full rebind. The activity and video variables are held but
 * no expression reads them.
 */
public class FragmentMwchannelBindingImpl extends FragmentMwchannelBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two container ids to the binding slots after the tagged views, so mapBindings fills
     * slots 42 and 43.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that no view in this layout is an include.
        sIncludes = null;
        // The two containers have no expression, so they are found by id after the 42 tagged
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 42 becomes the hero image container and slot 43 the details and contact container,
        // both handed to the superclass constructor as RelativeLayout.
        sViewsWithIds.put(R.id.lytHeroImageContainer, 42);
        sViewsWithIds.put(R.id.lytShowDetailsAndContactContainer, 43);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Page body whose background takes the station's page colour.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives the on-air show image, loaded from the on-air image URL.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Play control: clicks go to listener 1, and playButtonVisible sets its visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Buffering spinner, shown only while playBufferVisible is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Shows the on-air title and is also coloured with the station's belt and page title colour.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the on-air display time.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Its click goes to listener 2, which opens recently played on the fragment.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Shown only while hideContactOptionsBlocker is true; otherwise GONE.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Channel ad image: gets an image URL, a click goes to listener 4, and it is GONE whenever
     * channelAds is null or empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * First belt container; it and the other container fields every third slot up to 39 show or
     * hide a whole belt.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Belt heading; this and the other heading fields take a title from contentItem.titles plus
     * the station title colour.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Belt list; this and the other list fields take their adapter from the fragment, or null when
     * no fragment is set.
     */
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView35;
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView38;
    @NonNull
    private final android.widget.LinearLayout mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView mboundView41;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    /**
     * Listener 2, for the recently played view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Listener 3, for the contact options row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Listener 4, for the channel ad image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback130;

    /**
     * mapBindings walks the inflated root and fills an array of 44 slots: indices 0 to 41 from
     * tagged views plus 42 and 43 from the id table.
     */
    public FragmentMwchannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices passed to the superclass fix which view fills each named field there, so
     * the casts must match the view types placed in the layout at those slots.
     */
    private FragmentMwchannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The tags only served mapBindings to find each view; clearing them leaves each view's tag
        // free for other use.
        this.lytAd.setTag(null);
        this.lytContactOptions.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView) bindings[41];
        this.mboundView41.setTag(null);
        this.rcvContactControls.setTag(null);
        this.txtArtist.setTag(null);
        this.txtTitle.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the root.
        setRootTag(root);
        // listeners: 1 play, 2 recently played, 3 contact options toggle, 4 channel image ad
        mCallback127 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback128 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback129 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback130 = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        // The first pass must be a full rebind, because only the 0x400 bit installs the four click
        // listeners and pushes every group of values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 instead of OR-ing it is enough, because every group's mask
                // includes 0x400. For example, a pending 0x8 replaced by 0x400 still gives 0x400 &
                // 0x408 != 0, so the now-playing texts are still rebound.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; this binding has no child bindings to
        // ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * use. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment) variable);
        }
        else if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWRadioActivity) variable);
        }
        else if (26 == variableId) {
            setContentItem((com.valralor.therock.newmvvm.models.MWChannelContentItem) variable);
        }
        else if (68 == variableId) {
            setStationItem((com.valralor.therock.newmvvm.models.MWStationItem) variable);
        }
        else if (111 == variableId) {
            setVideo((com.valralor.therock.newmvvm.models.MWChannelContentItem.Video) variable);
        }
        else if (112 == variableId) {
            setNowPlaying((com.valralor.therock.newmvvm.models.MWNowPlayingItem) variable);
        }
        else if (92 == variableId) {
            setOnAir((com.valralor.therock.newmvvm.models.MWOnAirItem) variable);
        }
        else if (29 == variableId) {
            // The boolean cast unboxes, so passing null for this id or for the other boolean ids
            // throws NullPointerException instead of clearing the flag.
            setHideContactOptionsBlocker((boolean) variable);
        }
        else if (37 == variableId) {
            setIsAdPresent((boolean) variable);
        }
        else if (25 == variableId) {
            setChannelAds((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setPlayButtonVisible((boolean) variable);
        }
        else if (44 == variableId) {
            setPlayBufferVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment Fragment) {
        // Changing the fragment replaces every belt adapter and the contact options adapter on the
        // next pass. Click handling picks up the new fragment at once, since clicks read the field
        // when they happen.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWRadioActivity Activity) {
        // Only stores the value: no dirty bit is set and no rebind is asked for by this call.
        this.mActivity = Activity;
    }
    @Override
    public void setContentItem(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem ContentItem) {
        // Drives every belt's visibility and heading text; a null item hides all belts and clears
        // all headings.
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setStationItem(@Nullable com.valralor.therock.newmvvm.models.MWStationItem StationItem) {
        // Supplies the page background colour and the colour for the show title and every belt
        // heading.
        this.mStationItem = StationItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.Video Video) {
        // Like setActivity, only stores the value, with no dirty bit and no rebind.
        this.mVideo = Video;
    }
    @Override
    public void setNowPlaying(@Nullable com.valralor.therock.newmvvm.models.MWNowPlayingItem NowPlaying) {
        // Supplies the title and artist texts; a null item sets both to null.
        this.mNowPlaying = NowPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setOnAir(@Nullable com.valralor.therock.newmvvm.models.MWOnAirItem OnAir) {
        // Supplies the show image, title and display time. It is also the argument the play click
        // passes to the fragment, read fresh at click time.
        this.mOnAir = OnAir;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setHideContactOptionsBlocker(boolean HideContactOptionsBlocker) {
        // True shows the blocker view and false sets it GONE.
        this.mHideContactOptionsBlocker = HideContactOptionsBlocker;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setIsAdPresent(boolean IsAdPresent) {
        // True shows the ad layout and false sets it GONE.
        this.mIsAdPresent = IsAdPresent;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setChannelAds(@Nullable java.lang.String ChannelAds) {
        // Used both as the ad image source and, through its emptiness, as the ad image's
        // visibility.
        this.mChannelAds = ChannelAds;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPlayButtonVisible(boolean PlayButtonVisible) {
        // Controls only the play control's visibility; its click listener stays attached either
        // way.
        this.mPlayButtonVisible = PlayButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setPlayBufferVisible(boolean PlayBufferVisible) {
        // Controls only the buffering spinner; the play control's visibility comes separately from
        // playButtonVisible.
        this.mPlayBufferVisible = PlayBufferVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to the superclass, so no model field is watched
        // for changes here and the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits in one locked step means a setter that runs while views are
        // being written sets a fresh bit and gets another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the bits are cleared, so a value set after the snapshot is bound
        // either now or by the pass its own bit requests.
        com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment fragment = mFragment;
        com.valralor.therock.newmvvm.models.MWChannelContentItem contentItem = mContentItem;
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
        com.valralor.therock.newmvvm.models.MWNowPlayingItem nowPlaying = mNowPlaying;
        com.valralor.therock.newmvvm.models.MWOnAirItem onAir = mOnAir;
        boolean hideContactOptionsBlocker = mHideContactOptionsBlocker;
        boolean isAdPresent = mIsAdPresent;
        java.lang.String channelAds = mChannelAds;
        boolean playButtonVisible = mPlayButtonVisible;
        boolean playBufferVisible = mPlayBufferVisible;
        // These defaults only reach the views for groups whose bit is set, because the same mask
        // guards both computing and applying each group.
        com.valralor.therock.newmvvm.adapters.MWContactOptionsAdapter fragmentContactOptionsAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentLatestEpisodesAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentMoreEpisodesAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentShowSponsorsAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentAudioAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentVideosAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentArticlesAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentCompetitionsAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter fragmentRelatedAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWStationsAdapter fragmentRecommendedAdapter = null;
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Titles contentItemTitles = null;
        java.lang.String contentItemTitlesLatestEpisodes = null;
        int contentItemLatestEpisodesSize = 0;
        int contentItemLatestEpisodesSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesMoreEpisodes = null;
        int contentItemMoreEpisodesSize = 0;
        int contentItemMoreEpisodesSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesShowSponsors = null;
        int contentItemShowSponsorsSize = 0;
        int contentItemShowSponsorsSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesAudio = null;
        int contentItemAudioSize = 0;
        int contentItemAudioSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesVideos = null;
        int contentItemVideosSize = 0;
        int contentItemVideosSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesArticles = null;
        int contentItemArticlesSize = 0;
        int contentItemArticlesSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesCompetitions = null;
        int contentItemCompetitionsSize = 0;
        int contentItemCompetitionsSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesRelated = null;
        int contentItemRelatedSize = 0;
        int contentItemRelatedSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitlesRecommended = null;
        int contentItemRecommendedSize = 0;
        int contentItemRecommendedSizeIntViewVISIBLEViewGONE = 0;
        java.lang.String stationItemPageBackgroundColour = null;
        java.lang.String stationItemBeltAndPageTitleTextColour = null;
        java.lang.String nowPlayingTitle = null;
        java.lang.String nowPlayingArtist = null;
        java.lang.String onAirImageUrl = null;
        java.lang.String onAirTitle = null;
        java.lang.String onAirDisplayTime = null;
        int hideContactOptionsBlockerViewVISIBLEViewGONE = 0;
        int isAdPresentViewVISIBLEViewGONE = 0;
        boolean textUtilsIsEmptyChannelAds = false;
        int textUtilsIsEmptyChannelAdsViewGONEViewVISIBLE = 0;
        int playButtonVisibleViewVISIBLEViewGONE = 0;
        int playBufferVisibleViewVISIBLEViewGONE = 0;

        // 0x401 is the fragment bit or the full-rebind bit.
        if ((dirtyFlags & 0x401L) != 0) {

                // With no fragment every list gets a null adapter.
                if (fragment != null) {
                    // read fragment.contactOptionsAdapter
                    fragmentContactOptionsAdapter = fragment.getContactOptionsAdapter();
                    // read fragment.latestEpisodesAdapter
                    fragmentLatestEpisodesAdapter = fragment.getLatestEpisodesAdapter();
                    // read fragment.moreEpisodesAdapter
                    fragmentMoreEpisodesAdapter = fragment.getMoreEpisodesAdapter();
                    // read fragment.showSponsorsAdapter
                    fragmentShowSponsorsAdapter = fragment.getShowSponsorsAdapter();
                    // read fragment.audioAdapter
                    fragmentAudioAdapter = fragment.getAudioAdapter();
                    // read fragment.videosAdapter
                    fragmentVideosAdapter = fragment.getVideosAdapter();
                    // read fragment.articlesAdapter
                    fragmentArticlesAdapter = fragment.getArticlesAdapter();
                    // read fragment.competitionsAdapter
                    fragmentCompetitionsAdapter = fragment.getCompetitionsAdapter();
                    // read fragment.relatedAdapter
                    fragmentRelatedAdapter = fragment.getRelatedAdapter();
                    // read fragment.recommendedAdapter
                    fragmentRecommendedAdapter = fragment.getRecommendedAdapter();
                }
        }
        // 0x402 is the content bit or a full rebind. Each belt becomes VISIBLE only with at least
        // one item. For example, a latestEpisodes list of 3 gives size 3 > 0 and VISIBLE, while an
        // empty or null list leaves size 0 and GONE.
        if ((dirtyFlags & 0x402L) != 0) {

                // With no content item every size stays 0 and every title stays null, so all nine
                // belts are GONE with empty headings.
                if (contentItem != null) {
                    // read contentItem.titles
                    contentItemTitles = contentItem.titles;
                    // read contentItem.latestEpisodes.size()
                    if (contentItem.latestEpisodes != null) {
                        contentItemLatestEpisodesSize = contentItem.latestEpisodes.size();
                    }
                    // read contentItem.moreEpisodes.size()
                    if (contentItem.moreEpisodes != null) {
                        contentItemMoreEpisodesSize = contentItem.moreEpisodes.size();
                    }
                    // read contentItem.showSponsors.size()
                    if (contentItem.showSponsors != null) {
                        contentItemShowSponsorsSize = contentItem.showSponsors.size();
                    }
                    // read contentItem.audio.size()
                    if (contentItem.audio != null) {
                        contentItemAudioSize = contentItem.audio.size();
                    }
                    // read contentItem.videos.size()
                    if (contentItem.videos != null) {
                        contentItemVideosSize = contentItem.videos.size();
                    }
                    // read contentItem.articles.size()
                    if (contentItem.articles != null) {
                        contentItemArticlesSize = contentItem.articles.size();
                    }
                    // read contentItem.competitions.size()
                    if (contentItem.competitions != null) {
                        contentItemCompetitionsSize = contentItem.competitions.size();
                    }
                    // read contentItem.related.size()
                    if (contentItem.related != null) {
                        contentItemRelatedSize = contentItem.related.size();
                    }
                    // read contentItem.recommended.size()
                    if (contentItem.recommended != null) {
                        contentItemRecommendedSize = contentItem.recommended.size();
                    }
                }
                // Titles are read apart from the lists, so a belt can have items but a null
                // heading when titles is null.
                if (contentItemTitles != null) {
                    // read contentItem.titles.latestEpisodes
                    contentItemTitlesLatestEpisodes = contentItemTitles.latestEpisodes;
                    // read contentItem.titles.moreEpisodes
                    contentItemTitlesMoreEpisodes = contentItemTitles.moreEpisodes;
                    // read contentItem.titles.showSponsors
                    contentItemTitlesShowSponsors = contentItemTitles.showSponsors;
                    // read contentItem.titles.audio
                    contentItemTitlesAudio = contentItemTitles.audio;
                    // read contentItem.titles.videos
                    contentItemTitlesVideos = contentItemTitles.videos;
                    // read contentItem.titles.articles
                    contentItemTitlesArticles = contentItemTitles.articles;
                    // read contentItem.titles.competitions
                    contentItemTitlesCompetitions = contentItemTitles.competitions;
                    // read contentItem.titles.related
                    contentItemTitlesRelated = contentItemTitles.related;
                    // read contentItem.titles.recommended
                    contentItemTitlesRecommended = contentItemTitles.recommended;
                }
                // read contentItem.latestEpisodes.size() > 0 ? View.VISIBLE : View.GONE
                contentItemLatestEpisodesSizeIntViewVISIBLEViewGONE = ((contentItemLatestEpisodesSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.moreEpisodes.size() > 0 ? View.VISIBLE : View.GONE
                contentItemMoreEpisodesSizeIntViewVISIBLEViewGONE = ((contentItemMoreEpisodesSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.showSponsors.size() > 0 ? View.VISIBLE : View.GONE
                contentItemShowSponsorsSizeIntViewVISIBLEViewGONE = ((contentItemShowSponsorsSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.audio.size() > 0 ? View.VISIBLE : View.GONE
                contentItemAudioSizeIntViewVISIBLEViewGONE = ((contentItemAudioSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.videos.size() > 0 ? View.VISIBLE : View.GONE
                contentItemVideosSizeIntViewVISIBLEViewGONE = ((contentItemVideosSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.articles.size() > 0 ? View.VISIBLE : View.GONE
                contentItemArticlesSizeIntViewVISIBLEViewGONE = ((contentItemArticlesSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.competitions.size() > 0 ? View.VISIBLE : View.GONE
                contentItemCompetitionsSizeIntViewVISIBLEViewGONE = ((contentItemCompetitionsSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.related.size() > 0 ? View.VISIBLE : View.GONE
                contentItemRelatedSizeIntViewVISIBLEViewGONE = ((contentItemRelatedSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contentItem.recommended.size() > 0 ? View.VISIBLE : View.GONE
                contentItemRecommendedSizeIntViewVISIBLEViewGONE = ((contentItemRecommendedSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Missing station leaves both colours null, and null is still passed to the colour
        // helpers.
        if ((dirtyFlags & 0x404L) != 0) {

                if (stationItem != null) {
                    // read stationItem.pageBackgroundColour
                    stationItemPageBackgroundColour = stationItem.pageBackgroundColour;
                    // read stationItem.beltAndPageTitleTextColour
                    stationItemBeltAndPageTitleTextColour = stationItem.beltAndPageTitleTextColour;
                }
        }
        // Title and artist are applied together, so a null nowPlaying clears both texts at once.
        if ((dirtyFlags & 0x408L) != 0) {

                if (nowPlaying != null) {
                    // read nowPlaying.title
                    nowPlayingTitle = nowPlaying.title;
                    // read nowPlaying.artist
                    nowPlayingArtist = nowPlaying.artist;
                }
        }
        // A null onAir gives a null image URL, title and time, all still passed on to the views.
        if ((dirtyFlags & 0x410L) != 0) {

                if (onAir != null) {
                    // read onAir.imageUrl
                    onAirImageUrl = onAir.imageUrl;
                    // read onAir.title
                    onAirTitle = onAir.title;
                    // read onAir.displayTime
                    onAirDisplayTime = onAir.displayTime;
                }
        }
        // The view is shown when the flag is true: true gives VISIBLE and false gives GONE.
        if ((dirtyFlags & 0x420L) != 0) {

                // read hideContactOptionsBlocker ? View.VISIBLE : View.GONE
                hideContactOptionsBlockerViewVISIBLEViewGONE = ((hideContactOptionsBlocker) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the visibility of the ad layout depends on this flag.
        if ((dirtyFlags & 0x440L) != 0) {

                // read isAdPresent ? View.VISIBLE : View.GONE
                isAdPresentViewVISIBLEViewGONE = ((isAdPresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // TextUtils.isEmpty is true for null or zero length. So null or "" gives GONE, and any
        // non-empty string gives VISIBLE.
        if ((dirtyFlags & 0x480L) != 0) {

                // read android.text.TextUtils.isEmpty(channelAds)
                textUtilsIsEmptyChannelAds = android.text.TextUtils.isEmpty(channelAds);
                // read android.text.TextUtils.isEmpty(channelAds) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyChannelAdsViewGONEViewVISIBLE = ((textUtilsIsEmptyChannelAds) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x500 is the play-button bit 0x100 or the full-rebind bit 0x400.
        if ((dirtyFlags & 0x500L) != 0) {

                // read playButtonVisible ? View.VISIBLE : View.GONE
                playButtonVisibleViewVISIBLEViewGONE = ((playButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x600 is the buffer bit 0x200 or the full-rebind bit 0x400.
        if ((dirtyFlags & 0x600L) != 0) {

                // read playBufferVisible ? View.VISIBLE : View.GONE
                playBufferVisibleViewVISIBLEViewGONE = ((playBufferVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.lytContactOptions.setOnClickListener(mCallback129);
            // The listener objects never change, so they are attached only on a full rebind. The
            // constructor's invalidateAll makes sure that happens on the first pass.
            this.mboundView14.setOnClickListener(mCallback130);
            this.mboundView3.setOnClickListener(mCallback127);
            this.mboundView9.setOnClickListener(mCallback128);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // api target 1

            this.rcvContactControls.setAdapter(fragmentContactOptionsAdapter);
            // Each belt list gets its own adapter from the fragment. Without a fragment all ten
            // lists, counting the contact controls, get null.
            this.mboundView17.setAdapter(fragmentLatestEpisodesAdapter);
            this.mboundView20.setAdapter(fragmentMoreEpisodesAdapter);
            this.mboundView23.setAdapter(fragmentShowSponsorsAdapter);
            this.mboundView26.setAdapter(fragmentAudioAdapter);
            this.mboundView29.setAdapter(fragmentVideosAdapter);
            this.mboundView32.setAdapter(fragmentArticlesAdapter);
            this.mboundView35.setAdapter(fragmentCompetitionsAdapter);
            this.mboundView38.setAdapter(fragmentRelatedAdapter);
            this.mboundView41.setAdapter(fragmentRecommendedAdapter);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // api target 1

            this.mboundView15.setVisibility(contentItemLatestEpisodesSizeIntViewVISIBLEViewGONE);
            // This heading text is set here from the content item, and its colour is set in the
            // station block; either can change without the other.
            TextViewBindingAdapter.setText(this.mboundView16, contentItemTitlesLatestEpisodes);
            this.mboundView18.setVisibility(contentItemMoreEpisodesSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView19, contentItemTitlesMoreEpisodes);
            this.mboundView21.setVisibility(contentItemShowSponsorsSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView22, contentItemTitlesShowSponsors);
            this.mboundView24.setVisibility(contentItemAudioSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView25, contentItemTitlesAudio);
            this.mboundView27.setVisibility(contentItemVideosSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView28, contentItemTitlesVideos);
            this.mboundView30.setVisibility(contentItemArticlesSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView31, contentItemTitlesArticles);
            this.mboundView33.setVisibility(contentItemCompetitionsSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView34, contentItemTitlesCompetitions);
            this.mboundView36.setVisibility(contentItemRelatedSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView37, contentItemTitlesRelated);
            this.mboundView39.setVisibility(contentItemRecommendedSizeIntViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView40, contentItemTitlesRecommended);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // api target 1

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.mboundView1, stationItemPageBackgroundColour);
            // The show title view is written by two groups: its colour here and its text in the
            // on-air block.
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView5, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView16, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView19, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView22, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView25, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView28, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView31, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView34, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView37, stationItemBeltAndPageTitleTextColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView40, stationItemBeltAndPageTitleTextColour);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.txtArtist, nowPlayingArtist);
            TextViewBindingAdapter.setText(this.txtTitle, nowPlayingTitle);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // api target 1

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.mboundView2, onAirImageUrl);
            // Show title text; its colour comes from the station block.
            TextViewBindingAdapter.setText(this.mboundView5, onAirTitle);
            // Display time is set as given, with no formatting here.
            TextViewBindingAdapter.setText(this.mboundView6, onAirDisplayTime);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // api target 1

            this.mboundView11.setVisibility(hideContactOptionsBlockerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // api target 1

            this.lytAd.setVisibility(isAdPresentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // api target 1

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.mboundView14, channelAds);
            // The image load runs even for an empty value, and this visibility then hides the view
            // when channelAds is null or empty.
            this.mboundView14.setVisibility(textUtilsIsEmptyChannelAdsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(playButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(playBufferVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was created with in the constructor: 1 to 4.
        switch(sourceId) {
            // Each case reads the fragment field at click time, so a click before any fragment is
            // set does nothing, and one set later takes clicks with no rebind.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment fragment = mFragment;
                // onAir
                com.valralor.therock.newmvvm.models.MWOnAirItem onAir = mOnAir;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The on-air show is both the item to stream and the show to keep as current.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onChannelPlayStopClickListener(onAir, onAir);
                }
                break;
            }
            // Click on the recently played view.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Needs no argument; the fragment decides what to show.
                    fragment.onRecentlyPlayedClickListener();
                }
                break;
            }
            // Click on the contact options row.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onContactOptionsMoreClickListener();
                }
                break;
            }
            // Click on the channel ad image, which is only visible when channelAds is non-empty.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onChannelAdsClickListener();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): contentItem
        flag 2 (0x4L): stationItem
        flag 3 (0x8L): nowPlaying
        flag 4 (0x10L): onAir
        flag 5 (0x20L): hideContactOptionsBlocker
        flag 6 (0x40L): isAdPresent
        flag 7 (0x80L): channelAds
        flag 8 (0x100L): playButtonVisible
        flag 9 (0x200L): playBufferVisible
        flag 10 (0x400L): null
    flag mapping end*/
}

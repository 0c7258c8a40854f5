/*
 * Binds the radio screen layout to its variables. Each setter stores a value, sets one dirty bit
 * and asks for a rebind; executeBindings later reads and clears those bits under a lock and pushes
 * only the affected values into the views. Bits 0x1 through 0x40 belong, in order, to the toolbar
 * shadow, fragment, advert, now-playing item, station background, content-returned flag and on-air
 * item, and 0x100 marks a full refresh. Higher bits are set only on a local copy, to record which
 * branch a derived value took. The fragment supplies both station adapters and receives
 * sponsor-image clicks through one shared click callback.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * Implementing the callback Listener lets the click callback built with id 1 route back into
 * _internalCallbackOnClick on this binding.
 */
public class FragmentMwradioBindingImpl extends FragmentMwradioBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view needs an id entry; 9 is the slot mapBindings fills for it, matching
        // the cast of bindings[9] in the constructor.
        sViewsWithIds.put(R.id.scrlRadioFragment, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * Root-level view whose visibility follows toolbarShadowVisible.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * One listener instance, attached to imgSponsor only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;

    public FragmentMwradioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a 10-slot array, and the private constructor
        // reads slots 0 through 9 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMwradioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.valralor.therock.newmvvm.views.MWNestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each bound view's tag removes the layout marker used to locate it, leaving the
        // tag free once the view is held in a field.
        this.imgSponsor.setTag(null);
        this.lytRadioBackground.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.rcvPrimaryStations.setTag(null);
        this.rcvSecondaryStations.setTag(null);
        this.txtOnAirShowDuration.setTag(null);
        this.txtOnAirShowTitle.setTag(null);
        // setRootTag ties the root view to this binding, so a later bind lookup on the same root
        // can find it.
        setRootTag(root);
        // listeners
        mCallback110 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x100, so the first pass takes every
        // branch, including the one-time setup guarded by 0x100 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so assigning it, rather than
                // OR-ing it in, loses nothing from earlier bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id goes to its typed setter, and any other id returns false. A value of the
        // wrong type throws ClassCastException, and null for a boolean id throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (158 == variableId) {
            setToolbarShadowVisible((boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.radio.MWRadioFragment) variable);
        }
        else if (124 == variableId) {
            setAdvert((com.valralor.therock.newmvvm.models.MWAdvertItem) variable);
        }
        else if (112 == variableId) {
            setNowPlaying((com.valralor.therock.newmvvm.models.MWNowPlayingItem) variable);
        }
        else if (259 == variableId) {
            setStationBackground((android.graphics.drawable.GradientDrawable) variable);
        }
        else if (192 == variableId) {
            setHasContentReturned((boolean) variable);
        }
        else if (92 == variableId) {
            setOnAir((com.valralor.therock.newmvvm.models.MWOnAirItem) variable);
        }
        else if (200 == variableId) {
            setWhiteRovaVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here follows the same steps: store the value, OR in its own bit under the lock,
     * notify listeners of the id, then schedule a rebind. For example,
     * setToolbarShadowVisible(false) sets 0x1, and the next pass gives mboundView8 visibility 8
     * (GONE).
     */
    public void setToolbarShadowVisible(boolean ToolbarShadowVisible) {
        this.mToolbarShadowVisible = ToolbarShadowVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass refetch both station adapters from this fragment and reattach
     * the position listener.
     */
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.radio.MWRadioFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives both the sponsor image's visibility and its image URL.
     */
    public void setAdvert(@Nullable com.valralor.therock.newmvvm.models.MWAdvertItem Advert) {
        this.mAdvert = Advert;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    /**
     * Bit 0x8 recomputes both on-air text views, since their text falls back to the on-air item.
     */
    public void setNowPlaying(@Nullable com.valralor.therock.newmvvm.models.MWNowPlayingItem NowPlaying) {
        this.mNowPlaying = NowPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public void setStationBackground(@Nullable android.graphics.drawable.GradientDrawable StationBackground) {
        this.mStationBackground = StationBackground;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    public void setHasContentReturned(boolean HasContentReturned) {
        this.mHasContentReturned = HasContentReturned;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setOnAir(@Nullable com.valralor.therock.newmvvm.models.MWOnAirItem OnAir) {
        this.mOnAir = OnAir;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setWhiteRovaVisible(boolean WhiteRovaVisible) {
            this.mWhiteRovaVisible = WhiteRovaVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (a local field count of 0 was passed to super), so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together under the lock, so a setter called during
        // this pass marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that one pass uses a consistent set of values even if
        // setters run meanwhile.
        boolean toolbarShadowVisible = mToolbarShadowVisible;
        com.valralor.therock.newmvvm.fragments.radio.MWRadioFragment fragment = mFragment;
        com.valralor.therock.newmvvm.models.MWAdvertItem advert = mAdvert;
        com.valralor.therock.newmvvm.models.MWNowPlayingItem nowPlaying = mNowPlaying;
        android.graphics.drawable.GradientDrawable stationBackground = mStationBackground;
        boolean hasContentReturned = mHasContentReturned;
        com.valralor.therock.newmvvm.models.MWOnAirItem onAir = mOnAir;
        // Defaults only stand in when a block's mask misses, and then the matching apply step
        // below is skipped too, so they never reach a view.
        int shadowVisibility = 0;
        com.valralor.therock.newmvvm.adapters.MWStationsAdapter primaryStationsAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWStationsAdapter secondaryStationsAdapter = null;
        boolean hasAdvert = false;
        java.lang.String imageUrl = null;
        int sponsorVisibility = 0;
        java.lang.String artist = null;
        java.lang.String title = null;
        boolean hasArtist = false;
        boolean hasTitle = false;
        int progressBarVisibility = 0;
        boolean artistNotEmpty = false;
        boolean titleNotEmpty = false;
        boolean showArtist = false;
        boolean showTitle = false;
        java.lang.String onAirDuration = null;
        java.lang.String onAirTitle = null;
        java.lang.String durationText = null;
        java.lang.String titleText = null;

        // Shadow visible maps to 0 (View.VISIBLE), otherwise to 8 (View.GONE).
        if ((dirtyFlags & 0x101L) != 0) {
                if (toolbarShadowVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if (toolbarShadowVisible) {
                        shadowVisibility = 0;
                }
                else {
                        shadowVisibility = 8;
                }
        }

        // A null fragment leaves both adapters null, and null is then set on both lists.
        if ((dirtyFlags & 0x102L) != 0) {
            if (fragment != null) {
                    primaryStationsAdapter = fragment.getPrimaryStationsAdapter();
                    secondaryStationsAdapter = fragment.getSecondaryStationsAdapter();
            }
        }

        // Example: setAdvert(null) sets 0x4. Then hasAdvert is false, sponsorVisibility is 8
        // (GONE), and imageUrl stays null when passed on.
        if ((dirtyFlags & 0x104L) != 0) {
                hasAdvert = advert != null;
                if (hasAdvert) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if (advert != null) {
                        imageUrl = advert.imageUrl;
                }
                if (hasAdvert) {
                        sponsorVisibility = 0;
                }
                else {
                        sponsorVisibility = 8;
                }
        }

        // A null nowPlaying leaves artist and title null, so both present flags come out false.
        if ((dirtyFlags & 0x148L) != 0) {
            if (nowPlaying != null) {
                    artist = nowPlaying.artist;
                    title = nowPlaying.title;
            }
            hasArtist = artist != null;
            hasTitle = title != null;

            // flag 0x400000: artist present, 0x4000: title present
            if (hasArtist) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            if (hasTitle) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }

        // The progress bar shows (0) until content has returned, then hides (8).
        if ((dirtyFlags & 0x120L) != 0) {
                if (hasContentReturned) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                if (hasContentReturned) {
                        progressBarVisibility = 8;
                }
                else {
                        progressBarVisibility = 0;
                }
        }

        if ((dirtyFlags & 0x400000L) != 0) {
                // This step runs only when 0x400000 was set, which requires a non-null artist, so
                // the result is true exactly for a non-empty string.
                artistNotEmpty = (artist != null) ? !artist.isEmpty() : true;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                titleNotEmpty = (title != null) ? !title.isEmpty() : true;
        }

        if ((dirtyFlags & 0x148L) != 0) {
            // Example: artist "" and title "X" give showArtist false, which sets 0x200, and
            // showTitle true, which sets 0x10000.
            showTitle = hasTitle && titleNotEmpty;
            showArtist = hasArtist && artistNotEmpty;

            // flag 0x8000: fall back to the on-air title, 0x200: fall back to the on-air time
            if (showTitle) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if (showArtist) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

            // On-air fields are read only for a fallback that was actually chosen; a null onAir
            // leaves that text null.
            if ((dirtyFlags & 0x8200L) != 0) {
                    if ((dirtyFlags & 0x200L) != 0) {
                            if (onAir != null) {
                                    onAirDuration = onAir.displayTime;
                            }
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {
                            if (onAir != null) {
                                    onAirTitle = onAir.title;
                            }
                    }
            }

        if ((dirtyFlags & 0x148L) != 0) {
                // The duration view gets the artist when showArtist holds and otherwise the on-air
                // display time; the title view gets the title and otherwise the on-air title.
                if (showArtist) {
                        durationText = artist;
                }
                else {
                        durationText = onAirDuration;
                }
                if (showTitle) {
                        titleText = title;
                }
                else {
                        titleText = onAirTitle;
                }
        }

        // One-time setup on a full refresh: the click listener, the fixed-size flag and the
        // primary item size read from a dimension resource.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imgSponsor.setOnClickListener(mCallback110);
            com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView.setIsFixedSize(this.rcvPrimaryStations, true);
            com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView.setStationItemSize(this.rcvPrimaryStations, this.rcvPrimaryStations.getResources().getDimension(R.dimen.station_primary_item_diam));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.imgSponsor.setVisibility(sponsorVisibility);
            // imageUrl is null when there is no advert, while the view is also set to GONE.
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.imgSponsor, imageUrl);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Runs when the station background is set (0x10) or on a full refresh.
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindGradientDrawableToBackgroundWithFade(this.lytRadioBackground, stationBackground);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView1.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView8.setVisibility(shadowVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The fragment doubles as the primary list's position listener and may be null here.
            com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView.setPositionListener(this.rcvPrimaryStations, fragment);
            com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView.setStationsAdapter(this.rcvPrimaryStations, primaryStationsAdapter);
            this.rcvSecondaryStations.setAdapter(secondaryStationsAdapter);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // Null text, from missing now-playing and on-air data, is passed through to the text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOnAirShowDuration, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOnAirShowTitle, titleText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Advert
        com.valralor.therock.newmvvm.models.MWAdvertItem androidMWadvertAdvert = mAdvert;
        // Fragment
        com.valralor.therock.newmvvm.fragments.radio.MWRadioFragment androidMWradiofragmentFragment = mFragment;
        // Fragment != null
        boolean androidMWradiofragmentFragmentJavaLangObjectNull = false;



        androidMWradiofragmentFragmentJavaLangObjectNull = (androidMWradiofragmentFragment) != (null);
        if (androidMWradiofragmentFragmentJavaLangObjectNull) {




            androidMWradiofragmentFragment.onAdvertClickListener(androidMWadvertAdvert);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the player screen's layout to 34 variables and routes its button clicks back to an
 * MWPlayerActivity. Each setter stores its value, sets one bit in mDirtyFlags under the object's
 * lock, notifies the property id and asks for a rebind. executeBindings later takes and clears
 * those bits in one step, then updates only the views whose inputs changed: it switches views
 * between VISIBLE and GONE, sets texts, drawables, talkback descriptions, the seek position and
 * listeners. The full-rebind bit, set by invalidateAll at the end of the constructor, makes the
 * first pass touch every view and attach all sixteen click listeners. Those listeners call
 * _internalCallbackOnClick with a fixed id, which forwards to whichever activity is set at click
 * time.
 */
package com.valralor.therock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

/**
 * Implements OnClickListener.Listener so all sixteen click listeners can share one callback method
 * and be told apart by the integer id each one was built with.
 */
public class ActivityMwplayerBindingImpl extends ActivityMwplayerBinding implements OnClickListener.Listener {

    /**
     * Null because no included layouts are mapped; it is passed to mapBindings together with
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, each pinned to a fixed slot from 32 to 38 in
     * the bindings array; the constructor then hands them to the superclass by that index, so
     * imgPlayer lands in bindings[35] and is cast to CardView there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytLogoContainer, 32);
        sViewsWithIds.put(R.id.tlbPlayer, 33);
        sViewsWithIds.put(R.id.mediaRouterButton, 34);
        sViewsWithIds.put(R.id.imgPlayer, 35);
        sViewsWithIds.put(R.id.lytControls, 36);
        sViewsWithIds.put(R.id.lytPlayerBottomSheetBackground, 37);
        sViewsWithIds.put(R.id.lytPlayerBottomSheet, 38);
    }

    // dirty flags: one bit per variable, bit 0x400000000L requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Both flag words start at -1L (every bit set), but the constructor ends with invalidateAll,
     * which replaces them with only the full-rebind bit in mDirtyFlags and zero here before the
     * first binding pass.
     */
    private long mDirtyFlags_1 = -1L;

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the bindings array; these views are driven by
     * this class but are not passed to the superclass.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.Button mboundView23;
    @NonNull
    private final android.widget.Button mboundView24;
    @NonNull
    private final android.widget.Button mboundView25;
    @NonNull
    private final android.widget.Button mboundView26;
    @NonNull
    private final android.widget.Button mboundView27;
    @NonNull
    private final android.widget.Button mboundView28;
    @NonNull
    private final android.widget.Button mboundView29;
    @NonNull
    private final android.widget.Button mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Each mCallback field is built in the constructor with an id that is its suffix minus 33, so
     * mCallback34 carries id 1 and mCallback49 carries id 16; those ids select the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings walks the view tree under root and fills a 39-slot array (indices 0 to 38):
     * slots 0 to 31 hold tagged bound views and slots 32 to 38 hold the id-only views from
     * sViewsWithIds.
     */
    public ActivityMwplayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 22 views to the superclass by slot and casts each one to its widget type; a layout
     * whose view at a slot has another type makes that cast throw ClassCastException. The 0
     * argument means no observable fields are tracked, which matches onFieldChange always
     * returning false.
     */
    private ActivityMwplayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[37]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.valralor.therock.newmvvm.views.MWThemeableMediaRouteButton) bindings[34]
            , (android.widget.SeekBar) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate each bound view, so they do not stay on
        // the views after mapping.
        this.btnBottomSheetButtonCancel.setTag(null);
        this.btnButtonBack.setTag(null);
        this.btnFav.setTag(null);
        this.btnMore.setTag(null);
        this.btnPlayer.setTag(null);
        this.btnPlayerBack.setTag(null);
        this.btnPlayerFwd.setTag(null);
        this.lytRateButtons.setTag(null);
        this.lytScrub.setTag(null);
        // The views that only this class drives are read from the same array and cast the same
        // way; each one also has its tag cleared.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ProgressBar) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.Button) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.Button) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.Button) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.Button) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.Button) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.Button) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.Button) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.Button) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.seekBar.setTag(null);
        this.txtDescription.setTag(null);
        this.txtEnd.setTag(null);
        this.txtPlayerTitle.setTag(null);
        this.txtStart.setTag(null);
        this.txtTitle.setTag(null);
        // Links this binding to the root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 6);
        mCallback43 = new OnClickListener(this, 10);
        mCallback42 = new OnClickListener(this, 9);
        mCallback44 = new OnClickListener(this, 11);
        mCallback49 = new OnClickListener(this, 16);
        mCallback37 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 7);
        mCallback38 = new OnClickListener(this, 5);
        mCallback41 = new OnClickListener(this, 8);
        mCallback47 = new OnClickListener(this, 14);
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 3);
        mCallback48 = new OnClickListener(this, 15);
        mCallback45 = new OnClickListener(this, 12);
        mCallback34 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 13);
        // Must come last, after every view and listener field is assigned, because the rebind it
        // requests reads all of them. It sets only the full-rebind bit, and every mask tested in
        // executeBindings contains that bit.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them: the full-rebind bit already makes every
     * mask test in executeBindings pass, so any per-variable bits would add nothing. requestRebind
     * is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter call or invalidateAll until the next executeBindings clears
     * both flag words under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id; the ids match the ones the setters pass to
     * notifyPropertyChanged. An unknown id leaves the binding untouched and returns false. A null
     * for a boolean, float or int variable throws NullPointerException on unboxing, and a value of
     * another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setTimeStart((String) variable);
        }
        else if (215 == variableId) {
            setShowPodcastLogo((Boolean) variable);
        }
        else if (170 == variableId) {
            setShowBasicBottomSheet((Boolean) variable);
        }
        else if (167 == variableId) {
            setTimeEnd((String) variable);
        }
        else if (131 == variableId) {
            setBottomSheetSubscribeText((String) variable);
        }
        else if (221 == variableId) {
            setThumbsUpButton((Drawable) variable);
        }
        else if (74 == variableId) {
            setShowSeekbar((Boolean) variable);
        }
        else if (183 == variableId) {
            setPlayerButton((Drawable) variable);
        }
        else if (182 == variableId) {
            setTextSizeTitle((Float) variable);
        }
        else if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWPlayerActivity) variable);
        }
        else if (36 == variableId) {
            setShowWebBottomSheet((Boolean) variable);
        }
        else if (116 == variableId) {
            setShowRateButtons((Boolean) variable);
        }
        else if (229 == variableId) {
            setShowTextBottomSheet((Boolean) variable);
        }
        else if (30 == variableId) {
            setFavouritedStationChecked((Boolean) variable);
        }
        else if (63 == variableId) {
            setShowBuffering((Boolean) variable);
        }
        else if (112 == variableId) {
            setNowPlaying((com.valralor.therock.newmvvm.models.MWNowPlayingItem) variable);
        }
        else if (246 == variableId) {
            setShowFavBtn((Boolean) variable);
        }
        else if (79 == variableId) {
            setOnFavChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (89 == variableId) {
            setThumbsDownButton((Drawable) variable);
        }
        else if (22 == variableId) {
            setShowInvisibleOffset((Boolean) variable);
        }
        else if (88 == variableId) {
            setShowCallBottomSheet((Boolean) variable);
        }
        else if (57 == variableId) {
            setShowBackBtn((Boolean) variable);
        }
        else if (23 == variableId) {
            setShowMoreBtn((Boolean) variable);
        }
        else if (212 == variableId) {
            setAlphaDescription((Float) variable);
        }
        else if (110 == variableId) {
            setShowShareBottomSheet((Boolean) variable);
        }
        else if (49 == variableId) {
            setShowAlarmBottomSheet((Boolean) variable);
        }
        else if (233 == variableId) {
            setShowSubscribeBottomSheet((Boolean) variable);
        }
        else if (172 == variableId) {
            setPlayerTitle((String) variable);
        }
        else if (38 == variableId) {
            setPlayerButtonTalkBack((String) variable);
        }
        else if (48 == variableId) {
            setOnTouchListener((android.view.View.OnTouchListener) variable);
        }
        else if (31 == variableId) {
            setSeekProgress((Integer) variable);
        }
        else if (121 == variableId) {
            setHeaderLogoUrl((String) variable);
        }
        else if (129 == variableId) {
            setTextSizeDescription((Float) variable);
        }
        else if (256 == variableId) {
            setShowFacebookBottomSheet((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, OR its bit into mDirtyFlags under the
     * lock, notify its id, then request a rebind. For example, setTimeStart sets bit 0x1 and
     * notifies id 33, and the next executeBindings matches mask 0x400000001 and writes the text
     * into txtStart.
     */
    @Override
    public void setTimeStart(@Nullable String TimeStart) {
        this.mTimeStart = TimeStart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * One flag drives two logos in opposite directions: true shows mboundView2 and hides
     * mboundView1, false does the reverse.
     */
    @Override
    public void setShowPodcastLogo(boolean ShowPodcastLogo) {
        this.mShowPodcastLogo = ShowPodcastLogo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    /**
     * Controls the visibility of mboundView29, whose click is handled as case 14 in
     * _internalCallbackOnClick.
     */
    @Override
    public void setShowBasicBottomSheet(boolean ShowBasicBottomSheet) {
        this.mShowBasicBottomSheet = ShowBasicBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setTimeEnd(@Nullable String TimeEnd) {
        this.mTimeEnd = TimeEnd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetSubscribeText(@Nullable String BottomSheetSubscribeText) {
        this.mBottomSheetSubscribeText = BottomSheetSubscribeText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setThumbsUpButton(@Nullable Drawable ThumbsUpButton) {
        this.mThumbsUpButton = ThumbsUpButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    /**
     * Bit 0x40 shows or hides btnPlayerBack, btnPlayerFwd and lytScrub together; it does not
     * affect the seek bar's progress.
     */
    @Override
    public void setShowSeekbar(boolean ShowSeekbar) {
        this.mShowSeekbar = ShowSeekbar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPlayerButton(@Nullable Drawable PlayerButton) {
        this.mPlayerButton = PlayerButton;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setTextSizeTitle(float TextSizeTitle) {
        this.mTextSizeTitle = TextSizeTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is not tested by any view update in executeBindings. Clicks read mActivity at the
     * moment they happen, so a new activity takes effect without the listeners being attached
     * again.
     */
    @Override
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWPlayerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setShowWebBottomSheet(boolean ShowWebBottomSheet) {
        this.mShowWebBottomSheet = ShowWebBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setShowRateButtons(boolean ShowRateButtons) {
        this.mShowRateButtons = ShowRateButtons;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setShowTextBottomSheet(boolean ShowTextBottomSheet) {
        this.mShowTextBottomSheet = ShowTextBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 sets the checked state of btnFav. Together with the player title bit, it also
     * chooses and rebuilds the favourite button's talkback text.
     */
    @Override
    public void setFavouritedStationChecked(boolean FavouritedStationChecked) {
        this.mFavouritedStationChecked = FavouritedStationChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setShowBuffering(boolean ShowBuffering) {
        this.mShowBuffering = ShowBuffering;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * One bit updates the artwork in mboundView8, the two text views and the talkback texts of
     * both rating buttons, because all of them are derived from this item.
     */
    @Override
    public void setNowPlaying(@Nullable com.valralor.therock.newmvvm.models.MWNowPlayingItem NowPlaying) {
        this.mNowPlaying = NowPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setShowFavBtn(boolean ShowFavBtn) {
        this.mShowFavBtn = ShowFavBtn;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    @Override
    public void setOnFavChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnFavChangeListener) {
        this.mOnFavChangeListener = OnFavChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setThumbsDownButton(@Nullable Drawable ThumbsDownButton) {
        this.mThumbsDownButton = ThumbsDownButton;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setShowInvisibleOffset(boolean ShowInvisibleOffset) {
        this.mShowInvisibleOffset = ShowInvisibleOffset;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setShowCallBottomSheet(boolean ShowCallBottomSheet) {
        this.mShowCallBottomSheet = ShowCallBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setShowBackBtn(boolean ShowBackBtn) {
        this.mShowBackBtn = ShowBackBtn;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setShowMoreBtn(boolean ShowMoreBtn) {
        this.mShowMoreBtn = ShowMoreBtn;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setAlphaDescription(float AlphaDescription) {
        this.mAlphaDescription = AlphaDescription;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setShowShareBottomSheet(boolean ShowShareBottomSheet) {
        this.mShowShareBottomSheet = ShowShareBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setShowAlarmBottomSheet(boolean ShowAlarmBottomSheet) {
        this.mShowAlarmBottomSheet = ShowAlarmBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setShowSubscribeBottomSheet(boolean ShowSubscribeBottomSheet) {
        this.mShowSubscribeBottomSheet = ShowSubscribeBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    /**
     * Bit 0x8000000 feeds mboundView22, txtPlayerTitle and the favourite button's content
     * description, which embeds the title.
     */
    @Override
    public void setPlayerTitle(@Nullable String PlayerTitle) {
        this.mPlayerTitle = PlayerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setPlayerButtonTalkBack(@Nullable String PlayerButtonTalkBack) {
        this.mPlayerButtonTalkBack = PlayerButtonTalkBack;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setOnTouchListener(@Nullable android.view.View.OnTouchListener OnTouchListener) {
        this.mOnTouchListener = OnTouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x40000000 only moves the seek bar's position; its visibility follows showSeekbar
     * through lytScrub.
     */
    @Override
    public void setSeekProgress(int SeekProgress) {
        this.mSeekProgress = SeekProgress;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x80000000 sits at the top of the lower 32 bits, so the literal needs its L suffix;
     * without it the int would be negative and sign-extended.
     */
    @Override
    public void setHeaderLogoUrl(@Nullable String HeaderLogoUrl) {
        this.mHeaderLogoUrl = HeaderLogoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    /**
     * The first flag above 32 bits (0x100000000), tested with mask 0x500000000 for
     * txtDescription's text size.
     */
    @Override
    public void setTextSizeDescription(float TextSizeDescription) {
        this.mTextSizeDescription = TextSizeDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * Bit 0x200000000 is the last per-variable bit; together with the full-rebind bit it forms the
     * mask 0x600000000 used for mboundView26.
     */
    @Override
    public void setShowFacebookBottomSheet(boolean ShowFacebookBottomSheet) {
        this.mShowFacebookBottomSheet = ShowFacebookBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears both flag words in one synchronized block. A setter that runs during
        // this pass then sets its bit again and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads every variable once into a local; the rest of the pass uses only these copies.
        java.lang.String timeStart = mTimeStart;
        boolean showPodcastLogo = mShowPodcastLogo;
        boolean showBasicBottomSheet = mShowBasicBottomSheet;
        java.lang.String timeEnd = mTimeEnd;
        java.lang.String bottomSheetSubscribeText = mBottomSheetSubscribeText;
        android.graphics.drawable.Drawable thumbsUpButton = mThumbsUpButton;
        boolean showSeekbar = mShowSeekbar;
        android.graphics.drawable.Drawable playerButton = mPlayerButton;
        float textSizeTitle = mTextSizeTitle;
        com.valralor.therock.newmvvm.activities.MWPlayerActivity activity = mActivity;
        boolean showWebBottomSheet = mShowWebBottomSheet;
        boolean showRateButtons = mShowRateButtons;
        boolean showTextBottomSheet = mShowTextBottomSheet;
        boolean favouritedStationChecked = mFavouritedStationChecked;
        boolean showBuffering = mShowBuffering;
        com.valralor.therock.newmvvm.models.MWNowPlayingItem nowPlaying = mNowPlaying;
        boolean showFavBtn = mShowFavBtn;
        android.widget.CompoundButton.OnCheckedChangeListener onFavChangeListener = mOnFavChangeListener;
        android.graphics.drawable.Drawable thumbsDownButton = mThumbsDownButton;
        boolean showInvisibleOffset = mShowInvisibleOffset;
        boolean showCallBottomSheet = mShowCallBottomSheet;
        boolean showBackBtn = mShowBackBtn;
        boolean showMoreBtn = mShowMoreBtn;
        float alphaDescription = mAlphaDescription;
        boolean showShareBottomSheet = mShowShareBottomSheet;
        boolean showAlarmBottomSheet = mShowAlarmBottomSheet;
        boolean showSubscribeBottomSheet = mShowSubscribeBottomSheet;
        java.lang.String playerTitle = mPlayerTitle;
        java.lang.String playerButtonTalkBack = mPlayerButtonTalkBack;
        android.view.View.OnTouchListener onTouchListener = mOnTouchListener;
        int seekProgress = mSeekProgress;
        java.lang.String headerLogoUrl = mHeaderLogoUrl;
        float textSizeDescription = mTextSizeDescription;
        boolean showFacebookBottomSheet = mShowFacebookBottomSheet;

        // Zero equals View.VISIBLE, but each derived value is computed and applied under the same
        // mask, so these defaults never reach a view.
        int headerLogoVisibility = 0;
        int podcastLogoVisibility = 0;
        int basicSheetVisibility = 0;
        int seekbarVisibility = 0;
        int webSheetVisibility = 0;
        int rateButtonsVisibility = 0;
        int textSheetVisibility = 0;
        int bufferingVisibility = 0;
        java.lang.String thumbsUpTalkBack = null;
        java.lang.String thumbsDownTalkBack = null;
        java.lang.String nowPlayingArtist = null;
        java.lang.String nowPlayingTitle = null;
        java.lang.String nowPlayingImageUrl = null;
        int favBtnVisibility = 0;
        int invisibleOffsetVisibility = 0;
        int callSheetVisibility = 0;
        int backBtnVisibility = 0;
        int moreBtnVisibility = 0;
        int shareSheetVisibility = 0;
        int alarmSheetVisibility = 0;
        int subscribeSheetVisibility = 0;
        int facebookSheetVisibility = 0;
        java.lang.String likeStationTalkBack = null;
        java.lang.String removeStationTalkBack = null;
        java.lang.String favTalkBack = null;

        // Worked case: when showPodcastLogo is true, headerLogoVisibility becomes GONE and
        // podcastLogoVisibility becomes VISIBLE; both are applied further down under the same
        // mask.
        if ((dirtyFlags & 0x400000002L) != 0) {
            if (showPodcastLogo) {
                dirtyFlags |= 0x40000000000L;
                dirtyFlags |= 0x400000000000L;
            }
            else {
                dirtyFlags |= 0x20000000000L;
                dirtyFlags |= 0x200000000000L;
            }
            headerLogoVisibility = showPodcastLogo ? View.GONE : View.VISIBLE;
            podcastLogoVisibility = showPodcastLogo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400000004L) != 0) {
            basicSheetVisibility = showBasicBottomSheet ? View.VISIBLE : View.GONE;
        }
        // A single visibility value is computed here and applied to three views further down.
        if ((dirtyFlags & 0x400000040L) != 0) {
            dirtyFlags |= showSeekbar ? 0x40000000000000L : 0x20000000000000L;
            seekbarVisibility = showSeekbar ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400000400L) != 0) {
            if (!showWebBottomSheet) {
                dirtyFlags |= 0x8000000000000000L;
            }
            webSheetVisibility = showWebBottomSheet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400000800L) != 0) {
            dirtyFlags |= showRateButtons ? 0x100000000000L : 0x80000000000L;
            rateButtonsVisibility = showRateButtons ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400001000L) != 0) {
            dirtyFlags |= showTextBottomSheet ? 0x400000000000000L : 0x200000000000000L;
            textSheetVisibility = showTextBottomSheet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x408002000L) != 0) {
            // selects which talkback text of the favourite button gets resolved below
            dirtyFlags |= favouritedStationChecked ? 0x4000000000000000L : 0x2000000000000000L;
        }
        if ((dirtyFlags & 0x400004000L) != 0) {
            dirtyFlags |= showBuffering ? 0x4000000000L : 0x2000000000L;
            bufferingVisibility = showBuffering ? View.VISIBLE : View.GONE;
        }
        // When nowPlaying is null, artist, title and image URL stay null, and both talkback
        // strings are still formatted with those null arguments.
        if ((dirtyFlags & 0x400008000L) != 0) {
            if (nowPlaying != null) {
                nowPlayingArtist = nowPlaying.artist;
                nowPlayingTitle = nowPlaying.title;
                nowPlayingImageUrl = nowPlaying.imageUrl;
            }
            // Both strings are resolved through the rating buttons' own resources, with the title
            // as the first format argument and the artist as the second.
            thumbsDownTalkBack = mboundView11.getResources().getString(R.string.talkback_player_thumbs_down, nowPlayingTitle, nowPlayingArtist);
            thumbsUpTalkBack = mboundView10.getResources().getString(R.string.talkback_player_thumbs_up, nowPlayingTitle, nowPlayingArtist);
        }
        if ((dirtyFlags & 0x400010000L) != 0) {
            dirtyFlags |= showFavBtn ? 0x1000000000000000L : 0x800000000000000L;
            favBtnVisibility = showFavBtn ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400080000L) != 0) {
            dirtyFlags |= showInvisibleOffset ? 0x10000000000000L : 0x8000000000000L;
            invisibleOffsetVisibility = showInvisibleOffset ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400100000L) != 0) {
            dirtyFlags |= showCallBottomSheet ? 0x1000000000000L : 0x800000000000L;
            callSheetVisibility = showCallBottomSheet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400200000L) != 0) {
            dirtyFlags |= showBackBtn ? 0x1000000000L : 0x800000000L;
            backBtnVisibility = showBackBtn ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x400400000L) != 0) {
            moreBtnVisibility = showMoreBtn ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x401000000L) != 0) {
            shareSheetVisibility = showShareBottomSheet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x402000000L) != 0) {
            dirtyFlags |= showAlarmBottomSheet ? 0x100000000000000L : 0x80000000000000L;
            alarmSheetVisibility = showAlarmBottomSheet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x404000000L) != 0) {
            dirtyFlags |= showSubscribeBottomSheet ? 0x4000000000000L : 0x2000000000000L;
            subscribeSheetVisibility = showSubscribeBottomSheet ? View.VISIBLE : View.GONE;
        }
        // The mask combines the full-rebind bit with bit 0x200000000 for this variable.
        if ((dirtyFlags & 0x600000000L) != 0) {
            dirtyFlags |= showFacebookBottomSheet ? 0x10000000000L : 0x8000000000L;
            facebookSheetVisibility = showFacebookBottomSheet ? View.VISIBLE : View.GONE;
        }
        // These two high bits exist only in the local copy and are set by the branch above, so
        // only the string that will be used is resolved. For example, with
        // favouritedStationChecked true and playerTitle "Hits", bit 0x4000000000000000 is set, the
        // remove-station text is built with "Hits", and likeStationTalkBack stays null.
        if ((dirtyFlags & 0x6000000000000000L) != 0) {
            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                likeStationTalkBack = btnFav.getResources().getString(R.string.talkback_like_station_button, playerTitle);
            }
            if ((dirtyFlags & 0x4000000000000000L) != 0) {
                removeStationTalkBack = btnFav.getResources().getString(R.string.talkback_remove_station_button, playerTitle);
            }
        }
        // Picks the remove text when the station is already a favourite and the like text
        // otherwise. It is recomputed when either the checked state or the title changes.
        if ((dirtyFlags & 0x408002000L) != 0) {
            favTalkBack = favouritedStationChecked ? removeStationTalkBack : likeStationTalkBack;
        }
        // batch finished
        if ((dirtyFlags & 0x400000000L) != 0) {
            // The callback fields never change after the constructor, so the listeners are
            // attached only on a full rebind. Each button gets the listener whose id matches its
            // case in _internalCallbackOnClick.
            this.btnBottomSheetButtonCancel.setOnClickListener(mCallback49);
            this.btnButtonBack.setOnClickListener(mCallback34);
            this.btnMore.setOnClickListener(mCallback35);
            this.btnPlayer.setOnClickListener(mCallback39);
            this.btnPlayerBack.setOnClickListener(mCallback38);
            this.btnPlayerFwd.setOnClickListener(mCallback40);
            this.mboundView10.setOnClickListener(mCallback36);
            this.mboundView11.setOnClickListener(mCallback37);
            this.mboundView23.setOnClickListener(mCallback41);
            this.mboundView24.setOnClickListener(mCallback42);
            this.mboundView25.setOnClickListener(mCallback43);
            this.mboundView26.setOnClickListener(mCallback44);
            this.mboundView27.setOnClickListener(mCallback45);
            this.mboundView28.setOnClickListener(mCallback46);
            this.mboundView29.setOnClickListener(mCallback47);
            this.mboundView30.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x400200000L) != 0) {
            this.btnButtonBack.setVisibility(backBtnVisibility);
        }
        // The checked state is applied before setListeners runs below. On the first pass, no
        // listener is on btnFav yet, so the initial state does not reach onFavChangeListener.
        if ((dirtyFlags & 0x400002000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.btnFav, favouritedStationChecked);
        }
        if ((dirtyFlags & 0x408002000L) != 0) {
            // The platform-level check guards setContentDescription; the same pattern recurs for
            // the other content descriptions.
            if (getBuildSdkInt() >= 4) {
                this.btnFav.setContentDescription(favTalkBack);
            }
        }
        if ((dirtyFlags & 0x400010000L) != 0) {
            this.btnFav.setVisibility(favBtnVisibility);
        }
        if ((dirtyFlags & 0x400020000L) != 0) {
            // Passing a null InverseBindingListener means user toggles are not written back to
            // favouritedStationChecked; only onFavChangeListener hears them.
            CompoundButtonBindingAdapter.setListeners(this.btnFav, onFavChangeListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x400400000L) != 0) {
            this.btnMore.setVisibility(moreBtnVisibility);
        }
        // Mask 0x410000000 covers only playerButtonTalkBack. A new play or stop drawable does not
        // change the description by itself.
        if ((dirtyFlags & 0x410000000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.btnPlayer.setContentDescription(playerButtonTalkBack);
            }
        }
        if ((dirtyFlags & 0x400000080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnPlayer, playerButton);
        }
        // All three views share one value, so hiding the seek bar also hides the back and forward
        // buttons.
        if ((dirtyFlags & 0x400000040L) != 0) {
            this.btnPlayerBack.setVisibility(seekbarVisibility);
            this.btnPlayerFwd.setVisibility(seekbarVisibility);
            this.lytScrub.setVisibility(seekbarVisibility);
        }
        if ((dirtyFlags & 0x400000800L) != 0) {
            this.lytRateButtons.setVisibility(rateButtonsVisibility);
        }
        if ((dirtyFlags & 0x400000002L) != 0) {
            this.mboundView1.setVisibility(headerLogoVisibility);
            this.mboundView2.setVisibility(podcastLogoVisibility);
        }
        // Runs on a full rebind even if headerLogoUrl was never set, in which case
        // MWViewUtils.showImageWithGlide receives null for mboundView1.
        if ((dirtyFlags & 0x480000000L) != 0) {
            MWViewUtils.showImageWithGlide(this.mboundView1, headerLogoUrl);
        }
        // Everything derived from nowPlaying is applied together: the rating talkbacks, the
        // artwork through MWViewUtils, and the artist and title texts.
        if ((dirtyFlags & 0x400008000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView10.setContentDescription(thumbsUpTalkBack);
                this.mboundView11.setContentDescription(thumbsDownTalkBack);
            }
            MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.mboundView8, nowPlayingImageUrl);
            TextViewBindingAdapter.setText(this.txtDescription, nowPlayingArtist);
            TextViewBindingAdapter.setText(this.txtTitle, nowPlayingTitle);
        }
        // The drawables for the two rating buttons have their own bits, separate from their
        // talkback texts, which depend only on nowPlaying.
        if ((dirtyFlags & 0x400000020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, thumbsUpButton);
        }
        if ((dirtyFlags & 0x400040000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, thumbsDownButton);
        }
        if ((dirtyFlags & 0x400004000L) != 0) {
            this.mboundView20.setVisibility(bufferingVisibility);
        }
        // The same title is written into two text views.
        if ((dirtyFlags & 0x408000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, playerTitle);
            TextViewBindingAdapter.setText(this.txtPlayerTitle, playerTitle);
        }
        // mboundView23 takes its text from bottomSheetSubscribeText and its visibility from
        // showSubscribeBottomSheet, under two separate masks.
        if ((dirtyFlags & 0x400000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, bottomSheetSubscribeText);
        }
        if ((dirtyFlags & 0x404000000L) != 0) {
            this.mboundView23.setVisibility(subscribeSheetVisibility);
        }
        // From here to mboundView30, each bottom-sheet button has its own visibility flag and
        // mask.
        if ((dirtyFlags & 0x400001000L) != 0) {
            this.mboundView24.setVisibility(textSheetVisibility);
        }
        if ((dirtyFlags & 0x400100000L) != 0) {
            this.mboundView25.setVisibility(callSheetVisibility);
        }
        if ((dirtyFlags & 0x600000000L) != 0) {
            this.mboundView26.setVisibility(facebookSheetVisibility);
        }
        if ((dirtyFlags & 0x400000400L) != 0) {
            this.mboundView27.setVisibility(webSheetVisibility);
        }
        if ((dirtyFlags & 0x401000000L) != 0) {
            this.mboundView28.setVisibility(shareSheetVisibility);
        }
        // mboundView29 is shown by showBasicBottomSheet.
        if ((dirtyFlags & 0x400000004L) != 0) {
            this.mboundView29.setVisibility(basicSheetVisibility);
        }
        if ((dirtyFlags & 0x402000000L) != 0) {
            this.mboundView30.setVisibility(alarmSheetVisibility);
        }
        if ((dirtyFlags & 0x400080000L) != 0) {
            this.mboundView4.setVisibility(invisibleOffsetVisibility);
        }
        // Applies the progress through SeekBarBindingAdapter; it runs only when seekProgress
        // changes or on a full rebind.
        if ((dirtyFlags & 0x440000000L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, seekProgress);
        }
        // Replaces the seek bar's touch listener with the current one, which may be null.
        if ((dirtyFlags & 0x420000000L) != 0) {
            this.seekBar.setOnTouchListener(onTouchListener);
        }
        // setAlpha is guarded by a platform-level check of 11, unlike the content descriptions,
        // which check 4.
        if ((dirtyFlags & 0x400800000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.txtDescription.setAlpha(alphaDescription);
            }
        }
        if ((dirtyFlags & 0x500000000L) != 0) {
            TextViewBindingAdapter.setTextSize(this.txtDescription, textSizeDescription);
        }
        if ((dirtyFlags & 0x400000008L) != 0) {
            TextViewBindingAdapter.setText(this.txtEnd, timeEnd);
        }
        if ((dirtyFlags & 0x400000001L) != 0) {
            TextViewBindingAdapter.setText(this.txtStart, timeStart);
        }
        if ((dirtyFlags & 0x400000100L) != 0) {
            TextViewBindingAdapter.setTextSize(this.txtTitle, textSizeTitle);
        }
    }

    // callback ids match the ones passed to the OnClickListener instances in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mActivity once per click. When no activity is set, every id falls through without
        // doing anything.
        com.valralor.therock.newmvvm.activities.MWPlayerActivity activity = mActivity;
        switch(sourceId) {
            // Id 1 is mCallback34, attached to btnButtonBack.
            case 1: {
                if (activity != null) {
                    activity.onBackClickListener();
                }
                break;
            }
            // Id 2 is mCallback35, attached to btnMore.
            case 2: {
                if (activity != null) {
                    activity.openBottomSheet();
                }
                break;
            }
            // Ids 3 and 4 come from the thumbs-up button (mboundView10) and the thumbs-down button
            // (mboundView11); both share one handler and are told apart by the boolean.
            case 3: {
                if (activity != null) {
                    activity.onRateButtonsClickListener(true);
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.onRateButtonsClickListener(false);
                }
                break;
            }
            // Ids 5, 6 and 7 come from btnPlayerBack, btnPlayer and btnPlayerFwd, in that order.
            case 5: {
                if (activity != null) {
                    activity.onPlayerBackClickListener();
                }
                break;
            }
            case 6: {
                if (activity != null) {
                    activity.onPlayerPlayStopClickListener();
                }
                break;
            }
            case 7: {
                if (activity != null) {
                    activity.onPlayerFwdClickListener();
                }
                break;
            }
            // Ids 8 to 15 come from the bottom-sheet buttons mboundView23 to mboundView30, in
            // order.
            case 8: {
                if (activity != null) {
                    activity.onBottomSheetSubscribeClickListener();
                }
                break;
            }
            case 9: {
                if (activity != null) {
                    activity.onBottomSheetTextClickListener();
                }
                break;
            }
            case 10: {
                if (activity != null) {
                    activity.onBottomSheetCallClickListener();
                }
                break;
            }
            // Id 11 is mCallback44 on mboundView26, the button whose visibility comes from
            // showFacebookBottomSheet.
            case 11: {
                if (activity != null) {
                    activity.onBottomSheetFacebookClickListener();
                }
                break;
            }
            case 12: {
                if (activity != null) {
                    activity.onBottomSheetWebClickListener();
                }
                break;
            }
            case 13: {
                if (activity != null) {
                    activity.onBottomSheetShareClickListener();
                }
                break;
            }
            // Id 14 comes from mboundView29, whose visibility is driven by showBasicBottomSheet.
            case 14: {
                if (activity != null) {
                    activity.onBottomSheetSleepClickListener();
                }
                break;
            }
            case 15: {
                if (activity != null) {
                    activity.onBottomSheetAlarmClickListener();
                }
                break;
            }
            // Id 16 is mCallback49, attached to btnBottomSheetButtonCancel.
            case 16: {
                if (activity != null) {
                    activity.onBottomSheetCancelClickListener();
                }
                break;
            }
            // Ids outside 1 to 16 are ignored.
            default:
                break;
        }
    }

    /**
     * Always false because no observable fields were registered (the superclass was given a count
     * of 0), so every update has to arrive through a setter.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

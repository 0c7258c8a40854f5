/*
 * Declares the player screen's binding: final references to its views, protected @Bindable fields
 * holding the values the layout shows, a getter and an abstract setter for each of those fields,
 * and static inflate and bind factories. The constructor receives views that are already located
 * and stores each one once; a concrete subclass supplies the setters and the code that pushes
 * field values into views. Getters read the fields directly, so before any setter runs they return
 * Java defaults: null for references, false for flags, 0 for the int and 0f for the floats.
 * Callers get an instance only through inflate or bind, both tied to R.layout.activity_mwplayer.
 */
package com.valralor.therock.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWPlayerActivity;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.views.MWThemeableMediaRouteButton;

/**
 * Cannot be built directly because the constructor is protected; callers obtain instances through
 * the static inflate and bind methods, which return objects typed as this class.
 */
public abstract class ActivityMwplayerBinding extends ViewDataBinding {
  /**
   * Every view reference is final and marked non-null, and is assigned once by the constructor;
   * nothing in this class reassigns them.
   */
  @NonNull
  public final Button btnBottomSheetButtonCancel;

  @NonNull
  public final ImageButton btnButtonBack;

  /**
   * A CheckBox is a CompoundButton, so a listener of the type held in mOnFavChangeListener can be
   * attached to it.
   */
  @NonNull
  public final CheckBox btnFav;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnPlayer;

  @NonNull
  public final ImageButton btnPlayerBack;

  @NonNull
  public final ImageButton btnPlayerFwd;

  @NonNull
  public final CardView imgPlayer;

  @NonNull
  public final RelativeLayout lytControls;

  @NonNull
  public final RelativeLayout lytLogoContainer;

  @NonNull
  public final LinearLayout lytPlayerBottomSheet;

  /**
   * Typed as a plain View, so only View methods such as visibility and alpha are available on it
   * without a cast.
   */
  @NonNull
  public final View lytPlayerBottomSheetBackground;

  @NonNull
  public final LinearLayout lytRateButtons;

  @NonNull
  public final RelativeLayout lytScrub;

  @NonNull
  public final MWThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar tlbPlayer;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtPlayerTitle;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtTitle;

  /**
   * Bindable fields are protected so that subclass setters can write them; the getters below read
   * them with no locking.
   */
  @Bindable
  protected MWPlayerActivity mActivity;

  /**
   * Null until setNowPlaying is called with an item.
   */
  @Bindable
  protected MWNowPlayingItem mNowPlaying;

  @Bindable
  protected boolean mShowBackBtn;

  @Bindable
  protected boolean mShowInvisibleOffset;

  @Bindable
  protected boolean mShowPodcastLogo;

  @Bindable
  protected boolean mShowFavBtn;

  @Bindable
  protected boolean mShowMoreBtn;

  /**
   * The six String properties (player title, header logo URL, start and end times, subscribe text
   * and talkback text) all start null, and their setters accept null.
   */
  @Bindable
  protected String mPlayerTitle;

  /**
   * The three floats stay 0f until their setters run, so getAlphaDescription,
   * getTextSizeDescription and getTextSizeTitle return 0f on a fresh binding.
   */
  @Bindable
  protected float mAlphaDescription;

  @Bindable
  protected float mTextSizeDescription;

  @Bindable
  protected float mTextSizeTitle;

  @Bindable
  protected String mHeaderLogoUrl;

  /**
   * The three Drawable properties (player button and thumbs up and down) start null, and their
   * setters accept null.
   */
  @Bindable
  protected Drawable mPlayerButton;

  @Bindable
  protected boolean mShowBuffering;

  @Bindable
  protected String mTimeStart;

  @Bindable
  protected String mTimeEnd;

  /**
   * The only int property; it reads 0 until setSeekProgress is called.
   */
  @Bindable
  protected int mSeekProgress;

  @Bindable
  protected boolean mShowSeekbar;

  /**
   * May be null; getOnTouchListener returns whatever was set last, including null.
   */
  @Bindable
  protected View.OnTouchListener mOnTouchListener;

  /**
   * Eight separate bottom-sheet flags, from text through basic, each with its own setter; nothing
   * in this class prevents more than one from being true at the same time.
   */
  @Bindable
  protected boolean mShowTextBottomSheet;

  @Bindable
  protected boolean mShowCallBottomSheet;

  @Bindable
  protected boolean mShowFacebookBottomSheet;

  @Bindable
  protected boolean mShowWebBottomSheet;

  @Bindable
  protected boolean mShowSubscribeBottomSheet;

  @Bindable
  protected boolean mShowShareBottomSheet;

  @Bindable
  protected boolean mShowAlarmBottomSheet;

  @Bindable
  protected boolean mShowBasicBottomSheet;

  @Bindable
  protected String mBottomSheetSubscribeText;

  @Bindable
  protected boolean mFavouritedStationChecked;

  @Bindable
  protected boolean mShowRateButtons;

  @Bindable
  protected Drawable mThumbsUpButton;

  @Bindable
  protected Drawable mThumbsDownButton;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnFavChangeListener;

  @Bindable
  protected String mPlayerButtonTalkBack;

  /**
   * The subclass must pass the views in this parameter order. Each view argument is stored as
   * given, with no check here.
   */
  protected ActivityMwplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottomSheetButtonCancel, ImageButton btnButtonBack, CheckBox btnFav,
      ImageButton btnMore, ImageButton btnPlayer, ImageButton btnPlayerBack,
      ImageButton btnPlayerFwd, CardView imgPlayer, RelativeLayout lytControls,
      RelativeLayout lytLogoContainer, LinearLayout lytPlayerBottomSheet,
      View lytPlayerBottomSheetBackground, LinearLayout lytRateButtons, RelativeLayout lytScrub,
      MWThemeableMediaRouteButton mediaRouterButton, SeekBar seekBar, Toolbar tlbPlayer,
      TextView txtDescription, TextView txtEnd, TextView txtPlayerTitle, TextView txtStart,
      TextView txtTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the value comes
    // from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomSheetButtonCancel = btnBottomSheetButtonCancel;
    this.btnButtonBack = btnButtonBack;
    this.btnFav = btnFav;
    this.btnMore = btnMore;
    this.btnPlayer = btnPlayer;
    this.btnPlayerBack = btnPlayerBack;
    this.btnPlayerFwd = btnPlayerFwd;
    this.imgPlayer = imgPlayer;
    this.lytControls = lytControls;
    this.lytLogoContainer = lytLogoContainer;
    this.lytPlayerBottomSheet = lytPlayerBottomSheet;
    this.lytPlayerBottomSheetBackground = lytPlayerBottomSheetBackground;
    this.lytRateButtons = lytRateButtons;
    this.lytScrub = lytScrub;
    this.mediaRouterButton = mediaRouterButton;
    this.seekBar = seekBar;
    this.tlbPlayer = tlbPlayer;
    this.txtDescription = txtDescription;
    this.txtEnd = txtEnd;
    this.txtPlayerTitle = txtPlayerTitle;
    this.txtStart = txtStart;
    this.txtTitle = txtTitle;
  }

  /**
   * The concrete subclass implements each abstract setter; the getter paired with it only returns
   * the stored field.
   */
  public abstract void setActivity(@Nullable MWPlayerActivity activity);

  /**
   * Returns null until setActivity has been called with an activity.
   */
  @Nullable
  public MWPlayerActivity getActivity() {
    return mActivity;
  }

  public abstract void setNowPlaying(@Nullable MWNowPlayingItem nowPlaying);

  @Nullable
  public MWNowPlayingItem getNowPlaying() {
    return mNowPlaying;
  }

  public abstract void setShowBackBtn(boolean showBackBtn);

  /**
   * Like every boolean getter here, returns false until its setter runs.
   */
  public boolean getShowBackBtn() {
    return mShowBackBtn;
  }

  public abstract void setShowInvisibleOffset(boolean showInvisibleOffset);

  public boolean getShowInvisibleOffset() {
    return mShowInvisibleOffset;
  }

  public abstract void setShowPodcastLogo(boolean showPodcastLogo);

  public boolean getShowPodcastLogo() {
    return mShowPodcastLogo;
  }

  public abstract void setShowFavBtn(boolean showFavBtn);

  public boolean getShowFavBtn() {
    return mShowFavBtn;
  }

  public abstract void setShowMoreBtn(boolean showMoreBtn);

  public boolean getShowMoreBtn() {
    return mShowMoreBtn;
  }

  public abstract void setPlayerTitle(@Nullable String playerTitle);

  @Nullable
  public String getPlayerTitle() {
    return mPlayerTitle;
  }

  public abstract void setAlphaDescription(float alphaDescription);

  public float getAlphaDescription() {
    return mAlphaDescription;
  }

  public abstract void setTextSizeDescription(float textSizeDescription);

  public float getTextSizeDescription() {
    return mTextSizeDescription;
  }

  public abstract void setTextSizeTitle(float textSizeTitle);

  public float getTextSizeTitle() {
    return mTextSizeTitle;
  }

  public abstract void setHeaderLogoUrl(@Nullable String headerLogoUrl);

  @Nullable
  public String getHeaderLogoUrl() {
    return mHeaderLogoUrl;
  }

  public abstract void setPlayerButton(@Nullable Drawable playerButton);

  @Nullable
  public Drawable getPlayerButton() {
    return mPlayerButton;
  }

  public abstract void setShowBuffering(boolean showBuffering);

  public boolean getShowBuffering() {
    return mShowBuffering;
  }

  public abstract void setTimeStart(@Nullable String timeStart);

  @Nullable
  public String getTimeStart() {
    return mTimeStart;
  }

  public abstract void setTimeEnd(@Nullable String timeEnd);

  @Nullable
  public String getTimeEnd() {
    return mTimeEnd;
  }

  public abstract void setSeekProgress(int seekProgress);

  public int getSeekProgress() {
    return mSeekProgress;
  }

  public abstract void setShowSeekbar(boolean showSeekbar);

  public boolean getShowSeekbar() {
    return mShowSeekbar;
  }

  public abstract void setOnTouchListener(@Nullable View.OnTouchListener onTouchListener);

  @Nullable
  public View.OnTouchListener getOnTouchListener() {
    return mOnTouchListener;
  }

  public abstract void setShowTextBottomSheet(boolean showTextBottomSheet);

  public boolean getShowTextBottomSheet() {
    return mShowTextBottomSheet;
  }

  public abstract void setShowCallBottomSheet(boolean showCallBottomSheet);

  public boolean getShowCallBottomSheet() {
    return mShowCallBottomSheet;
  }

  public abstract void setShowFacebookBottomSheet(boolean showFacebookBottomSheet);

  public boolean getShowFacebookBottomSheet() {
    return mShowFacebookBottomSheet;
  }

  public abstract void setShowWebBottomSheet(boolean showWebBottomSheet);

  public boolean getShowWebBottomSheet() {
    return mShowWebBottomSheet;
  }

  public abstract void setShowSubscribeBottomSheet(boolean showSubscribeBottomSheet);

  public boolean getShowSubscribeBottomSheet() {
    return mShowSubscribeBottomSheet;
  }

  public abstract void setShowShareBottomSheet(boolean showShareBottomSheet);

  public boolean getShowShareBottomSheet() {
    return mShowShareBottomSheet;
  }

  public abstract void setShowAlarmBottomSheet(boolean showAlarmBottomSheet);

  public boolean getShowAlarmBottomSheet() {
    return mShowAlarmBottomSheet;
  }

  public abstract void setShowBasicBottomSheet(boolean showBasicBottomSheet);

  public boolean getShowBasicBottomSheet() {
    return mShowBasicBottomSheet;
  }

  public abstract void setBottomSheetSubscribeText(@Nullable String bottomSheetSubscribeText);

  @Nullable
  public String getBottomSheetSubscribeText() {
    return mBottomSheetSubscribeText;
  }

  public abstract void setFavouritedStationChecked(boolean favouritedStationChecked);

  public boolean getFavouritedStationChecked() {
    return mFavouritedStationChecked;
  }

  public abstract void setShowRateButtons(boolean showRateButtons);

  public boolean getShowRateButtons() {
    return mShowRateButtons;
  }

  public abstract void setThumbsUpButton(@Nullable Drawable thumbsUpButton);

  @Nullable
  public Drawable getThumbsUpButton() {
    return mThumbsUpButton;
  }

  public abstract void setThumbsDownButton(@Nullable Drawable thumbsDownButton);

  @Nullable
  public Drawable getThumbsDownButton() {
    return mThumbsDownButton;
  }

  public abstract void setOnFavChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onFavChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnFavChangeListener() {
    return mOnFavChangeListener;
  }

  public abstract void setPlayerButtonTalkBack(@Nullable String playerButtonTalkBack);

  @Nullable
  public String getPlayerButtonTalkBack() {
    return mPlayerButtonTalkBack;
  }

  /**
   * Inflates R.layout.activity_mwplayer with the default component held by DataBindingUtil; root
   * and attachToRoot mean the same as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityMwplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. The parent-taking inflate delegates to
   * this overload, and this overload and its no-parent sibling both call inflateInternal with the
   * same layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityMwplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMwplayerBinding>inflateInternal(inflater, R.layout.activity_mwplayer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent ViewGroup, using the default component.
   */
  @NonNull
  public static ActivityMwplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so LayoutInflater applies no parent layout
    // params to the root view and the caller attaches it later.
    return ViewDataBinding.<ActivityMwplayerBinding>inflateInternal(inflater, R.layout.activity_mwplayer, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component; the view is bound against
   * R.layout.activity_mwplayer.
   */
  public static ActivityMwplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMwplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityMwplayerBinding)bind(component, view, R.layout.activity_mwplayer);
  }
}

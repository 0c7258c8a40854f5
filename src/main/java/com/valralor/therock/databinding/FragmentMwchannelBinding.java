/*
 * Declares the typed view holder for the channel screen layout R.layout.fragment_mwchannel. Seven
 * views from the layout are exposed as final fields. Twelve bindable values cover the radio
 * activity, the channel fragment, the content, station, on-air, now-playing and video items, the
 * channel ads string, and four booleans for ad presence, play button, play buffer and the
 * contact-options blocker. Setters are abstract, so a subclass decides how each value reaches the
 * views, while getters only return the stored protected field. Instances come from an inflate
 * overload or from bind, after which callers set the values the layout needs.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.views.MWHorizontalRecyclerView;

public abstract class FragmentMwchannelBinding extends ViewDataBinding {
  /**
   * Getters return these fields exactly as last stored, with no copy or check, so a null result
   * means null was set or no setter has run yet.
   */
  @Bindable
  protected MWRadioActivity mActivity;

  @Bindable
  protected MWChannelContentItem mContentItem;

  @Bindable
  protected MWChannelFragment mFragment;

  @Bindable
  protected String mChannelAds;

  @Bindable
  protected MWOnAirItem mOnAir;

  @Bindable
  protected MWStationItem mStationItem;

  @Bindable
  protected MWNowPlayingItem mNowPlaying;

  @NonNull
  public final RelativeLayout lytAd;

  @NonNull
  public final RelativeLayout lytContactOptions;

  @NonNull
  public final RelativeLayout lytHeroImageContainer;

  @NonNull
  public final RelativeLayout lytShowDetailsAndContactContainer;

  @NonNull
  public final MWHorizontalRecyclerView rcvContactControls;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected boolean mIsAdPresent;

  @Bindable
  protected boolean mPlayButtonVisible;

  @Bindable
  protected boolean mPlayBufferVisible;

  @Bindable
  protected boolean mHideContactOptionsBlocker;

  /**
   * The nested Video type has its own field and setter, so it can be set independently of
   * mContentItem.
   */
  @Bindable
  protected MWChannelContentItem.Video mVideo;

  /**
   * Stores the views the subclass located; _localFieldCount is passed through so the parent class
   * can size its tracking of observed fields.
   */
  protected FragmentMwchannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytAd, RelativeLayout lytContactOptions, RelativeLayout lytHeroImageContainer,
      RelativeLayout lytShowDetailsAndContactContainer,
      MWHorizontalRecyclerView rcvContactControls, TextView txtArtist, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAd = lytAd;
    this.lytContactOptions = lytContactOptions;
    this.lytHeroImageContainer = lytHeroImageContainer;
    this.lytShowDetailsAndContactContainer = lytShowDetailsAndContactContainer;
    this.rcvContactControls = rcvContactControls;
    this.txtArtist = txtArtist;
    this.txtTitle = txtTitle;
  }

  public abstract void setFragment(@Nullable MWChannelFragment Fragment);

  @Nullable
  public MWChannelFragment getFragment() {
    return mFragment;
  }

  public abstract void setActivity(@Nullable MWRadioActivity Activity);

  @Nullable
  public MWRadioActivity getActivity() {
    return mActivity;
  }

  public abstract void setContentItem(@Nullable MWChannelContentItem ContentItem);

  @Nullable
  public MWChannelContentItem getContentItem() {
    return mContentItem;
  }

  public abstract void setStationItem(@Nullable MWStationItem StationItem);

  @Nullable
  public MWStationItem getStationItem() {
    return mStationItem;
  }

  public abstract void setVideo(@Nullable MWChannelContentItem.Video Video);

  @Nullable
  public MWChannelContentItem.Video getVideo() {
    return mVideo;
  }

  public abstract void setNowPlaying(@Nullable MWNowPlayingItem NowPlaying);

  @Nullable
  public MWNowPlayingItem getNowPlaying() {
    return mNowPlaying;
  }

  public abstract void setOnAir(@Nullable MWOnAirItem OnAir);

  @Nullable
  public MWOnAirItem getOnAir() {
    return mOnAir;
  }

  /**
   * The boolean values are primitive fields, so each reads false until its setter runs.
   */
  public abstract void setHideContactOptionsBlocker(boolean HideContactOptionsBlocker);

  public boolean getHideContactOptionsBlocker() {
    return mHideContactOptionsBlocker;
  }

  public abstract void setIsAdPresent(boolean IsAdPresent);

  public boolean getIsAdPresent() {
    return mIsAdPresent;
  }

  public abstract void setChannelAds(@Nullable String ChannelAds);

  @Nullable
  public String getChannelAds() {
    return mChannelAds;
  }

  public abstract void setPlayButtonVisible(boolean PlayButtonVisible);

  public boolean getPlayButtonVisible() {
    return mPlayButtonVisible;
  }

  public abstract void setPlayBufferVisible(boolean PlayBufferVisible);

  public boolean getPlayBufferVisible() {
    return mPlayBufferVisible;
  }

  /**
   * Inflates fragment_mwchannel with the default binding component; when attachToRoot is true the
   * new view is added to root.
   */
  @NonNull
  public static FragmentMwchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMwchannelBinding>inflateInternal(inflater, R.layout.fragment_mwchannel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwchannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the non-deprecated ones reach this code by
   * passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentMwchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMwchannelBinding>inflateInternal(inflater, R.layout.fragment_mwchannel, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from fragment_mwchannel.
   */
  public static FragmentMwchannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwchannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMwchannelBinding)bind(component, view, R.layout.fragment_mwchannel);
  }
}

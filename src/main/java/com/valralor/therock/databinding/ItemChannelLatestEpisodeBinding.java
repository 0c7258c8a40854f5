/*
 * Declares the binding for a latest-episode item: two public views (an episode image and a date
 * text) and six bindable variables for the episode, its position, three colour strings and a click
 * listener. Getters return the fields directly and the setters are abstract. The static inflate
 * and bind methods resolve R.layout.item_channel_latest_episode through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelLatestEpisodeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so callers can reach these views directly without a
   * lookup.
   */
  @NonNull
  public final ImageView imgLatestEpisodeImage;

  @NonNull
  public final TextView txtLatestEpisodeDate;

  @Bindable
  protected MWChannelContentItem.LatestEpisode mLatestEpisode;

  /**
   * An int, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected String mFeatureBlockBackground;

  @Bindable
  protected String mFeatureBlockTitleTextColour;

  @Bindable
  protected String mFeatureBlockSubtitleTextColour;

  /**
   * Holds the listener but does not attach it to any view; any use of it sits in a subclass.
   */
  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mEpisodeClickListener;

  /**
   * Callers pass the two views already found in the inflated layout, image first and date text
   * second, and the superclass gets the local field count unchanged.
   */
  protected ItemChannelLatestEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLatestEpisodeImage, TextView txtLatestEpisodeDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLatestEpisodeImage = imgLatestEpisodeImage;
    this.txtLatestEpisodeDate = txtLatestEpisodeDate;
  }

  @Nullable
  public MWChannelContentItem.LatestEpisode getLatestEpisode() {
    return mLatestEpisode;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public String getFeatureBlockBackground() {
    return mFeatureBlockBackground;
  }

  @Nullable
  public String getFeatureBlockTitleTextColour() {
    return mFeatureBlockTitleTextColour;
  }

  @Nullable
  public String getFeatureBlockSubtitleTextColour() {
    return mFeatureBlockSubtitleTextColour;
  }

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getEpisodeClickListener() {
    return mEpisodeClickListener;
  }

  /**
   * Only the getters have bodies. Storing the value and any rebind are left to a subclass.
   */
  public abstract void setLatestEpisode(
      @Nullable MWChannelContentItem.LatestEpisode latestEpisode);

  public abstract void setPosition(int position);

  public abstract void setFeatureBlockBackground(@Nullable String featureBlockBackground);

  public abstract void setFeatureBlockTitleTextColour(
      @Nullable String featureBlockTitleTextColour);

  public abstract void setFeatureBlockSubtitleTextColour(
      @Nullable String featureBlockSubtitleTextColour);

  public abstract void setEpisodeClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener episodeClickListener);

  @NonNull
  public static ItemChannelLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChannelLatestEpisodeBinding>inflateInternal(inflater, R.layout.item_channel_latest_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<ItemChannelLatestEpisodeBinding>inflateInternal(inflater, R.layout.item_channel_latest_episode, null, false, component);
  }

  public static ItemChannelLatestEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelLatestEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_channel_latest_episode.
    return (ItemChannelLatestEpisodeBinding)bind(component, view, R.layout.item_channel_latest_episode);
  }
}

/*
 * Declares the binding contract for a "more episode" row. It holds the image and date views, the
 * bindable state (an episode, its position, three colour strings and a click listener), getters
 * for that state and abstract setters for subclasses. Static inflate and bind factories tie the
 * contract to R.layout.item_channel_more_episode, and each deprecated overload takes an explicit
 * component. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChannelMoreEpisodeBinding extends ViewDataBinding {
  /**
   * Receives the episode image URL on each content rebind.
   */
  @NonNull
  public final ImageView imgMoreEpisodeImage;

  /**
   * Shows the publish date and is tinted with the subtitle colour.
   */
  @NonNull
  public final TextView txtMoreEpisodeDate;

  /**
   * Assigned only by subclass setters. The getters and the click handler read it back.
   */
  @Bindable
  protected MWChannelContentItem.MoreEpisode mMoreEpisode;

  /**
   * Not shown in any view; it is forwarded to the click listener.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected String mFeatureBlockBackground;

  @Bindable
  protected String mFeatureBlockTitleTextColour;

  @Bindable
  protected String mFeatureBlockSubtitleTextColour;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mEpisodeClickListener;

  /**
   * Stores the two views that the implementation picks out of its bindings array, at indexes 1 and
   * 3.
   */
  protected ItemChannelMoreEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMoreEpisodeImage, TextView txtMoreEpisodeDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMoreEpisodeImage = imgMoreEpisodeImage;
    this.txtMoreEpisodeDate = txtMoreEpisodeDate;
  }

  /**
   * The implementation stores the value, marks a dirty bit and requests a rebind.
   */
  public abstract void setMoreEpisode(@Nullable MWChannelContentItem.MoreEpisode moreEpisode);

  @Nullable
  public MWChannelContentItem.MoreEpisode getMoreEpisode() {
    return mMoreEpisode;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setFeatureBlockBackground(@Nullable String featureBlockBackground);

  @Nullable
  public String getFeatureBlockBackground() {
    return mFeatureBlockBackground;
  }

  public abstract void setFeatureBlockTitleTextColour(@Nullable String featureBlockTitleTextColour);

  @Nullable
  public String getFeatureBlockTitleTextColour() {
    return mFeatureBlockTitleTextColour;
  }

  public abstract void setFeatureBlockSubtitleTextColour(
      @Nullable String featureBlockSubtitleTextColour);

  @Nullable
  public String getFeatureBlockSubtitleTextColour() {
    return mFeatureBlockSubtitleTextColour;
  }

  public abstract void setEpisodeClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener episodeClickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getEpisodeClickListener() {
    return mEpisodeClickListener;
  }

  @NonNull
  public static ItemChannelMoreEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelMoreEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed row layout into root; whether it is attached depends on attachToRoot.
    return ViewDataBinding.<ItemChannelMoreEpisodeBinding>inflateInternal(inflater, R.layout.item_channel_more_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelMoreEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelMoreEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the row is inflated unattached.
    return ViewDataBinding.<ItemChannelMoreEpisodeBinding>inflateInternal(inflater, R.layout.item_channel_more_episode, null, false, component);
  }

  public static ItemChannelMoreEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelMoreEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemChannelMoreEpisodeBinding)bind(component, view, R.layout.item_channel_more_episode);
  }
}

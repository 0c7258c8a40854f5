/*
 * Abstract binding for a channel video item: it holds the thumbnail, container and title views,
 * plus a bindable video, position, click listener and two colour strings. Getters return the
 * protected fields, and the setters are abstract so the concrete binding can track changes and
 * rebind. Static inflate and bind helpers tie the class to the item_channel_video layout and use
 * DataBindingUtil's default component when none is given.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final LinearLayout lytVideoContainer;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * These fields change only through the abstract setters. Until then, the getters return null for
   * the strings, listener and video, and 0 for the position.
   */
  @Bindable
  protected String mFeatureBlockBackground;

  @Bindable
  protected String mFeatureBlockTitleTextColour;

  @Bindable
  protected int mPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mVideoClickListener;

  @Bindable
  protected MWChannelContentItem.Video mVideo;

  /**
   * The concrete binding maps the three views from the layout and passes them in, and they are
   * kept in the public final fields.
   */
  protected ItemChannelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVideoThumbnail, LinearLayout lytVideoContainer, TextView txtVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.lytVideoContainer = lytVideoContainer;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Nullable
  public MWChannelContentItem.Video getVideo() {
    return mVideo;
  }

  public abstract void setVideo(@Nullable MWChannelContentItem.Video Video);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int Position);

  @Nullable
  public String getFeatureBlockBackground() {
    return mFeatureBlockBackground;
  }

  public abstract void setFeatureBlockBackground(@Nullable String FeatureBlockBackground);

  @Nullable
  public String getFeatureBlockTitleTextColour() {
    return mFeatureBlockTitleTextColour;
  }

  public abstract void setFeatureBlockTitleTextColour(
      @Nullable String FeatureBlockTitleTextColour);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getVideoClickListener() {
    return mVideoClickListener;
  }

  public abstract void setVideoClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener VideoClickListener);

  @NonNull
  public static ItemChannelVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelVideoBinding>inflateInternal(inflater, R.layout.item_channel_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is attached to nothing.
    return ViewDataBinding.<ItemChannelVideoBinding>inflateInternal(inflater, R.layout.item_channel_video, null, false, component);
  }

  public static ItemChannelVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_channel_video.
    return (ItemChannelVideoBinding)bind(component, view, R.layout.item_channel_video);
  }
}

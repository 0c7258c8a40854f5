/*
 * Declares the typed binding for the item_video_search layout, with three bindable values: a video
 * item, an int position and a selection listener stored in mAllChannelsClickListener. The abstract
 * setters are left to a subclass to store and react to new values, while the getters return the
 * stored fields unchanged. All static inflate and bind factories go through ViewDataBinding with
 * item_video_search as the layout id.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWVideoItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemVideoSearchBinding extends ViewDataBinding {
  @Bindable
  protected MWVideoItem mVideoItem;

  /**
   * A plain int, so it is 0 before any setter runs.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mAllChannelsClickListener;

  protected ItemVideoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideoItem(@Nullable MWVideoItem videoItem);

  public abstract void setPosition(int position);

  public abstract void setAllChannelsClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener);

  @Nullable
  public MWVideoItem getVideoItem() {
    return mVideoItem;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getAllChannelsClickListener() {
    return mAllChannelsClickListener;
  }

  /**
   * Uses the default binding component. Unless attachToRoot is true, root only lends layout
   * parameters.
   */
  @NonNull
  public static ItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoSearchBinding>inflateInternal(inflater, R.layout.item_video_search, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated root starts without container layout parameters.
   */
  @NonNull
  public static ItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoSearchBinding>inflateInternal(inflater, R.layout.item_video_search, null, false, component);
  }

  /**
   * The two-argument form casts its result, so the view must come from item_video_search.
   */
  public static ItemVideoSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ItemVideoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoSearchBinding)bind(component, view, R.layout.item_video_search);
  }
}

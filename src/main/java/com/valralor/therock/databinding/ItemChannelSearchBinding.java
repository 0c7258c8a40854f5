/*
 * Holds the bindable state of one channel search result (a station item, a position, an
 * add-to-favourite listener and a selection listener) and offers static factories for the
 * item_channel_search layout. Getters read the protected fields directly. Setters are abstract, so
 * the implementing class controls which changes refresh the views. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which inflate or bind by
 * layout id.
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
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelSearchBinding extends ViewDataBinding {
  @Bindable
  protected MWStationItem mStationItem;

  @Bindable
  protected MWViewUtils.OnAddToFavouriteListener mAddToFavListener;

  /**
   * An int, so it reads 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mAllChannelsClickListener;

  protected ItemChannelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStationItem(@Nullable MWStationItem stationItem);

  @Nullable
  public MWStationItem getStationItem() {
    return mStationItem;
  }

  public abstract void setAddToFavListener(@Nullable MWViewUtils.OnAddToFavouriteListener addtofavlistener);

  @Nullable
  public MWViewUtils.OnAddToFavouriteListener getAddToFavListener() {
    return mAddToFavListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setAllChannelsClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getAllChannelsClickListener() {
    return mAllChannelsClickListener;
  }

  @NonNull
  public static ItemChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets a RecyclerView adapter inflate a row with its parent's
    // layout params and leave attaching to the RecyclerView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelSearchBinding>inflateInternal(inflater, R.layout.item_channel_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ItemChannelSearchBinding>inflateInternal(inflater, R.layout.item_channel_search, null, false, component);
  }

  public static ItemChannelSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_channel_search, because the binding
    // is found by that layout id.
    return (ItemChannelSearchBinding)bind(component, view, R.layout.item_channel_search);
  }
}

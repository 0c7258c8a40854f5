/*
 * Abstract binding for a channel row in the all-channels list, holding the station item, position,
 * row-click listener and add-to-favourite listener as bindable fields. Subclasses set these fields
 * through the abstract setters, and the getters return what was stored. The static inflate and
 * bind methods create or attach a binding for the item_channel_allchannels layout and return it as
 * this type. The overloads without a component pass DataBindingUtil's default component on to the
 * ones that take one.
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

public abstract class ItemChannelAllchannelsBinding extends ViewDataBinding {
  @Bindable
  protected MWStationItem mStationItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mAllChannelsClickListener;

  @Bindable
  protected MWViewUtils.OnAddToFavouriteListener mAddToFavListener;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ItemChannelAllchannelsBindingImpl passes 0.
   */
  protected ItemChannelAllchannelsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setters are abstract so the concrete binding can raise its own dirty bit and schedule a
   * rebind on each change.
   */
  public abstract void setStationItem(@Nullable MWStationItem stationItem);

  @Nullable
  public MWStationItem getStationItem() {
    return mStationItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setAllChannelsClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getAllChannelsClickListener() {
    return mAllChannelsClickListener;
  }

  public abstract void setAddToFavListener(@Nullable MWViewUtils.OnAddToFavouriteListener addToFavListener);

  @Nullable
  public MWViewUtils.OnAddToFavouriteListener getAddToFavListener() {
    return mAddToFavListener;
  }

  @NonNull
  public static ItemChannelAllchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelAllchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelAllchannelsBinding>inflateInternal(inflater, R.layout.item_channel_allchannels, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelAllchannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelAllchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and gets no layout parameters from a parent.
    return ViewDataBinding.<ItemChannelAllchannelsBinding>inflateInternal(inflater, R.layout.item_channel_allchannels, null, false, component);
  }

  public static ItemChannelAllchannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelAllchannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_channel_allchannels instead of inflating a new
    // one, and casts the result to this type.
    return (ItemChannelAllchannelsBinding)bind(component, view, R.layout.item_channel_allchannels);
  }
}

/*
 * Declares the typed binding for the item_station_secondary layout, with three bindable values: a
 * station item, its int position and a selection listener. The values sit in protected fields that
 * a subclass fills through the abstract setters. Callers get an instance from the inflate or bind
 * factories, which all pass item_station_secondary to ViewDataBinding, and read back the latest
 * stored values through the getters.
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

public abstract class ItemStationSecondaryBinding extends ViewDataBinding {
  @Bindable
  protected MWStationItem mStationItem;

  /**
   * A plain int, so it reads 0 until set rather than null.
   */
  @Bindable
  protected int mSecondaryStationPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mSecondaryClickListener;

  protected ItemStationSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStationItem(@Nullable MWStationItem stationItem);

  public abstract void setSecondaryStationPosition(int secondaryStationPosition);

  public abstract void setSecondaryClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener secondaryClickListener);

  @Nullable
  public MWStationItem getStationItem() {
    return mStationItem;
  }

  public int getSecondaryStationPosition() {
    return mSecondaryStationPosition;
  }

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getSecondaryClickListener() {
    return mSecondaryClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the view stays out of root, and
   * root is used only for layout parameters.
   */
  @NonNull
  public static ItemStationSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemStationSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStationSecondaryBinding>inflateInternal(inflater, R.layout.item_station_secondary, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemStationSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemStationSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStationSecondaryBinding>inflateInternal(inflater, R.layout.item_station_secondary, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the two-argument form assumes the view came
   * from item_station_secondary.
   */
  public static ItemStationSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ItemStationSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStationSecondaryBinding)bind(component, view, R.layout.item_station_secondary);
  }
}

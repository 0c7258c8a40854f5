/*
 * Declares the typed binding for the item_station_recommended layout. It holds five bindable
 * values in protected fields: a recommended station, two strings, an int position and a selection
 * listener. A subclass writes these fields through the abstract setters and reads them when it
 * rebinds. Every static inflate and bind factory ends in ViewDataBinding with this layout id, so
 * callers receive a binding already tied to its views. The getters return whatever the last setter
 * stored, which is null for the object fields until they are set.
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
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemStationRecommendedBinding extends ViewDataBinding {
  @Bindable
  protected MWChannelContentItem.Recommended mRecommendedStation;

  @Bindable
  protected String mFeatureBlockBackground;

  @Bindable
  protected String mFeatureBeltTitleTextColour;

  /**
   * A plain int, so it reads 0 until a setter runs, not null like the other values.
   */
  @Bindable
  protected int mRecommendedPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mRecommendeClickListener;

  protected ItemStationRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecommendedStation(@Nullable MWChannelContentItem.Recommended recommendedStation);

  public abstract void setFeatureBlockBackground(@Nullable String featureBlockBackground);

  public abstract void setFeatureBeltTitleTextColour(@Nullable String featureBeltTitleTextColour);

  public abstract void setRecommendedPosition(int recommendedPosition);

  public abstract void setRecommendeClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener recommendeClickListener);

  @Nullable
  public MWChannelContentItem.Recommended getRecommendedStation() {
    return mRecommendedStation;
  }

  @Nullable
  public String getFeatureBlockBackground() {
    return mFeatureBlockBackground;
  }

  @Nullable
  public String getFeatureBeltTitleTextColour() {
    return mFeatureBeltTitleTextColour;
  }

  public int getRecommendedPosition() {
    return mRecommendedPosition;
  }

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getRecommendeClickListener() {
    return mRecommendeClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemStationRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemStationRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStationRecommendedBinding>inflateInternal(inflater, R.layout.item_station_recommended, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ItemStationRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemStationRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStationRecommendedBinding>inflateInternal(inflater, R.layout.item_station_recommended, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the two-argument form assumes the view came
   * from item_station_recommended.
   */
  public static ItemStationRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ItemStationRecommendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStationRecommendedBinding)bind(component, view, R.layout.item_station_recommended);
  }
}

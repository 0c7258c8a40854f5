/*
 * Holds the bindable state of one related-channel item (a station, its position, a click listener
 * and two colour strings) and offers static factories that inflate or attach the
 * item_channel_related layout. Getters return the protected fields as they are. Setters are
 * abstract, so the subclass decides which values schedule a rebind and which views they reach.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind against the layout id.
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

public abstract class ItemChannelRelatedBinding extends ViewDataBinding {
  /**
   * A String that the subclass's setter only stores; nothing in its binding pass reads it.
   */
  @Bindable
  protected String mFeatureBlockBackground;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mRelatedClickListener;

  /**
   * An int that reads 0 until set; it is passed back with the station when the item is tapped.
   */
  @Bindable
  protected int mRelatedPosition;

  @Bindable
  protected MWChannelContentItem.Related mRelatedStation;

  /**
   * A colour held as a String, which the subclass hands to MWViewUtils.bindHexColorToTextView for
   * the station name view.
   */
  @Bindable
  protected String mFeatureBeltTitleTextColour;

  protected ItemChannelRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeatureBlockBackground(@Nullable String featureBlockBackground);

  @Nullable
  public String getFeatureBlockBackground() {
    return mFeatureBlockBackground;
  }

  public abstract void setRelatedClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener relatedClickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getRelatedClickListener() {
    return mRelatedClickListener;
  }

  public abstract void setRelatedPosition(int relatedPosition);

  public int getRelatedPosition() {
    return mRelatedPosition;
  }

  public abstract void setRelatedStation(@Nullable MWChannelContentItem.Related relatedStation);

  @Nullable
  public MWChannelContentItem.Related getRelatedStation() {
    return mRelatedStation;
  }

  public abstract void setFeatureBeltTitleTextColour(@Nullable String featureBeltTitleTextColour);

  @Nullable
  public String getFeatureBeltTitleTextColour() {
    return mFeatureBeltTitleTextColour;
  }

  @NonNull
  public static ItemChannelRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets an adapter inflate with the parent's layout params and leave
    // attaching to the RecyclerView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelRelatedBinding>inflateInternal(inflater, R.layout.item_channel_related, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemChannelRelatedBinding>inflateInternal(inflater, R.layout.item_channel_related, null, false, component);
  }

  public static ItemChannelRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_channel_related, since the lookup is keyed by that
    // layout id.
    return (ItemChannelRelatedBinding)bind(component, view, R.layout.item_channel_related);
  }
}

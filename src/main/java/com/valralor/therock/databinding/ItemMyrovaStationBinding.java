/*
 * Declares the bindable state of a station row and the entry points that inflate or attach the
 * item_myrova_station layout. It holds a station item, a position, two listeners and a
 * delete-visibility flag. A concrete subclass supplies the setters and turns changes into view
 * updates. The inflate and bind overloads without a component argument use DataBindingUtil's
 * default component.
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
import com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemMyrovaStationBinding extends ViewDataBinding {
  @Bindable
  protected MWStationItem mStationItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mClickListener;

  @Bindable
  protected boolean mDeleteVisible;

  @Bindable
  protected MWMyRovaAdapter.OnDeleteClickListener mDeleteClickListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemMyrovaStationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MWStationItem getStationItem() {
    return mStationItem;
  }

  public abstract void setStationItem(@Nullable MWStationItem stationItem);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable
      MWViewUtils.RecyclerAdapterItemSelectedListener clickListener);

  public boolean getDeleteVisible() {
    return mDeleteVisible;
  }

  public abstract void setDeleteVisible(boolean deleteVisible);

  @Nullable
  public MWMyRovaAdapter.OnDeleteClickListener getDeleteClickListener() {
    return mDeleteClickListener;
  }

  public abstract void setDeleteClickListener(
      @Nullable MWMyRovaAdapter.OnDeleteClickListener deleteClickListener);

  @NonNull
  public static ItemMyrovaStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyrovaStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyrovaStationBinding>inflateInternal(inflater, R.layout.item_myrova_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyrovaStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyrovaStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyrovaStationBinding>inflateInternal(inflater, R.layout.item_myrova_station, null, false, component);
  }

  public static ItemMyrovaStationBinding bind(@NonNull View view) {
    // The view must come from the item_myrova_station layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyrovaStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type.
    return (ItemMyrovaStationBinding)bind(component, view, R.layout.item_myrova_station);
  }
}

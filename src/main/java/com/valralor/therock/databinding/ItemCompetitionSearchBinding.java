/*
 * Declares the bindable data for a competition search row (the competition item, its position and
 * a selection listener), with getters and abstract setters that a concrete binding implements.
 * Static factories inflate the item_competition_search layout or attach to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component,
 * so they are the usual entry points.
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
import com.valralor.therock.newmvvm.models.MWCompetitionItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemCompetitionSearchBinding extends ViewDataBinding {
  @Bindable
  protected MWCompetitionItem mCompetitionItem;
  @Bindable
  protected int mPosition;
  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mAllChannelsClickListener;

  /**
   * Passes the subclass's count of observable fields straight to the base.
   */
  protected ItemCompetitionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MWCompetitionItem getCompetitionItem() {
    return mCompetitionItem;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getAllChannelsClickListener() {
    return mAllChannelsClickListener;
  }

  /**
   * Setters are abstract so the implementation can mark its dirty flags and request a rebind;
   * writing the protected fields directly would change no view.
   */
  public abstract void setCompetitionItem(@Nullable MWCompetitionItem COMPETITIONITEM);

  public abstract void setPosition(int POSITION);

  public abstract void setAllChannelsClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener ALLCHANNELSCLICKLISTENER);

  /**
   * The row is added to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ItemCompetitionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompetitionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompetitionSearchBinding>inflateInternal(inflater, R.layout.item_competition_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemCompetitionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompetitionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCompetitionSearchBinding>inflateInternal(inflater, R.layout.item_competition_search, null, false, component);
  }

  /**
   * Binds a view already inflated from item_competition_search, using the default component.
   */
  public static ItemCompetitionSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompetitionSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCompetitionSearchBinding)bind(component, view, R.layout.item_competition_search);
  }
}

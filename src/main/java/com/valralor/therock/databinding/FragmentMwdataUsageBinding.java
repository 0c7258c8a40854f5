/*
 * Declares the binding for the data usage layout: one ImageView field, a bindable fragment slot
 * with its getter, and static inflate and bind helpers that go through ViewDataBinding with
 * R.layout.fragment_mwdata_usage. The concrete subclass supplies setFragment.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWDataUsageFragment;

public abstract class FragmentMwdataUsageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDataUsage;

  @Bindable
  protected MWDataUsageFragment mFragment;

  /**
   * Only stores the ImageView found by the subclass; the other arguments go to ViewDataBinding
   * unchanged.
   */
  protected FragmentMwdataUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDataUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDataUsage = imgDataUsage;
  }

  public abstract void setFragment(@Nullable MWDataUsageFragment fragment);

  @Nullable
  public MWDataUsageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwdataUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwdataUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mwdata_usage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwdataUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwdataUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mwdata_usage, null, false, component);
  }

  public static FragmentMwdataUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwdataUsageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from this layout, since the result is cast to this type.
    return (FragmentMwdataUsageBinding)bind(component, view, R.layout.fragment_mwdata_usage);
  }
}

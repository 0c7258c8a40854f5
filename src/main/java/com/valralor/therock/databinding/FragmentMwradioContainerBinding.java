/*
 * Declares the typed view handle and the fragment variable for the radio container layout, plus
 * the static entry points that inflate or attach that layout; a concrete subclass supplies
 * setFragment. The inflate and bind overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads. Those pass
 * R.layout.fragment_mwradio_container to ViewDataBinding's internal inflation or binding.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.radio.MWRadioContainerFragment;

public abstract class FragmentMwradioContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytRadioContentFrame;

  @Bindable
  protected MWRadioContainerFragment mFragment;

  protected FragmentMwradioContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lytRadioContentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytRadioContentFrame = lytRadioContentFrame;
  }

  public abstract void setFragment(@Nullable MWRadioContainerFragment Fragment);

  @Nullable
  public MWRadioContainerFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwradioContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwradioContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMwradioContainerBinding>inflateInternal(inflater, R.layout.fragment_mwradio_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMwradioContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwradioContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMwradioContainerBinding>inflateInternal(inflater, R.layout.fragment_mwradio_container, null, false, bindingComponent);
  }

  public static FragmentMwradioContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwradioContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_mwradio_container; the layout id
    // selects which binding class is created or found.
    return (FragmentMwradioContainerBinding)bind(bindingComponent, view, R.layout.fragment_mwradio_container);
  }
}

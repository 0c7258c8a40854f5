/*
 * Declares the binding for the settings container layout, which exposes one FrameLayout and one
 * bindable hosting fragment. The static inflate and bind methods pass
 * R.layout.fragment_mwsettings_container to ViewDataBinding helpers. setFragment is left to a
 * subclass, and getFragment reads back the protected field it writes.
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
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsContainerFragment;

public abstract class FragmentMwsettingsContainerBinding extends ViewDataBinding {
  /**
   * This frame is also the layout's root view, since the subclass fills it from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final FrameLayout lytContentFrame;

  /**
   * Written by the subclass setter; no view in this layout reads it.
   */
  @Bindable
  protected MWSettingsContainerFragment mFragment;

  /**
   * Receives the frame the subclass has already located and keeps it as a final reference.
   */
  protected FragmentMwsettingsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lytContentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytContentFrame = lytContentFrame;
  }

  public abstract void setFragment(@Nullable MWSettingsContainerFragment Fragment);

  @Nullable
  public MWSettingsContainerFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwsettingsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the frame.
    return ViewDataBinding.<FragmentMwsettingsContainerBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwsettingsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMwsettingsContainerBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from the container layout, using the default
   * DataBindingComponent.
   */
  public static FragmentMwsettingsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwsettingsContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMwsettingsContainerBinding)bind(component, view, R.layout.fragment_mwsettings_container);
  }
}

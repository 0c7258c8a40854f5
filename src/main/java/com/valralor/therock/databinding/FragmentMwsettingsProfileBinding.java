/*
 * Declares the binding for the profile settings layout, which exposes a single WebView and a
 * bindable fragment reference. The static inflate and bind methods pass
 * R.layout.fragment_mwsettings_profile to ViewDataBinding helpers. The abstract setFragment is
 * left to a subclass, and getFragment returns whatever that setter last stored.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsProfileFragment;

public abstract class FragmentMwsettingsProfileBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the WebView directly and the reference stays the same for
   * the life of the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Starts as null, so getFragment returns null until setFragment has run.
   */
  @Bindable
  protected MWSettingsProfileFragment mFragment;

  protected FragmentMwsettingsProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setFragment(@Nullable MWSettingsProfileFragment Fragment);

  @Nullable
  public MWSettingsProfileFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwsettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMwsettingsProfileBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwsettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMwsettingsProfileBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_profile, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one; the view is expected to come from
   * R.layout.fragment_mwsettings_profile.
   */
  public static FragmentMwsettingsProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwsettingsProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMwsettingsProfileBinding)bind(component, view, R.layout.fragment_mwsettings_profile);
  }
}

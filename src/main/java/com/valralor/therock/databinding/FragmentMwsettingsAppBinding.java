/*
 * Wraps the fragment_mwsettings_app layout of a settings screen and exposes its four switches and
 * two text views, along with a set of bindable values for the layout to read. The values are
 * booleans for checked and enabled states, strings for location and app version text, change
 * listeners for four of the switches, and the owning MWSettingsAppFragment. Callers obtain an
 * instance through an inflate or bind factory, then push values through the setters. Each getter
 * returns its backing field, while every setter is abstract, so storing a value and refreshing the
 * views is left to a concrete subclass.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsAppFragment;

/**
 * Being abstract, this class cannot be instantiated directly: the static factories return an
 * instance typed as this class, built by ViewDataBinding for the layout id.
 */
public abstract class FragmentMwsettingsAppBinding extends ViewDataBinding {
  @NonNull
  public final Switch swcDownloadsWifi;

  @NonNull
  public final Switch swcLocation;

  @NonNull
  public final Switch swcNotifications;

  @NonNull
  public final Switch swcSaveMobileData;

  @NonNull
  public final TextView txtNotifications;

  @NonNull
  public final TextView txtSaveMobileData;

  @Bindable
  protected MWSettingsAppFragment mFragment;

  @Bindable
  protected boolean mLocationChecked;

  @Bindable
  protected boolean mAutoPlayChecked;

  /**
   * These listener fields are separate from the matching checked booleans, so setting a checked
   * state and setting a listener are independent calls.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mAutoPlayCheckedListener;

  @Bindable
  protected boolean mAutoDownloadChecked;

  @Bindable
  protected boolean mEnableDeleteAll;

  @Bindable
  protected boolean mSaveMobileDataChecked;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mSaveMobileDataCheckedListener;

  @Bindable
  protected boolean mDownloadsWifiChecked;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mDownloadsWifiCheckedListener;

  @Bindable
  protected boolean mNotificationsChecked;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mNotificationsCheckedListener;

  @Bindable
  protected String mLocationName;

  @Bindable
  protected String mLocationText;

  @Bindable
  protected boolean mCheckingLocation;

  @Bindable
  protected String mAppVersion;

  /**
   * The base constructor receives the binding component, the layout root and a local field count;
   * the six views are then stored exactly as passed, in declaration order.
   */
  protected FragmentMwsettingsAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swcDownloadsWifi, Switch swcLocation, Switch swcNotifications,
      Switch swcSaveMobileData, TextView txtNotifications, TextView txtSaveMobileData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swcDownloadsWifi = swcDownloadsWifi;
    this.swcLocation = swcLocation;
    this.swcNotifications = swcNotifications;
    this.swcSaveMobileData = swcSaveMobileData;
    this.txtNotifications = txtNotifications;
    this.txtSaveMobileData = txtSaveMobileData;
  }

  /**
   * A null fragment is accepted, so the binding can be cleared of its fragment reference.
   */
  public abstract void setFragment(@Nullable MWSettingsAppFragment fragment);

  @Nullable
  public MWSettingsAppFragment getFragment() {
    return mFragment;
  }

  public abstract void setLocationChecked(boolean locationChecked);

  public boolean getLocationChecked() {
    return mLocationChecked;
  }

  public abstract void setAutoPlayChecked(boolean autoPlayChecked);

  public boolean getAutoPlayChecked() {
    return mAutoPlayChecked;
  }

  public abstract void setAutoPlayCheckedListener(
      @Nullable CompoundButton.OnCheckedChangeListener autoPlayCheckedListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getAutoPlayCheckedListener() {
    return mAutoPlayCheckedListener;
  }

  public abstract void setAutoDownloadChecked(boolean autoDownloadChecked);

  public boolean getAutoDownloadChecked() {
    return mAutoDownloadChecked;
  }

  public abstract void setEnableDeleteAll(boolean enableDeleteAll);

  public boolean getEnableDeleteAll() {
    return mEnableDeleteAll;
  }

  public abstract void setSaveMobileDataChecked(boolean saveMobileDataChecked);

  public boolean getSaveMobileDataChecked() {
    return mSaveMobileDataChecked;
  }

  public abstract void setSaveMobileDataCheckedListener(
      @Nullable CompoundButton.OnCheckedChangeListener saveMobileDataCheckedListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getSaveMobileDataCheckedListener() {
    return mSaveMobileDataCheckedListener;
  }

  public abstract void setDownloadsWifiChecked(boolean downloadsWifiChecked);

  public boolean getDownloadsWifiChecked() {
    return mDownloadsWifiChecked;
  }

  public abstract void setDownloadsWifiCheckedListener(
      @Nullable CompoundButton.OnCheckedChangeListener downloadsWifiCheckedListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getDownloadsWifiCheckedListener() {
    return mDownloadsWifiCheckedListener;
  }

  public abstract void setNotificationsChecked(boolean notificationsChecked);

  public boolean getNotificationsChecked() {
    return mNotificationsChecked;
  }

  public abstract void setNotificationsCheckedListener(
      @Nullable CompoundButton.OnCheckedChangeListener notificationsCheckedListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getNotificationsCheckedListener() {
    return mNotificationsCheckedListener;
  }

  public abstract void setLocationName(@Nullable String locationName);

  @Nullable
  public String getLocationName() {
    return mLocationName;
  }

  public abstract void setLocationText(@Nullable String locationText);

  @Nullable
  public String getLocationText() {
    return mLocationText;
  }

  public abstract void setCheckingLocation(boolean checkingLocation);

  public boolean getCheckingLocation() {
    return mCheckingLocation;
  }

  public abstract void setAppVersion(@Nullable String appVersion);

  @Nullable
  public String getAppVersion() {
    return mAppVersion;
  }

  /**
   * This overload fills in the component with DataBindingUtil.getDefaultComponent(), so
   * inflate(inflater, parent, false) behaves the same as the deprecated four-argument form called
   * with that default.
   */
  @NonNull
  public static FragmentMwsettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwsettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mwsettings_app into root, attaching only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentMwsettingsAppBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_app, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so layout parameters that depend on a parent are not resolved.
   */
  @NonNull
  public static FragmentMwsettingsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwsettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view hierarchy is detached until the
    // caller adds binding.getRoot() to a container.
    return ViewDataBinding.<FragmentMwsettingsAppBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_app, null, false, component);
  }

  /**
   * Wraps a view that already exists rather than inflating a new one, using the default binding
   * component.
   */
  public static FragmentMwsettingsAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwsettingsAppBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id, and its result is cast to this class.
    return (FragmentMwsettingsAppBinding)bind(component, view, R.layout.fragment_mwsettings_app);
  }
}

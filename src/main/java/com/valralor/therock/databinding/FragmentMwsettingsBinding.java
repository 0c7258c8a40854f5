/*
 * Declares the binding for the settings screen layout: typed references to eight icon ImageViews
 * and eight clickable RelativeLayout rows, plus four bindable values (the hosting fragment, the
 * sign-in/out label, the sign-in/out icon and whether the manage-profile row shows). Callers get
 * an instance from one of the static inflate or bind methods, which pass
 * R.layout.fragment_mwsettings to ViewDataBinding helpers. They then push values through the
 * abstract setters. The getters only read back the protected fields those setters write, so a
 * getter returns null or false until its setter has run.
 */
package com.valralor.therock.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment;

/**
 * Abstract because locating the views and the setter bodies that mark state dirty are left to a
 * subclass; this class fixes only the public field set and the factory methods.
 */
public abstract class FragmentMwsettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgAlarm;

  @NonNull
  public final ImageView imgAppSettings;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgHowTo;

  @NonNull
  public final ImageView imgManageProfile;

  @NonNull
  public final ImageView imgSignOut;

  @NonNull
  public final ImageView imgSleepTimer;

  @NonNull
  public final RelativeLayout lytAbout;

  @NonNull
  public final RelativeLayout lytAlarm;

  @NonNull
  public final RelativeLayout lytAppSettings;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final RelativeLayout lytHowTo;

  @NonNull
  public final RelativeLayout lytManageProfile;

  @NonNull
  public final RelativeLayout lytSignOut;

  @NonNull
  public final RelativeLayout lytSleepTimer;

  /**
   * Click handlers in the subclass read this field at tap time, so while it is null every row tap
   * does nothing.
   */
  @Bindable
  protected MWSettingsFragment mFragment;

  @Bindable
  protected String mSignInOutText;

  @Bindable
  protected Drawable mSignInOutIcon;

  /**
   * True maps to View.VISIBLE and false to View.GONE, so a hidden manage-profile row also gives up
   * its space in the layout.
   */
  @Bindable
  protected boolean mManageProfileVisible;

  /**
   * Receives views already located by the subclass and assigns them in parameter order.
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 0 because it observes no
   * fields.
   */
  protected FragmentMwsettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAbout, ImageView imgAlarm, ImageView imgAppSettings, ImageView imgHelp,
      ImageView imgHowTo, ImageView imgManageProfile, ImageView imgSignOut,
      ImageView imgSleepTimer, RelativeLayout lytAbout, RelativeLayout lytAlarm,
      RelativeLayout lytAppSettings, RelativeLayout lytHelp, RelativeLayout lytHowTo,
      RelativeLayout lytManageProfile, RelativeLayout lytSignOut, RelativeLayout lytSleepTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAbout = imgAbout;
    this.imgAlarm = imgAlarm;
    this.imgAppSettings = imgAppSettings;
    this.imgHelp = imgHelp;
    this.imgHowTo = imgHowTo;
    this.imgManageProfile = imgManageProfile;
    this.imgSignOut = imgSignOut;
    this.imgSleepTimer = imgSleepTimer;
    this.lytAbout = lytAbout;
    this.lytAlarm = lytAlarm;
    this.lytAppSettings = lytAppSettings;
    this.lytHelp = lytHelp;
    this.lytHowTo = lytHowTo;
    this.lytManageProfile = lytManageProfile;
    this.lytSignOut = lytSignOut;
    this.lytSleepTimer = lytSleepTimer;
  }

  public abstract void setFragment(@Nullable MWSettingsFragment Fragment);

  @Nullable
  public MWSettingsFragment getFragment() {
    return mFragment;
  }

  public abstract void setSignInOutText(@Nullable String SignInOutText);

  @Nullable
  public String getSignInOutText() {
    return mSignInOutText;
  }

  public abstract void setSignInOutIcon(@Nullable Drawable SignInOutIcon);

  @Nullable
  public Drawable getSignInOutIcon() {
    return mSignInOutIcon;
  }

  public abstract void setManageProfileVisible(boolean ManageProfileVisible);

  public boolean getManageProfileVisible() {
    return mManageProfileVisible;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added to
   * root, per the LayoutInflater contract.
   */
  @NonNull
  public static FragmentMwsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMwsettingsBinding>inflateInternal(inflater, R.layout.fragment_mwsettings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMwsettingsBinding>inflateInternal(inflater, R.layout.fragment_mwsettings, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_mwsettings instead of inflating a new
   * one.
   */
  public static FragmentMwsettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwsettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMwsettingsBinding)bind(component, view, R.layout.fragment_mwsettings);
  }
}

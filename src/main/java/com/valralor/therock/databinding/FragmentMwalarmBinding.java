/*
 * Declares the typed view holder for the alarm settings layout R.layout.fragment_mwalarm. It
 * exposes eight views from that layout as final fields and keeps seven bindable values as
 * protected fields: the fragment, current time, alarm and snooze states, repeat-days text and two
 * checked-change listeners. Every setter is abstract and is filled in by
 * FragmentMwalarmBindingImpl, while the getters here just return the stored field. Callers get an
 * instance through an inflate overload or bind, then set the values they need; views change only
 * when the subclass runs its bindings.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWAlarmFragment;

/**
 * Callers hold this base type, and the concrete subclass decides when each stored value reaches
 * the views.
 */
public abstract class FragmentMwalarmBinding extends ViewDataBinding {
  /**
   * This is the target of both click callbacks in the subclass; while it is null, clicks on the
   * repeat row and on the time row do nothing.
   */
  @Bindable
  protected MWAlarmFragment mFragment;

  @Bindable
  protected String mCurrentTime;

  @NonNull
  public final RelativeLayout lytAlarmRepeat;

  @NonNull
  public final RelativeLayout lytTime;

  @NonNull
  public final Switch swcAlarmEnabled;

  @NonNull
  public final TextView txTimeSubTitle;

  @NonNull
  public final TextView txTimeTitle;

  @NonNull
  public final TextView txtAlarmEnabled;

  @NonNull
  public final TextView txtRepeat;

  @NonNull
  public final TextView txtRepeatValue;

  @Bindable
  protected boolean mSnoozeEnabled;

  @Bindable
  protected String mRepeatDaysText;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mSnoozeCheckedChanged;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mAlarmCheckedChanged;

  @Bindable
  protected boolean mAlarmEnabled;

  /**
   * Receives each view the subclass has already located and stores it once; because the fields are
   * final, the same view objects serve for the binding's whole life.
   */
  protected FragmentMwalarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytAlarmRepeat, RelativeLayout lytTime, Switch swcAlarmEnabled,
      TextView txTimeSubTitle, TextView txTimeTitle, TextView txtAlarmEnabled, TextView txtRepeat,
      TextView txtRepeatValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAlarmRepeat = lytAlarmRepeat;
    this.lytTime = lytTime;
    this.swcAlarmEnabled = swcAlarmEnabled;
    this.txTimeSubTitle = txTimeSubTitle;
    this.txTimeTitle = txTimeTitle;
    this.txtAlarmEnabled = txtAlarmEnabled;
    this.txtRepeat = txtRepeat;
    this.txtRepeatValue = txtRepeatValue;
  }

  public abstract void setFragment(@Nullable MWAlarmFragment Fragment);

  @Nullable
  public MWAlarmFragment getFragment() {
    return mFragment;
  }

  public abstract void setAlarmEnabled(boolean AlarmEnabled);

  public boolean getAlarmEnabled() {
    return mAlarmEnabled;
  }

  public abstract void setSnoozeEnabled(boolean SnoozeEnabled);

  public boolean getSnoozeEnabled() {
    return mSnoozeEnabled;
  }

  public abstract void setRepeatDaysText(@Nullable String RepeatDaysText);

  @Nullable
  public String getRepeatDaysText() {
    return mRepeatDaysText;
  }

  public abstract void setAlarmCheckedChanged(
      @Nullable CompoundButton.OnCheckedChangeListener AlarmCheckedChanged);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getAlarmCheckedChanged() {
    return mAlarmCheckedChanged;
  }

  public abstract void setSnoozeCheckedChanged(
      @Nullable CompoundButton.OnCheckedChangeListener SnoozeCheckedChanged);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getSnoozeCheckedChanged() {
    return mSnoozeCheckedChanged;
  }

  public abstract void setCurrentTime(@Nullable String CurrentTime);

  @Nullable
  public String getCurrentTime() {
    return mCurrentTime;
  }

  /**
   * Inflates fragment_mwalarm under the given parent with the default binding component; when
   * attachToRoot is false the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentMwalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMwalarmBinding>inflateInternal(inflater, R.layout.fragment_mwalarm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentMwalarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMwalarmBinding>inflateInternal(inflater, R.layout.fragment_mwalarm, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mwalarm; the cast in the delegated call assumes
   * the view came from that layout.
   */
  public static FragmentMwalarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwalarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMwalarmBinding)bind(component, view, R.layout.fragment_mwalarm);
  }
}

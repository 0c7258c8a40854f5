/*
 * Typed access to the fragment_mwsleep_timer layout. It exposes a radio group with off, 15, 30, 45
 * and 60 minute buttons, a text view, and the row that holds them. It declares bindable state: a
 * boolean per checked option, timer text and visibility, a click listener and the fragment.
 * Setters are abstract and left to a subclass, while each getter returns the stored field as is.
 * The inflate and bind overloads route to inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWSleepTimerFragment;

public abstract class FragmentMwsleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytSleepTime;

  @NonNull
  public final RadioButton rad15Mins;

  @NonNull
  public final RadioButton rad30Mins;

  @NonNull
  public final RadioButton rad45Mins;

  @NonNull
  public final RadioButton rad60Mins;

  /**
   * Parent of the radio buttons; it keeps at most one of them checked.
   */
  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final RadioButton radOff;

  /**
   * Shows the text that the timerText variable carries.
   */
  @NonNull
  public final TextView txtSleepTime;

  /**
   * Each checked-state boolean has its own abstract setter; how it reaches a radio button depends
   * on the subclass.
   */
  @Bindable
  protected boolean mAHourChecked;

  @Bindable
  protected MWSleepTimerFragment mFragment;

  @Bindable
  protected boolean mFifteenMinsChecked;

  @Bindable
  protected boolean mHalfHourChecked;

  @Bindable
  protected boolean mOffChecked;

  /**
   * One listener shared by whatever views the layout binds it to; null is allowed.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected boolean mThreeQuarterChecked;

  /**
   * Nullable, so a subclass must accept a null text.
   */
  @Bindable
  protected String mTimerText;

  @Bindable
  protected boolean mTimerVisible;

  @Bindable
  protected boolean mTwoHoursMinsChecked;

  /**
   * Receives views already located by the subclass and only stores them; _localFieldCount is
   * passed through to ViewDataBinding.
   */
  protected FragmentMwsleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytSleepTime, RadioButton rad15Mins, RadioButton rad30Mins, RadioButton rad45Mins,
      RadioButton rad60Mins, RadioGroup radGroup, RadioButton radOff, TextView txtSleepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSleepTime = lytSleepTime;
    this.rad15Mins = rad15Mins;
    this.rad30Mins = rad30Mins;
    this.rad45Mins = rad45Mins;
    this.rad60Mins = rad60Mins;
    this.radGroup = radGroup;
    this.radOff = radOff;
    this.txtSleepTime = txtSleepTime;
  }

  public abstract void setAHourChecked(boolean AHourChecked);

  public boolean getAHourChecked() {
    return mAHourChecked;
  }

  public abstract void setFragment(@Nullable MWSleepTimerFragment Fragment);

  @Nullable
  public MWSleepTimerFragment getFragment() {
    return mFragment;
  }

  public abstract void setFifteenMinsChecked(boolean FifteenMinsChecked);

  public boolean getFifteenMinsChecked() {
    return mFifteenMinsChecked;
  }

  public abstract void setHalfHourChecked(boolean HalfHourChecked);

  public boolean getHalfHourChecked() {
    return mHalfHourChecked;
  }

  public abstract void setOffChecked(boolean OffChecked);

  public boolean getOffChecked() {
    return mOffChecked;
  }

  /**
   * A subclass setter is expected to mark the listener dirty so the next pass reattaches it.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setThreeQuarterChecked(boolean ThreeQuarterChecked);

  public boolean getThreeQuarterChecked() {
    return mThreeQuarterChecked;
  }

  public abstract void setTimerText(@Nullable String TimerText);

  @Nullable
  public String getTimerText() {
    return mTimerText;
  }

  public abstract void setTimerVisible(boolean TimerVisible);

  public boolean getTimerVisible() {
    return mTimerVisible;
  }

  public abstract void setTwoHoursMinsChecked(boolean TwoHoursMinsChecked);

  public boolean getTwoHoursMinsChecked() {
    return mTwoHoursMinsChecked;
  }

  @NonNull
  public static FragmentMwsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mwsleep_timer and returns the binding attached to its root.
    return ViewDataBinding.<FragmentMwsleepTimerBinding>inflateInternal(inflater, R.layout.fragment_mwsleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwsleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a view
    // hierarchy.
    return ViewDataBinding.<FragmentMwsleepTimerBinding>inflateInternal(inflater, R.layout.fragment_mwsleep_timer, null, false, component);
  }

  public static FragmentMwsleepTimerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwsleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being this layout's root, since bind is called with
    // R.layout.fragment_mwsleep_timer.
    return (FragmentMwsleepTimerBinding)bind(component, view, R.layout.fragment_mwsleep_timer);
  }
}

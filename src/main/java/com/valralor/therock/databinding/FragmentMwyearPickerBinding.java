package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.login.MWYearPickerDialogFragment;

/**
 * Base binding for the year picker layout. It exposes the picker view, the two variables and the
 * static inflate and bind entry points. The setters are abstract; the getters return the last
 * value set.
 */
public abstract class FragmentMwyearPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker picker;

  @Bindable
  protected MWYearPickerDialogFragment mDialog;

  @Bindable
  protected NumberPicker.OnValueChangeListener mOnYearChangeListener;

  protected FragmentMwyearPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picker = picker;
  }

  public abstract void setDialog(@Nullable MWYearPickerDialogFragment dialog);

  @Nullable
  public MWYearPickerDialogFragment getDialog() {
    return mDialog;
  }

  public abstract void setOnYearChangeListener(
      @Nullable NumberPicker.OnValueChangeListener OnYearChangeListener);

  @Nullable
  public NumberPicker.OnValueChangeListener getOnYearChangeListener() {
    return mOnYearChangeListener;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentMwyearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is not enabled for Data Binding. There will be another inflate
   * method with created type that is type-safe.
   */
  @Deprecated()
  @NonNull
  public static FragmentMwyearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies the layout parameters.
    return ViewDataBinding.<FragmentMwyearPickerBinding>inflateInternal(inflater, R.layout.fragment_mwyear_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwyearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is not enabled for Data Binding. There will be another inflate
   * method with created type that is type-safe.
   */
  @Deprecated()
  @NonNull
  public static FragmentMwyearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentMwyearPickerBinding>inflateInternal(inflater, R.layout.fragment_mwyear_picker, null, false, component);
  }

  public static FragmentMwyearPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is not enabled for Data Binding. There will be another bind
   * method with created type that is type-safe.
   */
  @Deprecated()
  public static FragmentMwyearPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_mwyear_picker layout; the cast relies on the
    // returned binding matching that layout.
    return (FragmentMwyearPickerBinding)bind(component, view, R.layout.fragment_mwyear_picker);
  }
}

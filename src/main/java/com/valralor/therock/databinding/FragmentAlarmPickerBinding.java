/*
 * Declares the typed binding for the fragment_alarm_picker layout, whose only view is a
 * TimePicker. Four bindable variables hold the dialog fragment, the hour and minute to show, and a
 * listener for time changes. The getters read them here, and a subclass supplies the setters that
 * push them to the picker. The static inflate and bind methods either inflate that layout or wrap
 * an existing view, then cast the result to this type.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWAlarmPickerDialog;

public abstract class FragmentAlarmPickerBinding extends ViewDataBinding {

    /**
     * Picker that shows the bound hour and minute; the reference is fixed once the constructor
     * runs.
     */
    @NonNull
    public final TimePicker timAlarm;

    @Bindable
    protected MWAlarmPickerDialog mFragment;

    /**
     * Passed to the picker as is; nothing in this class checks its range.
     */
    @Bindable
    protected int mHour;

    @Bindable
    protected int mMinute;

    /**
     * Listener for the picker's time changes once a subclass binds it; stays null until set.
     */
    @Bindable
    protected TimePicker.OnTimeChangedListener mTimeListener;

    protected FragmentAlarmPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TimePicker timAlarm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timAlarm = timAlarm;
    }

    @Nullable
    public MWAlarmPickerDialog getFragment() {
        return mFragment;
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }

    @Nullable
    public TimePicker.OnTimeChangedListener getTimeListener() {
        return mTimeListener;
    }

    /**
     * Abstract so the concrete binding decides whether a new value marks anything dirty or
     * triggers a rebind.
     */
    public abstract void setFragment(@Nullable MWAlarmPickerDialog fragment);

    public abstract void setHour(int hour);

    public abstract void setMinute(int minute);

    public abstract void setTimeListener(@Nullable TimePicker.OnTimeChangedListener timeListener);

    @NonNull
    public static FragmentAlarmPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlarmPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // R.layout.fragment_alarm_picker.
        return (FragmentAlarmPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm_picker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlarmPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlarmPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAlarmPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm_picker, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_alarm_picker instead of inflating a new one.
     */
    public static FragmentAlarmPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlarmPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAlarmPickerBinding) bind(component, view, R.layout.fragment_alarm_picker);
    }
}

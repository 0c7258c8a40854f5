/*
 * Typed binding for the item_alarm_day layout. It exposes the root RelativeLayout and holds three
 * bindable values for a repeat day's label, checked state and change listener. The setters are
 * left to a concrete subclass. The static inflate and bind methods all go through ViewDataBinding
 * with this layout's resource id, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

public abstract class ItemAlarmDayBinding extends androidx.databinding.ViewDataBinding {

    // fields
    @NonNull
    public final RelativeLayout lytAlarmRepeatDay;
    // variables
    @Bindable
    protected String mRepeatDay;
    @Bindable
    protected boolean mRepeatDayEnabled;
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mOnCheckedChangedListener;

    /**
     * localFieldCount is the number of observed slots the concrete class tracks, passed unchanged
     * to ViewDataBinding.
     */
    protected ItemAlarmDayBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout lytAlarmRepeatDay
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lytAlarmRepeatDay = lytAlarmRepeatDay;
    }
    /**
     * The setters are abstract so the subclass can mark its own dirty bits and request a rebind;
     * each getter returns the last stored value.
     */
    public abstract void setRepeatDay(@Nullable String RepeatDay);
    @Nullable
    public String getRepeatDay() {
        return mRepeatDay;
    }
    public abstract void setRepeatDayEnabled(boolean RepeatDayEnabled);
    public boolean getRepeatDayEnabled() {
        return mRepeatDayEnabled;
    }
    public abstract void setOnCheckedChangedListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckedChangedListener);
    @Nullable
    public CompoundButton.OnCheckedChangeListener getOnCheckedChangedListener() {
        return mOnCheckedChangedListener;
    }

    @NonNull
    public static ItemAlarmDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAlarmDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAlarmDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_day, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAlarmDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAlarmDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved against any
        // container.
        return (ItemAlarmDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_day, null, false, bindingComponent);
    }
    public static ItemAlarmDayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlarmDayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast, so the view must be the root of an item_alarm_day layout.
        return (ItemAlarmDayBinding)bind(bindingComponent, view, com.valralor.therock.R.layout.item_alarm_day);
    }
}

/*
 * Implements the alarm picker binding. The hour, minute and listener setters each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then pushes only the values whose bits are set
 * into the TimePicker through TimePickerBindingAdapter. The fragment setter only stores its value,
 * and because no views are observed, onFieldChange never reports a change.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TimePickerBindingAdapter;

import com.valralor.therock.newmvvm.fragments.settings.MWAlarmPickerDialog;

public class FragmentAlarmPickerBindingImpl extends FragmentAlarmPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views found by id; the single binding slot holds the
        // TimePicker, which is also the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits: 0x2 listener, 0x4 minute, 0x8 hour, 0x10 full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlarmPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TimePicker) bindings[0]
            );
        this.timAlarm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match those each setter passes to notifyPropertyChanged. A null for hour or
        // minute fails when it is unboxed to int, and an unknown id returns false.
        if (249 == variableId) {
            setFragment((MWAlarmPickerDialog) variable);
        }
        else if (28 == variableId) {
            setTimeListener((TimePicker.OnTimeChangedListener) variable);
        }
        else if (248 == variableId) {
            setMinute((int) variable);
        }
        else if (232 == variableId) {
            setHour((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MWAlarmPickerDialog Fragment) {
        // Sets no dirty bit and calls neither notifyPropertyChanged nor a rebind, so a new
        // fragment changes nothing on screen by itself.
        this.mFragment = Fragment;
    }
    @Override
    public void setTimeListener(@Nullable TimePicker.OnTimeChangedListener TimeListener) {
        this.mTimeListener = TimeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setMinute(int Minute) {
        this.mMinute = Minute;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setHour(int Hour) {
        // Setting the hour rebinds only the hour: bit 0x8 is inside the hour mask 0x18 but outside
        // the minute and listener masks.
        this.mHour = Hour;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter running during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.TimePicker.OnTimeChangedListener timeListener = mTimeListener;
        int hour = 0;
        int minute = 0;
        InverseBindingListener timAlarmandroidTimePickerAttrChanged = null;

        hour = mHour;
        minute = mMinute;

        // 0x18 is the hour bit or full refresh. For example, setHour(7) leaves the flags at 0x8,
        // so only the hour is pushed; the minute test (0x14) and listener test (0x12) both fail,
        // and those values stay as they were.
        if ((dirtyFlags & 0x18L) != 0) {
            TimePickerBindingAdapter.setHour(this.timAlarm, hour);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TimePickerBindingAdapter.setMinute(this.timAlarm, minute);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both inverse-binding arguments are null, so only timeListener is given to the picker
            // for time changes.
            TimePickerBindingAdapter.setListeners(this.timAlarm, timeListener, timAlarmandroidTimePickerAttrChanged, timAlarmandroidTimePickerAttrChanged);
        }
    }
}

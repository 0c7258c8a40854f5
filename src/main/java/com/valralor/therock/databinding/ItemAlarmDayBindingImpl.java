/*
 * Drives the single CheckBox in an alarm repeat-day row from three values: label text, checked
 * state and a change listener. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then clears the bits and applies only the values whose bits are set. No
 * object is observed, so onFieldChange never schedules work.
 */
package com.valralor.therock.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAlarmDayBindingImpl extends ItemAlarmDayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so the map is null and mapBindings fills only two slots: the
        // root layout at 0 and the checkbox at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public ItemAlarmDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAlarmDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.lytAlarmRepeatDay.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 label, 0x2 listener, 0x4 checked state, 0x8 full rebind. Setting 0x8
                // alone runs all three blocks in executeBindings because every mask includes it.
                mDirtyFlags = 0x8L;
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
        // 128, 190 and 164 select the label, the listener and the checked state; any other id
        // returns false. The boolean cast unboxes, so it needs a non-null Boolean.
        if (128 == variableId) {
            setRepeatDay((String) variable);
        }
        else if (190 == variableId) {
            setOnCheckedChangedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (164 == variableId) {
            setRepeatDayEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRepeatDay(@Nullable String RepeatDay) {
        this.mRepeatDay = RepeatDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setOnCheckedChangedListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckedChangedListener) {
        this.mOnCheckedChangedListener = OnCheckedChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    public void setRepeatDayEnabled(boolean RepeatDayEnabled) {
        this.mRepeatDayEnabled = RepeatDayEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there are no change notifications to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // repeatDay
        java.lang.String RepeatDay = mRepeatDay;
        // onCheckedChangedListener
        android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangedListener = mOnCheckedChangedListener;
        // repeatDayEnabled
        boolean RepeatDayEnabled = mRepeatDayEnabled;

        // 0xc = 0x8 | 0x4, so the checked state is pushed on a full rebind or when
        // repeatDayEnabled changes. Likewise, 0x9 covers the text and 0xa the listener.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, RepeatDayEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, RepeatDay);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The inverse listener is null, so toggling the box only calls the supplied listener
            // and never writes back into mRepeatDayEnabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, OnCheckedChangedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
}

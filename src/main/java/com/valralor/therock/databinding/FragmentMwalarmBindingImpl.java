/*
 * Binds the alarm settings layout by locating its views, recording which bindable values changed
 * in a bit mask, and pushing only the affected values into the views on each rebind. Most setters
 * store a value, set its bit in mDirtyFlags, notify observers with the matching property id and
 * request a rebind. executeBindings then takes and clears the mask under the object lock and
 * applies text, checked state, click handlers and TalkBack descriptions. Clicks on the repeat row
 * and the time row go through two OnClickListener callbacks into _internalCallbackOnClick, which
 * forwards to whatever fragment is set at that moment.
 */
package com.valralor.therock.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWAlarmFragment;

public class FragmentMwalarmBindingImpl extends FragmentMwalarmBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtAlarmEnabled, 6);
        sViewsWithIds.put(R.id.txtRepeat, 7);
        sViewsWithIds.put(R.id.txTimeTitle, 8);
        sViewsWithIds.put(R.id.txTimeSubTitle, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public FragmentMwalarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for a 10-slot array, one slot per view index used in the private constructor, then
        // delegates to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMwalarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags after lookup hands each view's tag back to the app; the root tag is
        // then set so the binding can be found again from the root view.
        this.lytAlarmRepeat.setTag(null);
        this.lytTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.swcAlarmEnabled.setTag(null);
        this.txtRepeatValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Marks the binding dirty so the first executeBindings fills every view even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is part of every mask tested in executeBindings, so setting it
                // alone refreshes every view and also reattaches the time-row click listener,
                // which no other bit reaches.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one the corresponding setter passes to notifyPropertyChanged;
        // an unknown id leaves all state untouched and returns false.
        if (249 == variableId) {
            setFragment((MWAlarmFragment) variable);
        }
        else if (199 == variableId) {
            setRepeatDaysText((String) variable);
        }
        else if (45 == variableId) {
            setAlarmCheckedChanged((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (46 == variableId) {
            setCurrentTime((String) variable);
        }
        else if (140 == variableId) {
            setSnoozeCheckedChanged((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (126 == variableId) {
            // Casting Object to boolean unboxes a Boolean, so a null or non-Boolean value throws
            // instead of being stored.
            setAlarmEnabled((boolean) variable);
        }
        else if (195 == variableId) {
            setSnoozeEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable MWAlarmFragment Fragment) {
        // The field is written before the flag is set, so the rebind that requestRebind schedules
        // reads the new fragment; the lock guards only the mask.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setRepeatDaysText(@Nullable String RepeatDaysText) {
        this.mRepeatDaysText = RepeatDaysText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    /**
     * Bit 2 feeds only the setListeners call on the switch, so changing the listener leaves the
     * text and checked state as they are.
     */
    public void setAlarmCheckedChanged(@Nullable CompoundButton.OnCheckedChangeListener AlarmCheckedChanged) {
        this.mAlarmCheckedChanged = AlarmCheckedChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setCurrentTime(@Nullable String CurrentTime) {
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setSnoozeCheckedChanged(@Nullable android.widget.CompoundButton.OnCheckedChangeListener SnoozeCheckedChanged) {
        this.mSnoozeCheckedChanged = SnoozeCheckedChanged;
    }
    /**
     * For example, setAlarmEnabled(false) sets 0x20; on the next pass 0x20 & 0xa0 is nonzero, so
     * the switch is unchecked, the repeat row becomes unclickable and the switch description uses
     * the off string.
     */
    public void setAlarmEnabled(boolean AlarmEnabled) {
        this.mAlarmEnabled = AlarmEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setSnoozeEnabled(boolean SnoozeEnabled) {
        this.mSnoozeEnabled = SnoozeEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit in the fresh mask and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view updated in this pass sees the same
        // value even if a setter changes the field midway.
        MWAlarmFragment fragment = mFragment;
        String repeatDaysText = mRepeatDaysText;
        android.widget.CompoundButton.OnCheckedChangeListener alarmCheckedChanged = mAlarmCheckedChanged;
        java.lang.String txtRepeatValueAndroidStringTalkbacksettingsAlarmRepeatValueRepeatDaysText = null;
        java.lang.String currentTime = mCurrentTime;
        java.lang.String lytTimeAndroidStringTalkbacksettingsAlarmTimeValueCurrentTime = null;
        boolean alarmEnabled = mAlarmEnabled;
        java.lang.String txtAlarmEnabledAndroidStringTalkbacksettingsAlarmSwitchOn = null;

        // For example, a repeat-days text of "Mon, Wed" sets 0x2, so this branch and the one at
        // the end format the TalkBack description from talkback_settings_alarm_repeat_value and
        // show the raw text in txtRepeatValue.
        if ((dirtyFlags & 0x82L) != 0) {

                    txtRepeatValueAndroidStringTalkbacksettingsAlarmRepeatValueRepeatDaysText = ((txtRepeatValue.getResources()).getString(R.string.talkback_settings_alarm_repeat_value, repeatDaysText));
        }
        if ((dirtyFlags & 0x88L) != 0) {

                    lytTimeAndroidStringTalkbacksettingsAlarmTimeValueCurrentTime = ((lytTime.getResources()).getString(R.string.talkback_settings_alarm_time_value, currentTime));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                    dirtyFlags |= alarmEnabled ? 0x200L : 0x100L;

                    txtAlarmEnabledAndroidStringTalkbacksettingsAlarmSwitchOn = alarmEnabled ? (swcAlarmEnabled.getResources().getString(R.string.talkback_settings_alarm_switch_on)) : (swcAlarmEnabled.getResources().getString(R.string.talkback_settings_alarm_switch_off));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // setOnClick installs mCallback70 and also sets clickability from alarmEnabled, so the
            // repeat row responds only while the alarm is on.
            ViewBindingAdapter.setOnClick(this.lytAlarmRepeat, mCallback70, alarmEnabled);
            // setChecked changes the switch only when its current state differs from alarmEnabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcAlarmEnabled, alarmEnabled);
            // Content descriptions are applied only when the build SDK int is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.swcAlarmEnabled.setContentDescription(txtAlarmEnabledAndroidStringTalkbacksettingsAlarmSwitchOn);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.lytTime.setContentDescription(lytTimeAndroidStringTalkbacksettingsAlarmTimeValueCurrentTime);
            }
            // The clock text goes into the unnamed TextView in slot 5, the only view that shows
            // currentTime directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, currentTime);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only bit 7 reaches this branch, so the time-row listener is attached on the first
            // pass and after invalidateAll, and it is always the same mCallback71 object.
            this.lytTime.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // With a null inverse listener, user toggles are not written back into mAlarmEnabled;
            // only alarmCheckedChanged hears them.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcAlarmEnabled, alarmCheckedChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.txtRepeatValue.setContentDescription(txtRepeatValueAndroidStringTalkbacksettingsAlarmRepeatValueRepeatDaysText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRepeatValue, repeatDaysText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                MWAlarmFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onAlarmRepeatClickListener();
                }
                break;
            }
            case 2: {
                // fragment
                MWAlarmFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onAlarmDialogClickListener();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): repeatDaysText
        flag 2 (0x4L): alarmCheckedChanged
        flag 3 (0x8L): currentTime
        flag 4 (0x10L): snoozeCheckedChanged
        flag 5 (0x20L): alarmEnabled
        flag 6 (0x40L): snoozeEnabled
        flag 7 (0x80L): null
        flag 8 (0x100L): alarmEnabled false
        flag 9 (0x200L): alarmEnabled true
    flag mapping end*/
}

/*
 * Binds the sleep timer settings screen: it holds the layout's views, stores the variables the
 * screen sets, and writes their values into the views. Each setter records its value, sets its bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose mask overlaps them. Bit 0x400 marks a full
 * refresh and is part of every mask, so after invalidateAll every bound view is written once. The
 * checked state of each radio button, the shared click listener, the time text and the visibility
 * of the time row all come from these variables.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

public class FragmentMwsleepTimerBindingImpl extends FragmentMwsleepTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 8 of the bindings array is reserved for the radio group, which is found by its id
        // rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radGroup, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMwsleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root layout at 0, the five radio buttons at 1 to 5, the time row at 6,
        // the time text at 7 and the radio group at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMwsleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Tags were used to locate views while mapping; clearing them leaves no markers on the
        // views.
        this.lytSleepTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rad15Mins.setTag(null);
        this.rad30Mins.setTag(null);
        this.rad45Mins.setTag(null);
        this.rad60Mins.setTag(null);
        this.radOff.setTag(null);
        this.txtSleepTime.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so only the full-refresh bit remains,
                // and that bit still matches every mask in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a flag set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id to the matching setter and returns false for an id this
     * layout does not know. The cast throws if the value has the wrong type, and a null for a
     * boolean id fails when it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setTimerText((String) variable);
        }
        else if (181 == variableId) {
            setOffChecked((boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.settings.MWSleepTimerFragment) variable);
        }
        else if (207 == variableId) {
            setFifteenMinsChecked((boolean) variable);
        }
        else if (247 == variableId) {
            setThreeQuarterChecked((boolean) variable);
        }
        else if (197 == variableId) {
            setHalfHourChecked((boolean) variable);
        }
        else if (93 == variableId) {
            setTwoHoursMinsChecked((boolean) variable);
        }
        else if (82 == variableId) {
            setTimerVisible((boolean) variable);
        }
        else if (184 == variableId) {
            setAHourChecked((boolean) variable);
        }
        else if (188 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimerText(@Nullable String TimerText) {
        this.mTimerText = TimerText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using the same id that setVariable uses for this variable, then
        // schedules executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setOffChecked(boolean OffChecked) {
        this.mOffChecked = OffChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.settings.MWSleepTimerFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setFifteenMinsChecked(boolean FifteenMinsChecked) {
        this.mFifteenMinsChecked = FifteenMinsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setThreeQuarterChecked(boolean ThreeQuarterChecked) {
        this.mThreeQuarterChecked = ThreeQuarterChecked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    public void setHalfHourChecked(boolean HalfHourChecked) {
        this.mHalfHourChecked = HalfHourChecked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    public void setTwoHoursMinsChecked(boolean TwoHoursMinsChecked) {
        this.mTwoHoursMinsChecked = TwoHoursMinsChecked;
    }
    public void setTimerVisible(boolean TimerVisible) {
        this.mTimerVisible = TimerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setAHourChecked(boolean AHourChecked) {
        this.mAHourChecked = AHourChecked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view update in this pass uses one consistent
        // value.
        java.lang.String timerText = mTimerText;
        boolean offChecked = mOffChecked;
        boolean fifteenMinsChecked = mFifteenMinsChecked;
        boolean threeQuarterChecked = mThreeQuarterChecked;
        boolean halfHourChecked = mHalfHourChecked;
        boolean timerVisible = mTimerVisible;
        int timerVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean aHourChecked = mAHourChecked;
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x480 is the timerVisible bit plus the full-refresh bit.
        if ((dirtyFlags & 0x480L) != 0) {
        if((dirtyFlags & 0x480L) != 0) {
            if(timerVisible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
            // A false timerVisible gives INVISIBLE rather than GONE, so the time row keeps its
            // space in the layout.
            timerVisibleViewVISIBLEViewINVISIBLE = ((timerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x480L) != 0) {
                this.lytSleepTime.setVisibility(timerVisibleViewVISIBLEViewINVISIBLE);
        }
        // Each mask is one variable's bit plus 0x400. For example, calling only setHalfHourChecked
        // leaves 0x20, which matches only 0x420, so only rad30Mins is updated.
        if ((dirtyFlags & 0x408L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad15Mins, fifteenMinsChecked);
        }
        // One listener serves all five radio buttons, so a new listener or a full refresh (mask
        // 0x600) reassigns all five, and a null listener removes them.
        if ((dirtyFlags & 0x600L) != 0) {

                this.rad15Mins.setOnClickListener(onClick);
                this.rad30Mins.setOnClickListener(onClick);
                this.rad45Mins.setOnClickListener(onClick);
                this.rad60Mins.setOnClickListener(onClick);
                this.radOff.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x420L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad30Mins, halfHourChecked);
        }
        if ((dirtyFlags & 0x410L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad45Mins, threeQuarterChecked);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad60Mins, aHourChecked);
        }
        if ((dirtyFlags & 0x402L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radOff, offChecked);
        }
        // A null timer text is passed to the text adapter unchanged.
        if ((dirtyFlags & 0x401L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSleepTime, timerText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no variable here is observed field by field, so no field change
        // triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timerText
        flag 1 (0x2L): offChecked
        flag 2 (0x4L): fragment
        flag 3 (0x8L): fifteenMinsChecked
        flag 4 (0x10L): threeQuarterChecked
        flag 5 (0x20L): halfHourChecked
        flag 6 (0x40L): twoHoursMinsChecked
        flag 7 (0x80L): timerVisible
        flag 8 (0x100L): aHourChecked
        flag 9 (0x200L): onClick
        flag 10 (0x400L): null
        flag 11 (0x800L): android.view.View.INVISIBLE
        flag 12 (0x1000L): android.view.View.VISIBLE
    flag mapping end*/
}

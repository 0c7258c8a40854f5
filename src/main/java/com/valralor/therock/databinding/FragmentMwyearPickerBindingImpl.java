/*
 * Binds the year picker dialog layout by attaching a stored value change listener to its
 * NumberPicker. setOnYearChangeListener stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings then clears the flags and passes the listener to the picker when that bit or the
 * full-refresh bit 0x4 is set.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMwyearPickerBindingImpl extends FragmentMwyearPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id alone; both views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMwyearPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the picker at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMwyearPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two variable bits and acts as the full-refresh bit, so the
                // first pass after construction always sets the listener.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        if (254 == variableId) {
            setOnYearChangeListener((android.widget.NumberPicker.OnValueChangeListener) variable);
        }
        else if (231 == variableId) {
            setDialog((com.valralor.therock.newmvvm.fragments.login.MWYearPickerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnYearChangeListener(@Nullable android.widget.NumberPicker.OnValueChangeListener OnYearChangeListener) {
        this.mOnYearChangeListener = OnYearChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.valralor.therock.newmvvm.fragments.login.MWYearPickerDialogFragment Dialog) {
        this.mDialog = Dialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a listener set during this pass schedule its
            // own later pass.
            mDirtyFlags = 0;
        }
        android.widget.NumberPicker.OnValueChangeListener onYearChangeListener = mOnYearChangeListener;
        if ((dirtyFlags & 0x5L) != 0) {
                // A null InverseBindingListener means only the given listener is attached, with no
                // two-way update of a bound value; a null listener is passed on unchanged.
                androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.picker, onYearChangeListener, (androidx.databinding.InverseBindingListener) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onYearChangeListener
        flag 1 (0x2L): dialog
    flag mapping end*/
}

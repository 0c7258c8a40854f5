/*
 * Binds a region item to a RelativeLayout that holds one CheckBox. The checkbox shows the region's
 * name as its text and the enabled flag as its checked state, and a click passes the position and
 * region to the shared item-selected listener. Setters mark bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes the bits under lock and updates the checked state, the listener or
 * the text only when their bits are present. The click reads the listener, position and region
 * when it happens, so changes to position and listener need no view update.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRegionBindingImpl extends ItemRegionBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;

    public ItemRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root layout and index 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-bind bit and appears in all three masks of executeBindings, so
                // one pass sets the checked state, the listener and the text.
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
        // Unknown ids return false; a null Boolean or Integer fails when it is unboxed for
        // setRegionEnabled or setPosition.
        if (119 == variableId) {
            setClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (120 == variableId) {
            setRegionEnabled((Boolean) variable);
        }
        else if (214 == variableId) {
            setPosition((Integer) variable);
        }
        else if (104 == variableId) {
            setRegion((com.valralor.therock.newmvvm.models.MWRegionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings; the listener is read only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setRegionEnabled(boolean RegionEnabled) {
        this.mRegionEnabled = RegionEnabled;
        synchronized(this) {
            // Bit 0x2 is in mask 0x12, so the checked state refreshes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 changes no view; the next click reports the new position.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    public void setRegion(@Nullable com.valralor.therock.newmvvm.models.MWRegionItem Region) {
        this.mRegion = Region;
        synchronized(this) {
            // Bit 0x8 is in mask 0x18, so the checkbox text refreshes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        boolean regionEnabled = mRegionEnabled;
        int position = mPosition;
        java.lang.String regionName = null;
        com.valralor.therock.newmvvm.models.MWRegionItem region = mRegion;

        // Example: calling setRegion and setRegionEnabled before one pass leaves 0xA. 0xA & 0x12
        // is 0x2, so the checked state updates; 0xA & 0x10 is zero, so the listener is not
        // reattached; 0xA & 0x18 is 0x8, so the text updates.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, regionEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full bind; the callback reads the current fields when clicked.
            this.mboundView1.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null region leaves regionName null, and that null is set as the checkbox text.
                if (region != null) {
                    // read region.name
                    regionName = region.name;
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, regionName);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // region
        com.valralor.therock.newmvvm.models.MWRegionItem region = mRegion;



        // With a null listener the click reports nothing; otherwise it reports the position and
        // region as they are now, even before a pending rebind.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onItemSelectedListener(position, region);
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): regionEnabled
        flag 2 (0x4L): position
        flag 3 (0x8L): region
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Implements the secondary-station item binding over a LinearLayout root, an ImageView and a
 * TextView. Each setter records a dirty bit under synchronized(this), notifies its property id and
 * requests a rebind. executeBindings consumes the bits and writes the station name, logo and
 * content description only when the station bit 0x2 or the full-invalidate bit 0x8 is set. The
 * listener and position bits cause no view work, because _internalCallbackOnClick reads both
 * values straight from the fields when the image is clicked.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;

public class ItemStationSecondaryBindingImpl extends ItemStationSecondaryBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created once with source id 1 and attached to the image view on a full invalidate. It routes
     * clicks back to this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public ItemStationSecondaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the three views returned by mapBindings is the root, 1 is the ImageView and 2
        // is the TextView. There are no includes or id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStationSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root with this binding, so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback63 = new OnClickListener(this, 1);
        // Schedules the first full bind only after all views and the callback are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0x8, which every mask in executeBindings contains, so the whole
                // item is redrawn and the click listener is reattached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An unknown id leaves every field unchanged and returns false. The int cast for id
            // 244 unboxes an Integer and throws on null.
            if (86 == variableId) {
                setSecondaryClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
            }
            else if (68 == variableId) {
                setStationItem((com.valralor.therock.newmvvm.models.MWStationItem) variable);
            }
            else if (244 == variableId) {
                setSecondaryStationPosition((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSecondaryClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener secondaryClickListener) {
        this.mSecondaryClickListener = secondaryClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1. The listener is picked up at click time
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setStationItem(@Nullable com.valralor.therock.newmvvm.models.MWStationItem stationItem) {
        this.mStationItem = stationItem;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xa (0x2 | 0x8), so a new station refreshes the description,
            // logo and name on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setSecondaryStationPosition(int secondaryStationPosition) {
        this.mSecondaryStationPosition = secondaryStationPosition;
        synchronized(this) {
            // Bit 0x4 matches no mask, so changing only the position does no view work. The next
            // click reads the new value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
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
            // Swapping the flags under the lock keeps any bits a setter marks during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener secondaryClickListener = mSecondaryClickListener;
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
        int secondaryStationPosition = mSecondaryStationPosition;


        java.lang.String stationItemName = null;
        java.lang.String stationItemLargeLogoUrl = null;

        java.lang.String relatedStationStationItemName = null;
        java.lang.String stationItemName1 = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null station leaves the name and logo URL null. Those nulls reach the string
                // resource, the image helper and the text view.
                if (stationItem != null) {
                    // read stationItem.name
                    stationItemName = stationItem.name;
                    // read stationItem.largeLogoUrl
                    stationItemLargeLogoUrl = stationItem.largeLogoUrl;
                }


                // read @string/talkback_related_station
                relatedStationStationItemName = mboundView0.getResources().getString(R.string.talkback_related_station, stationItemName);


                stationItemName1 = stationItemName;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // The content description is set only on SDK level 4 or above.
                if(getBuildSdkInt() >= 4) {
                    mboundView0.setContentDescription(relatedStationStationItemName);
                }

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView1, stationItemLargeLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stationItemName1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when bit 0x8 is set, since the callback object itself never changes.
            this.mboundView1.setOnClickListener(mCallback63);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // secondaryClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener secondaryClickListener = mSecondaryClickListener;
        // stationItem
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
        // secondaryStationPosition
        int secondaryStationPosition = mSecondaryStationPosition;
        // secondaryClickListener != null
        boolean secondaryClickListenerJavaLangObjectNull = false;



        // With no listener the click is ignored. Otherwise the listener gets the position and
        // station current at click time. For example, after setSecondaryStationPosition(3) with no
        // rebind yet, a click still reports 3.
        secondaryClickListenerJavaLangObjectNull = (secondaryClickListener) != (null);
        if (secondaryClickListenerJavaLangObjectNull) {






            secondaryClickListener.onItemSelectedListener(secondaryStationPosition, stationItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryClickListener
        flag 1 (0x2L): stationItem
        flag 2 (0x4L): secondaryStationPosition
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds one station item to a FrameLayout that holds an icon ImageView. The icon shows the
 * station's large logo, carries the station name as its content description, and on a tap reports
 * the position and station to the primary click listener. Setters store a variable, set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings takes the bits under lock, reloads the logo
 * only when the station item changed or a full bind is due, and attaches the click listener only
 * on a full bind. The position and listener are read at click time rather than bound to any view.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.newmvvm.models.MWStationItem;

public class ItemStationPrimaryBindingImpl extends ItemStationPrimaryBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;

    public ItemStationPrimaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root FrameLayout and index 1 is the icon
        // handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStationPrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The icon's tag is cleared once it has been taken from bindings, as is the root's below.
        this.imgGalleryItemIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit and matches both mask 0xa and mask 0x8 in
                // executeBindings.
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
        // Unknown ids return false; a null Integer for the position fails when it is unboxed.
        if (100 == variableId) {
            setPrimaryStationPosition((Integer) variable);
        }
        else if (68 == variableId) {
            setStationItem((com.valralor.therock.newmvvm.models.MWStationItem) variable);
        }
        else if (216 == variableId) {
            setPrimaryClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrimaryStationPosition(int PrimaryStationPosition) {
        this.mPrimaryStationPosition = PrimaryStationPosition;
        synchronized(this) {
            // Bit 0x1 drives no view update; a click reads the position directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setStationItem(@Nullable MWStationItem StationItem) {
        this.mStationItem = StationItem;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xa, so the logo and content description reload.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setPrimaryClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener PrimaryClickListener) {
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
            // Bit 0x4 drives no view update; the listener is read only when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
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
            // Copying and resetting under one lock means a setter that runs during the pass sets
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int primaryStationPosition = mPrimaryStationPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener primaryClickListener = mPrimaryClickListener;
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
        java.lang.String stationItemLargeLogoUrl = null;
        java.lang.String stationItemName = null;

        // Mask 0xa means stationItem (0x2) or full bind (0x8). Example: setPrimaryStationPosition
        // alone leaves 0x1, and 0x1 & 0xa is zero, so a position change never reloads the logo.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null station leaves the URL and name null; both are still passed on, so the
                // description is set to null and the image helper receives a null URL.
                if (stationItem != null) {
                    // read stationItem.largeLogoUrl
                    stationItemLargeLogoUrl = stationItem.largeLogoUrl;
                    // read stationItem.name
                    stationItemName = stationItem.name;
                }
            if ((dirtyFlags & 0xaL) != 0) {
                // The content description is set only when getBuildSdkInt() returns 4 or more; the
                // logo is loaded either way.
                if(getBuildSdkInt() >= 4) {

                    this.imgGalleryItemIcon.setContentDescription(stationItemName);
                }
                // The URL and the sizes 600 and 600 are handed to
                // MWViewUtils.showImageWithGlideForCarousel, which does the loading.
                com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideForCarousel(this.imgGalleryItemIcon, stationItemLargeLogoUrl, 600, 600);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full bind; the callback reads the current fields when tapped.
            this.imgGalleryItemIcon.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // primaryStationPosition
        int primaryStationPosition = mPrimaryStationPosition;
        // stationItem
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
        // primaryClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener primaryClickListener = mPrimaryClickListener;
        // primaryClickListener != null
        boolean primaryClickListenerJavaLangObjectNull = false;



        // With no listener the tap does nothing; otherwise it reports the position and station as
        // they are now, even before a pending rebind.
        primaryClickListenerJavaLangObjectNull = (primaryClickListener) != (null);
        if (primaryClickListenerJavaLangObjectNull) {


            primaryClickListener.onItemSelectedListener(primaryStationPosition, stationItem);
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback20;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): primaryStationPosition
        flag 1 (0x2L): stationItem
        flag 2 (0x4L): primaryClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}

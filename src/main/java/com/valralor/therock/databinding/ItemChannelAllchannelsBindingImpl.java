/*
 * Binds one row of the all-channels list: a card with the station logo, name and short
 * description, plus a favourite checkbox. Each setter records a dirty bit and requests a rebind.
 * executeBindings clears the bits, derives the checkbox's spoken description from whether the
 * station is a favourite, and updates only the affected views. Two click callbacks are built once
 * and attached on the first pass: a card tap goes to the row listener and a checkbox tap to the
 * add-to-favourite listener, each with position and station read at click time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valralor.therock.R;

public class ItemChannelAllchannelsBindingImpl extends ItemChannelAllchannelsBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ItemChannelAllchannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, indices 0 to 4, are pulled from the layout and cast into the fields below in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChannelAllchannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Invalidating here makes the first pass bind all views and attach both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but it passes both the 0x18 mask used for station data and the
                // 0x10 mask used for the listeners, so this one bit refreshes the whole row.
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
        if (214 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (196 == variableId) {
            setAllChannelsClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (251 == variableId) {
            setAddToFavListener((com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener) variable);
        }
        else if (68 == variableId) {
            setStationItem((com.valralor.therock.newmvvm.models.MWStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 lies outside every mask in executeBindings, so no view changes; position is
            // only read when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setAllChannelsClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener AllChannelsClickListener) {
        this.mAllChannelsClickListener = AllChannelsClickListener;
        synchronized(this) {
            // Bit 0x2 updates no view either; the row listener is fetched from its field at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setAddToFavListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener AddToFavListener) {
        this.mAddToFavListener = AddToFavListener;
        synchronized(this) {
            // Bit 0x4 likewise changes no view; mAddToFavListener is only read when the checkbox
            // is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setStationItem(@Nullable com.valralor.therock.newmvvm.models.MWStationItem StationItem) {
        this.mStationItem = StationItem;
        synchronized(this) {
            // Bit 0x8 is inside the 0x18 mask, so a new station refreshes logo, name, description,
            // checked state and both content descriptions without reattaching the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock lets setters that fire during this
            // pass queue their bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        java.lang.String stationitemLargeStationLogoUrl = null;
        java.lang.String stationItemDescription1 = null;
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
        boolean stationItemAddedToFav = false;
        java.lang.String stationItemRemoveDesc = null;
        com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener addToFavListener = mAddToFavListener;
        java.lang.String stationItemLikeDesc = null;
        java.lang.String stationItemFavButtonDesc = null;
        java.lang.String stationItemName = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null station leaves name, URL and description null and addedToFav false, so
                // the row is cleared and the checkbox unchecked instead of showing stale data.
                if (stationItem != null) {
                    // read stationItem.largeLogoUrl
                    stationitemLargeStationLogoUrl = stationItem.largeLogoUrl;
                    // read stationItem.name
                    stationItemName = stationItem.name;
                    // read stationItem.addedToFav
                    stationItemAddedToFav = stationItem.addedToFav;
                    // read stationItem.shortDescription
                    stationItemDescription1 = stationItem.shortDescription;
                }
            if((dirtyFlags & 0x18L) != 0) {
                // Exactly one of two local bits is raised, so only the string that will be used
                // gets formatted; these bits are never written back to mDirtyFlags. Example:
                // addedToFav true gives 0x40, so the remove description is built and the like
                // description stays null.
                if(stationItemAddedToFav) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
                // Both descriptions come from string resources formatted with the station name;
                // with a null station the name argument is null.
                stationItemRemoveDesc = mboundView4.getResources().getString(R.string.talkback_remove_station_button, stationItemName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                stationItemLikeDesc = mboundView4.getResources().getString(R.string.talkback_like_station_button, stationItemName);
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // favourite button description depends on stationItem.addedToFav
                stationItemFavButtonDesc = stationItemAddedToFav ? stationItemRemoveDesc : stationItemLikeDesc;
        }
        // Only a full invalidation reaches this block, so the listeners are set once rather than
        // on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback64);
            this.mboundView4.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(stationItemName);
                this.mboundView4.setContentDescription(stationItemFavButtonDesc);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView1, stationitemLargeStationLogoUrl);
            TextViewBindingAdapter.setText(this.mboundView2, stationItemName);
            TextViewBindingAdapter.setText(this.mboundView3, stationItemDescription1);
            // The checked state is set from addedToFav on each station update; neither this pass
            // nor the click handlers write anything back to the station item.
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, stationItemAddedToFav);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with, 1 for the card and 2 for the checkbox;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // position
                int position = mPosition;
                // stationItem
                com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
                // allChannelsClickListener
                com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;


                // allChannelsClickListener != null
                boolean allChannelsClickListenerJavaLangObjectNull = false;



                // A null row listener turns the card tap into a no-op.
                allChannelsClickListenerJavaLangObjectNull = (allChannelsClickListener) != (null);
                if (allChannelsClickListenerJavaLangObjectNull) {




                    allChannelsClickListener.onItemSelectedListener(position, stationItem);
                }
                break;
            }
            case 2: {
                // position
                int position = mPosition;
                // stationItem
                com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
                // addToFavListener
                com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener addToFavListener = mAddToFavListener;


                // addToFavListener != null
                boolean addToFavListenerJavaLangObjectNull = false;



                // A null add-to-favourite listener means the checkbox tap is reported nowhere.
                addToFavListenerJavaLangObjectNull = (addToFavListener) != (null);
                if (addToFavListenerJavaLangObjectNull) {




                    addToFavListener.onAddToFavourite(position, stationItem);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor received a local field count of 0, so no observed fields exist and
        // this always reports no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): allChannelsClickListener
        flag 2 (0x4L): addToFavListener
        flag 3 (0x8L): stationItem
        flag 4 (0x10L): null
        flag 5 (0x20L): stationItem.addedToFav ? ... : like description
        flag 6 (0x40L): stationItem.addedToFav ? remove description : ...
    flag mapping end*/
}

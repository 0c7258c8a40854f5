/*
 * Binds one station row in a search list to a station item, a list position and two listeners, and
 * sends taps on the row and on its favourite checkbox back to those listeners. Each setter stores
 * its value, sets its own bit in a dirty-flag mask, notifies the change and asks for a rebind.
 * executeBindings later takes and clears that mask under the object lock and writes to the views
 * only the values whose bits are set. Two click wrappers, with source ids 1 and 2, both lead into
 * _internalCallbackOnClick, which reads the fields at tap time rather than at bind time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;

public  class ItemChannelSearchBindingImpl extends ItemChannelSearchBinding implements OnClickListener.Listener {

    /**
     * Both are set to null in the static block, so mapBindings collects the six views only from
     * their binding tags, with no included layouts.
     */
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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    /**
     * Source id 1, attached to the card root; its taps reach the all-channels listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Source id 2, attached to the checkbox; its taps reach the add-to-favourite listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns six views in slots 0 to 5, and the private constructor casts each slot
     * to a fixed view type, so the slots must match the layout's tagged views.
     */
    public ItemChannelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChannelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting mask with the single full-refresh bit and schedules the
        // first pass, which fills every view and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every branch in executeBindings
                // tests 0x10 directly, tests the 0x18 mask, or tests the 0x20 and 0x40 bits that
                // are set inside the 0x18 branch.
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
        // Compares the id with the four ids this layout accepts and casts the value to that
        // setter's type. An unknown id returns false and changes nothing. A null value for the
        // position id fails when it is unboxed to int.
        if (214 == variableId) {
            setPosition((int) variable);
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

    /**
     * Setter bits are 0x1 for position, 0x2 and 0x4 for the two listeners and 0x8 for the station
     * item. Only 0x8 appears in executeBindings' masks, because position and the listeners are
     * read from the fields when a tap arrives.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    public void setAllChannelsClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener AllChannelsClickListener) {
        this.mAllChannelsClickListener = AllChannelsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    public void setAddToFavListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener AddToFavListener) {
        this.mAddToFavListener = AddToFavListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    public void setStationItem(@Nullable com.valralor.therock.newmvvm.models.MWStationItem StationItem) {
        this.mStationItem = StationItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is swapped out under the lock, so a setter that runs during this pass sets bits for
     * the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener addToFavListener = mAddToFavListener;
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;

        java.lang.String stationItemLargeLogoUrl = null;
        java.lang.String stationItemShortDescription = null;
        java.lang.String talkbackSearchStationButtonMboundView1 = null;
        boolean stationItemAddedToFav = false;
        java.lang.String talkbackLikeStationButtonMboundView5 = null;
        java.lang.String stationItemName = null;
        java.lang.String talkbackRemoveStationButtonMboundView5 = null;

        // 0x18 means the station item changed or a full refresh is due. A null item leaves the
        // name, logo URL and description null and addedToFav false.
        if ((dirtyFlags & 0x18L) != 0) {



                if (stationItem != null) {
                    // read stationItem.largeLogoUrl
                    stationItemLargeLogoUrl = stationItem.largeLogoUrl;
                    // read stationItem.name
                    stationItemName = stationItem.name;
                    // read stationItem.addedToFav
                    stationItemAddedToFav = stationItem.addedToFav;
                    // read stationItem.shortDescription
                    stationItemShortDescription = stationItem.shortDescription;
                }
            // Chooses which checkbox description to build: true adds 0x40 for the remove text and
            // false adds 0x20 for the like text, so only one lookup runs. Example: mask 0x08 with
            // addedToFav true becomes 0x48, so the 0x40 block runs and the 0x20 block is skipped.
            if((dirtyFlags & 0x18L) != 0) {
                if(stationItemAddedToFav) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read @string/talkback_search_station_button
                talkbackSearchStationButtonMboundView1 = mboundView1.getResources().getString(R.string.talkback_search_station_button, stationItemName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read @string/talkback_like_station_button
            talkbackLikeStationButtonMboundView5 = mboundView5.getResources().getString(R.string.talkback_like_station_button, stationItemName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read @string/talkback_remove_station_button
            talkbackRemoveStationButtonMboundView5 = mboundView5.getResources().getString(R.string.talkback_remove_station_button, stationItemName);
        }

        java.lang.String stationItemAddedToFavBoolean = null;
        if ((dirtyFlags & 0x18L) != 0) {



                stationItemAddedToFavBoolean = ((stationItemAddedToFav) ? (talkbackRemoveStationButtonMboundView5) : (talkbackLikeStationButtonMboundView5));
        }
        // The click wrappers are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback32);
            this.mboundView5.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Content descriptions are applied only when getBuildSdkInt reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(talkbackSearchStationButtonMboundView1);
                this.mboundView5.setContentDescription(stationItemAddedToFavBoolean);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView2, stationItemLargeLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stationItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stationItemShortDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, stationItemAddedToFav);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // allChannelsClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        // addToFavListener != null
        boolean addToFavListenerJavaLangObjectNull = false;
        // stationItem
        com.valralor.therock.newmvvm.models.MWStationItem stationItem = mStationItem;
        // allChannelsClickListener != null
        boolean allChannelsClickListenerJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // addToFavListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.OnAddToFavouriteListener addToFavListener = mAddToFavListener;



        // Both cases pass the current position and station item, which may be null. A null
        // listener makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // allChannelsClickListener != null
                allChannelsClickListenerJavaLangObjectNull = (allChannelsClickListener) != (null);
                if (allChannelsClickListenerJavaLangObjectNull) {

                    allChannelsClickListener.onItemSelectedListener(position, stationItem);
                }
                break;
            }
            case 2: {
                // addToFavListener != null
                addToFavListenerJavaLangObjectNull = (addToFavListener) != (null);
                if (addToFavListenerJavaLangObjectNull) {

                    addToFavListener.onAddToFavourite(position, stationItem);
                }
                break;
            }
        }
    }

}

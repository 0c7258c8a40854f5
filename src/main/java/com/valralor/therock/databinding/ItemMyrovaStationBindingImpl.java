/*
 * Binds one station item to a row of four views: the station's large logo and name fill the first
 * image and the text view, and a boolean shows or hides a second image and picks which formatted
 * string becomes the row's content description. Setters store a value, OR a bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the affected views. Taps on the two images go through callbacks numbered 1 and 2 into
 * _internalCallbackOnClick, which calls the item-selected or delete listener with the position and
 * item current at click time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

/**
 * Acting as the callback Listener lets both click callbacks route back here by their source id.
 */
public class ItemMyrovaStationBindingImpl extends ItemMyrovaStationBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings fills only the four view slots read by the private
     * constructor.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The logo image. A tap fires callback id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown or hidden by deleteVisible. A tap fires callback id 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the station name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    /**
     * mCallback0 carries id 2 and mCallback1 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMyrovaStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must match the indices 0 to 3 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyrovaStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never needed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view for later bind calls on that view.
        setRootTag(root);
        // listeners
        mCallback0 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // _internalCallbackOnClick depends on this pairing: id 2 goes on mboundView2 and id 1 on
        // mboundView1.
        mCallback1 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x20 set, and every mask below includes 0x20, so the first pass sets all
        // views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone drives a full pass because masks 0x34, 0x24, 0x30 and 0x20 all
                // contain it.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves state unchanged. For the int and boolean ids a
        // null value fails on unboxing.
        boolean variableSet = true;
        if (214 == variableId) {
            setPosition((int) variable);
        }
        else if (119 == variableId) {
            setClickListener((MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (236 == variableId) {
            setDeleteVisible((boolean) variable);
        }
        else if (32 == variableId) {
            setDeleteClickListener((MWMyRovaAdapter.OnDeleteClickListener) variable);
        }
        else if (68 == variableId) {
            setStationItem((MWStationItem) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setDeleteVisible(boolean DeleteVisible) {
        this.mDeleteVisible = DeleteVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(@Nullable MWMyRovaAdapter.OnDeleteClickListener DeleteClickListener) {
        this.mDeleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setStationItem(@Nullable MWStationItem StationItem) {
        this.mStationItem = StationItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter that runs during this pass sets its bit for
            // the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        java.lang.String showItemLargeLogoUrl = null;
        // The local is named showItem but holds the station item.
        com.valralor.therock.newmvvm.models.MWStationItem showItem = mStationItem;
        java.lang.String showItemName = null;
        boolean outerDeleteVisible = mDeleteVisible;
        int outerDeleteVisibleViewVISIBLEViewGONE = 0;
        com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter.OnDeleteClickListener deleteClickListener = mDeleteClickListener;
        java.lang.String stringFormatTalkbackMyRovaRemoveStationButtonShowItemName = null;
        java.lang.String stringFormatTalkbackMyRovaStationButtonShowItemName = null;
        java.lang.String outerDeleteVisibleContentDescription = null;

        // Mask 0x34 covers deleteVisible, the station item and a full pass. It marks 0x80 for the
        // remove string or 0x40 for the plain string, in the local copy only.
        if ((dirtyFlags & 0x34L) != 0) {
                if (outerDeleteVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // For example, deleteVisible false with bit 0x4 set marks 0x100 and yields
                // View.GONE.
                if (outerDeleteVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read outerDeleteVisible ? View.VISIBLE : View.GONE
                outerDeleteVisibleViewVISIBLEViewGONE = ((outerDeleteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A null station item leaves the logo url and the name null, and both are passed on as
        // null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (showItem != null) {
                    // read showItem.largeLogoUrl
                    showItemLargeLogoUrl = showItem.largeLogoUrl;
                    // read showItem.name
                    showItemName = showItem.name;
                }
        }

        // Reached only after the 0x34 block. The name is read again because a change to
        // deleteVisible alone (0x4) skips the 0x30 block and leaves showItemName null.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (showItem != null) {
                    // read showItem.name
                    showItemName = showItem.name;
                }


                // read @string/talkback_my_rova_remove_station_button
                if ((dirtyFlags & 0x80L) != 0) {
                        // The name, possibly null, is the format argument.
                        stringFormatTalkbackMyRovaRemoveStationButtonShowItemName = mboundView0.getResources().getString(R.string.talkback_my_rova_remove_station_button, showItemName
                      );
                }
                // read @string/talkback_my_rova_station_button
                if ((dirtyFlags & 0x40L) != 0) {
                        stringFormatTalkbackMyRovaStationButtonShowItemName = mboundView0.getResources().getString(R.string.talkback_my_rova_station_button, showItemName
                      );
                }
        }

        // Only the string chosen above was built, so this picks the non-null one. For example,
        // after setStationItem alone with deleteVisible false, bits 0x10 and 0x40 lead to the
        // plain station string formatted with the name.
        if ((dirtyFlags & 0x34L) != 0) {



                if (outerDeleteVisible) {
                        outerDeleteVisibleContentDescription = stringFormatTalkbackMyRovaRemoveStationButtonShowItemName;
                }
                else {
                        outerDeleteVisibleContentDescription = stringFormatTalkbackMyRovaStationButtonShowItemName;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Applied only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(outerDeleteVisibleContentDescription);
            }
        }
        // Listeners are attached only on a full pass, since they read the live fields at click
        // time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passes the url, possibly null, to the MWViewUtils image helper.
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView1, showItemLargeLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showItemName);
        }
        // Uses the value computed in the 0x24 block, which shares this mask.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView2.setVisibility(outerDeleteVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // showItem
        com.valralor.therock.newmvvm.models.MWStationItem showItem = mStationItem;
        // deleteClickListener
        com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter.OnDeleteClickListener deleteClickListener = mDeleteClickListener;
        // position
        int position = mPosition;
        // clickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        // deleteClickListener != null
        boolean deleteClickListenerJavaLangObjectNull = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Matches the ids given to the OnClickListener objects in the constructor.
        switch(sourceId) {
            case 2: {
                // deleteClickListener != null
                deleteClickListenerJavaLangObjectNull = (deleteClickListener) != (null);
                // A missing delete listener makes the tap a no-op.
                if (deleteClickListenerJavaLangObjectNull) {




                    // Receives the position and station item as they are at the moment of the tap.
                    deleteClickListener.onDeleteStationFromFavourites(position, showItem);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // A missing item listener makes the tap a no-op.
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onItemSelectedListener(position, showItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): deleteVisible
        flag 3 (0x8L): deleteClickListener
        flag 4 (0x10L): stationItem
        flag 5 (0x20L): null
        flag 6 (0x40L): outerDeleteVisible ? talkback_my_rova_remove_station_button : talkback_my_rova_station_button
        flag 7 (0x80L): outerDeleteVisible ? talkback_my_rova_remove_station_button : talkback_my_rova_station_button
        flag 8 (0x100L): outerDeleteVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): outerDeleteVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}

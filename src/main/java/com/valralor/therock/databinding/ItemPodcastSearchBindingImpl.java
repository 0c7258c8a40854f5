/*
 * Binds one search result row. setShowItem, setClickListener and setShowPosition store their
 * value, set a bit in mDirtyFlags and ask for a rebind; executeBindings later copies and clears
 * those bits under the object lock. Only a new show item or a full invalidation changes the views,
 * writing the item's thumbnail, title and description into the five captured views. A single
 * callback on the row card passes the position and item to the listener, reading both at click
 * time, so a change of position or listener needs no redraw.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.newmvvm.utils.MWViewUtils;

public class ItemPodcastSearchBindingImpl extends ItemPodcastSearchBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings returns just the five
     * tagged views, indices 0 to 4.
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
    /**
     * Created once with source id 1 and attached to the card on the first full pass; the click
     * handler ignores the id because this is the only callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback112;

    public ItemPodcastSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPodcastSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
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
        setRootTag(root);
        // listeners
        mCallback112 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. The 0x8 bit alone is
                // enough because both view-updating checks in executeBindings test a mask that
                // contains it.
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
        // Ids 76, 119 and 81 map to the three setters, and anything else returns false. The value
        // for 81 must be a non-null Integer because the cast unboxes it.
        if (76 == variableId) {
            setShowItem((com.valralor.therock.newmvvm.models.MWShowItem) variable);
        }
        else if (119 == variableId) {
            setClickListener((MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (81 == variableId) {
            setShowPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in the 0x9 mask, so a new item, including null, refreshes the image, the texts
     * and the content description on the next pass.
     */
    @Override
    public void setShowItem(@Nullable com.valralor.therock.newmvvm.models.MWShowItem ShowItem) {
        this.mShowItem = ShowItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings; the listener is read only when the card is
     * clicked.
     */
    @Override
    public void setClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is never tested either: a new position redraws nothing, but it is the value the next
     * click reports.
     */
    @Override
    public void setShowPosition(int ShowPosition) {
        this.mShowPosition = ShowPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called during the pass queue its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.models.MWShowItem showItem = mShowItem;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        int showPosition = mShowPosition;
        java.lang.String showItemThumbnailImageUrl = null;
        java.lang.String showItemDescription = null;
        java.lang.String showItemTitle = null;

        // Example: with flag 0x1 and an item whose title and description are set, mboundView3 and
        // mboundView4 get those texts and the row gets the title as its description. With a null
        // item, all three strings stay null and are applied as null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (showItem != null) {
                    // read showItem.thumbnailImageUrl
                    showItemThumbnailImageUrl = showItem.thumbnailImageUrl;
                    // read showItem.description
                    showItemDescription = showItem.description;
                    // read showItem.title
                    showItemTitle = showItem.title;
                }
        }
        // The listener is attached only on a full invalidation, since mCallback112 never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(showItemTitle);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.mboundView2, showItemThumbnailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, showItemDescription);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valralor.therock.newmvvm.models.MWShowItem ShowItem = mShowItem;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        int showPosition = mShowPosition;



        // A null listener drops the click; otherwise the position and item current at click time
        // are passed on.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onItemSelectedListener(showPosition, ShowItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): showPosition
        flag 3 (0x8L): null
    flag mapping end*/
}

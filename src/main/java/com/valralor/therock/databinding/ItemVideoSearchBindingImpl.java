/*
 * Turns a video item and a click listener into a search-result card. Each setter stores its value,
 * sets its own dirty bit under the object lock, notifies observers and asks for a rebind.
 * executeBindings then takes and clears the bits and updates the views only when the item bit or
 * the full-rebind bit is set. The click callback reads the position, item and listener as they are
 * at click time, so changing them needs no rebind. mDirtyFlags is the only shared state, and every
 * read or write of it holds synchronized(this).
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valralor.therock.R;

/**
 * Binds an MWVideoItem into a search result card: thumbnail, title and a spoken description. The
 * card click forwards the current position and video to allChannelsClickListener.
 */
public class ItemVideoSearchBindingImpl extends ItemVideoSearchBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public ItemVideoSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views, bindings[0..3]; no includes and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: nothing here is an Observable, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag no longer marks it
        // for binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so later bind or getBinding calls on that view
        // return this instance instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback125 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Without this first full rebind the click listener would never be attached, because only
        // the 0x8 bit sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before invalidateAll runs, the field still holds its all-ones start value, so a new
            // binding always reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not matched here make the method return false, which tells the caller this layout
        // has no such variable.
        if (56 == variableId) {
            setVideoItem((com.valralor.therock.newmvvm.models.MWVideoItem) variable);
        }
        else if (214 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (196 == variableId) {
            setAllChannelsClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoItem(@Nullable com.valralor.therock.newmvvm.models.MWVideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        // Several setters called in a row set their bits, and one later executeBindings pass
        // handles them together.
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 alone matches no mask in executeBindings, so a new position redraws nothing and
            // is only read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setAllChannelsClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener AllChannelsClickListener) {
        this.mAllChannelsClickListener = AllChannelsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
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
            // The bits are copied and cleared in one locked step, so a setter that runs while the
            // views are being updated keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.models.MWVideoItem videoItem = mVideoItem;
        java.lang.String videoItemImageUrl = null;
        java.lang.String videoItemTitle = null;
        java.lang.String videoItemTitleBtnTrDesc = null;

        // 0x9 is videoItem (0x1) or a full rebind (0x8). Position (0x2) and the listener (0x4)
        // touch no view: the click reads them when it happens.
        if ((dirtyFlags & 0x9L) != 0) {



                // With no item, the URL and title stay null, and the image helper and the text
                // view receive null.
                if (videoItem != null) {
                    // read videoItem.imageUrl
                    videoItemImageUrl = videoItem.imageUrl;
                    // read videoItem.title
                    videoItemTitle = videoItem.title;
                }


                // read @string/talkback_search_station_button with videoItem.title
                videoItemTitleBtnTrDesc = mboundView1.getResources().getString(R.string.talkback_search_station_button, videoItemTitle);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback object never changes after construction, so it is attached once on a
            // full rebind and not on later item updates.
            this.mboundView0.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The content description is only written when the build SDK value is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(videoItemTitleBtnTrDesc);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView2, videoItemImageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, videoItemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // videoItem
        com.valralor.therock.newmvvm.models.MWVideoItem videoItem = mVideoItem;
        // position
        int position = mPosition;
        // allChannelsClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        // allChannelsClickListener != null
        boolean allChannelsClickListenerJavaLangObjectNull = false;



        // If no listener is set, the click does nothing.
        allChannelsClickListenerJavaLangObjectNull = (allChannelsClickListener) != (null);
        if (allChannelsClickListenerJavaLangObjectNull) {



            // If setPosition was never called, position is the int field's default, 0.
            allChannelsClickListener.onItemSelectedListener(position, videoItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): position
        flag 2 (0x4L): allChannelsClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}

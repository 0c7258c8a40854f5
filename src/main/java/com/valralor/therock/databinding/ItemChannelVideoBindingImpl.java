/*
 * Binds one channel video row: a container layout, a thumbnail image and a title text are filled
 * from a video item, tinted from two hex colour strings, and wired so a tap on the container
 * reports the row position and video to a selection listener. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. Bit 0x20 marks a full
 * rebind and is the only bit that installs the click listener.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;

public class ItemChannelVideoBindingImpl extends ItemChannelVideoBinding implements OnClickListener.Listener {

    /**
     * Null, so mapBindings has no included layouts to map for this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;

    /**
     * Collects the layout's three views into an array, indexed as the private constructor reads
     * them: 0 container, 1 thumbnail, 2 title.
     */
    public ItemChannelVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views to the base class with no observable fields (0), then clears each view's tag
     * and sets the root tag.
     */
    private ItemChannelVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.imgVideoThumbnail.setTag(null);
        this.lytVideoContainer.setTag(null);
        this.txtVideoTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        // Must run after mCallback124 exists, because the full rebind it schedules is what
        // attaches that callback to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. The full-rebind bit is part of every
                // mask tested in executeBindings (0x22, 0x20, 0x24, 0x28), so all views are
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the position and click-listener bits, which
            // executeBindings never reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that none of the five branches match, so a caller can tell the
        // variable does not belong to this layout; a value of the wrong type for a matched id
        // fails the cast.
        boolean variableSet = true;
        if (214 == variableId) {
            setPosition((int) variable);
        }
        else if (111 == variableId) {
            setVideo((com.valralor.therock.newmvvm.models.MWChannelContentItem.Video) variable);
        }
        else if (71 == variableId) {
            setFeatureBlockBackground((String) variable);
        }
        else if (95 == variableId) {
            setFeatureBlockTitleTextColour((String) variable);
        }
        else if (175 == variableId) {
            setVideoClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by no mask in executeBindings, so no view changes; the new position is
     * read only when the container is tapped.
     */
    public void setPosition(int POSITION) {
        this.mPosition = POSITION;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.Video VIDEO) {
        this.mVideo = VIDEO;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public void setFeatureBlockBackground(@Nullable String FEATUREBLOCKBACKGROUND) {
        this.mFeatureBlockBackground = FEATUREBLOCKBACKGROUND;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setFeatureBlockTitleTextColour(@Nullable String FEATUREBLOCKTITLETEXTCOLOUR) {
        this.mFeatureBlockTitleTextColour = FEATUREBLOCKTITLETEXTCOLOUR;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Like position, bit 0x10 triggers no view update; the click callback reads the listener at
     * tap time, so a new listener applies without a rebind.
     */
    public void setVideoClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener VIDEOCLICKLISTENER) {
        this.mVideoClickListener = VIDEOCLICKLISTENER;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    /**
     * Returns false because the base was given zero observable fields, so there is no field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs while views
        // are being updated marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Video video = mVideo;
        String featureBlockBackground = mFeatureBlockBackground;
        String featureBlockTitleTextColour = mFeatureBlockTitleTextColour;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener videoClickListener = mVideoClickListener;
        java.lang.String stringValueTitle = null;
        java.lang.String stringValueImageUrl = null;
        java.lang.String stringValueVideoLytVideoContainerResourcesGetStringRStringTalkbackChannelVideoString = null;

        // Mask 0x22 is the video bit or the full bit. Example: after setVideo alone the flags are
        // 0x2; 0x2 & 0x22 is nonzero, so thumbnail, title and description refresh, while 0x2 &
        // 0x24 and 0x2 & 0x28 are 0, so both colours are left alone.
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null video both strings stay null, so a null URL and null title are
                // passed on, and the talkback string gets a null title as its argument.
                if (video != null) {
                    // read video.title
                    stringValueTitle = video.title;
                    // read video.imageUrl
                    stringValueImageUrl = video.imageUrl;
                }


                // read lytVideoContainer.getResources().getString(R.string.talkback_channel_video, video.title)
                stringValueVideoLytVideoContainerResourcesGetStringRStringTalkbackChannelVideoString = lytVideoContainer.getResources().getString(R.string.talkback_channel_video, stringValueTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.imgVideoThumbnail, stringValueImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVideoTitle, stringValueTitle);
            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.lytVideoContainer.setContentDescription(stringValueVideoLytVideoContainerResourcesGetStringRStringTalkbackChannelVideoString);
            }
        }
        // Only a full rebind attaches the click callback; later setter passes never set 0x20, so
        // they never re-attach it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.lytVideoContainer.setOnClickListener(mCallback124);
        }
        // Mask 0x24 is the background colour bit or the full bit.
        if ((dirtyFlags & 0x24L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.lytVideoContainer, featureBlockBackground);
        }
        // Mask 0x28 is the title colour bit or the full bit.
        if ((dirtyFlags & 0x28L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtVideoTitle, featureBlockTitleTextColour);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // video
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Video video = mVideo;
        // videoClickListener != null
        boolean videoClickListenerJavaLangObjectNull = false;
        // videoClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener videoClickListener = mVideoClickListener;



        // A tap with no listener set does nothing. sourceId is not checked because only one
        // callback, id 1, is created.
        videoClickListenerJavaLangObjectNull = (videoClickListener) != (null);
        if (videoClickListenerJavaLangObjectNull) {


            videoClickListener.onItemSelectedListener(position, (video));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): video
        flag 2 (0x4L): featureBlockBackground
        flag 3 (0x8L): featureBlockTitleTextColour
        flag 4 (0x10L): videoClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}

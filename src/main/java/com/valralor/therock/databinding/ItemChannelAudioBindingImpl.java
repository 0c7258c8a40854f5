/*
 * Binds an audio entry of a channel list to a root layout, an image, a title and a description
 * view, and passes taps on the root to a selection listener. Setters store a value, raise one bit
 * of mDirtyFlags under the object lock, notify observers and request a rebind. executeBindings
 * takes and clears the bits and updates only the views fed by them. The audio title is also
 * formatted into a spoken description for the root. Position and click listener are read only when
 * the root is tapped, in _internalCallbackOnClick.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class ItemChannelAudioBindingImpl extends ItemChannelAudioBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
    /**
     * The description view has no field in the base class, so it is kept here along with the root
     * layout.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public ItemChannelAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 root layout, 1 image, 2 title, 3 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChannelAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgRectAudioImage.setTag(null);
        // Root and description are not passed to the super constructor, so they are cast and
        // stored here from the same bindings array.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtAudioTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists so the first binding pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask of executeBindings, so this single bit forces a full
                // refresh, and any earlier bits can be overwritten.
                mDirtyFlags = 0x40L;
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
        // Maps numeric variable ids to typed setters, and an unknown id returns false and changes
        // nothing. The position id unboxes its Integer, so null there throws NullPointerException.
        if (214 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (71 == variableId) {
            setFeatureBlockBackground((java.lang.String) variable);
        }
        else if (66 == variableId) {
            setAudio((com.valralor.therock.newmvvm.models.MWChannelContentItem.Audio) variable);
        }
        else if (95 == variableId) {
            setFeatureBlockTitleTextColour((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setFeatureBlockSubtitleTextColour((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setAudioClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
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
            // Bit 0x1 appears in no mask of executeBindings, so a new position changes no view and
            // is only seen on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockBackground(@Nullable java.lang.String FeatureBlockBackground) {
        this.mFeatureBlockBackground = FeatureBlockBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setAudio(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.Audio Audio) {
        this.mAudio = Audio;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x44, which reloads image, title, description and spoken
            // description together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockTitleTextColour(@Nullable java.lang.String FeatureBlockTitleTextColour) {
        this.mFeatureBlockTitleTextColour = FeatureBlockTitleTextColour;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockSubtitleTextColour(@Nullable java.lang.String FeatureBlockSubtitleTextColour) {
        this.mFeatureBlockSubtitleTextColour = FeatureBlockSubtitleTextColour;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setAudioClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener AudioClickListener) {
        this.mAudioClickListener = AudioClickListener;
        synchronized(this) {
            // Bit 0x20 is in no mask either, because the listener is read at tap time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing in one locked step lets a setter called mid-pass raise a
            // new bit and schedule another pass.
            mDirtyFlags = 0;
        }
        int mPosition = this.mPosition;
        java.lang.String mFeatureBlockBackground = this.mFeatureBlockBackground;
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Audio mAudio = this.mAudio;
        java.lang.String mFeatureBlockTitleTextColour = this.mFeatureBlockTitleTextColour;
        java.lang.String mFeatureBlockSubtitleTextColour = this.mFeatureBlockSubtitleTextColour;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener mAudioClickListener = this.mAudioClickListener;

        // Masks pair one variable bit with the full-refresh bit 0x40: 0x42 background, 0x44 audio,
        // 0x48 title colour, 0x50 description colour. For example, after only
        // setFeatureBlockBackground the flags are 0x2, so only 0x42 matches and only the root is
        // recoloured.
        long dirtyFlagsOrSub0_1 = dirtyFlags & 0x42L;
        long dirtyFlagsOrSub2_3 = dirtyFlags & 0x44L;
        java.lang.String imageUrl = null;
        java.lang.String audioTitle = null;
        java.lang.String description = null;
        java.lang.String talkBackS = null;
        long dirtyFlagsOrSub4 = dirtyFlags & 0x48L;
        long dirtyFlagsOrSub5 = dirtyFlags & 0x50L;

        if (dirtyFlagsOrSub2_3 != 0) {










            // With a null audio the three strings stay null, yet the spoken description is still
            // built, with null as its format argument.
            if (mAudio != null) {
                // read audio.imageUrl
                imageUrl = mAudio.imageUrl;
                // read audio.title
                audioTitle = mAudio.title;
                // read audio.description
                description = mAudio.description;
            }
            // read mboundView0.getResources().getString(R.string.talkback_channel_on_demand_updates,  audioTitle )
            talkBackS = mboundView0.getResources().getString(R.string.talkback_channel_on_demand_updates, audioTitle);
        }

        if (dirtyFlagsOrSub2_3 != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.imgRectAudioImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAudioTitle, audioTitle);
            // setContentDescription is called only when the build SDK level reported by the
            // binding is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(talkBackS);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The callback object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback69);
        }
        if (dirtyFlagsOrSub0_1 != 0) {

            // Background and the two text colours are set in separate blocks because each depends
            // on its own variable bit.
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.mboundView0, mFeatureBlockBackground);
        }
        if (dirtyFlagsOrSub5 != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView3, mFeatureBlockSubtitleTextColour);
        }
        if (dirtyFlagsOrSub4 != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtAudioTitle, mFeatureBlockTitleTextColour);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int mPosition = this.mPosition;
        // audio
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Audio mAudio = this.mAudio;
        // audioClickListener != null
        boolean mAudioClickListenerJavaLangObjectNull = false;
        // audioClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener mAudioClickListener = this.mAudioClickListener;



        mAudioClickListenerJavaLangObjectNull = (mAudioClickListener) != (null);
        // With no listener the tap does nothing. Otherwise the listener gets position and audio as
        // they stand at tap time, even while a rebind is pending.
        if (mAudioClickListenerJavaLangObjectNull) {


            mAudioClickListener.onItemSelectedListener(mPosition, mAudio);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): featureBlockBackground
        flag 2 (0x4L): audio
        flag 3 (0x8L): featureBlockTitleTextColour
        flag 4 (0x10L): featureBlockSubtitleTextColour
        flag 5 (0x20L): audioClickListener
        flag 6 (0x40L): null
    flag mapping end*/
}

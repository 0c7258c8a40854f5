/*
 * Implements the recommended-station item binding over three views taken from the array that
 * mapBindings fills: a LinearLayout root, an ImageView and a TextView. Each setter stores its
 * value, ORs a bit into mDirtyFlags, notifies a property id and requests a rebind. executeBindings
 * later swaps the flags to zero and pushes into the views only the values whose bits are set.
 * Clicks on the image view arrive in _internalCallbackOnClick, which reads the current station,
 * position and listener fields at click time. After construction, mDirtyFlags is read and written
 * inside synchronized(this) blocks by setters, invalidation and rebinding alike.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;

public class ItemStationRecommendedBindingImpl extends ItemStationRecommendedBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
     * Built once in the constructor with source id 1. It forwards clicks to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ItemStationRecommendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts below treat index 0 of the three entries returned by mapBindings as the root
        // LinearLayout, 1 as the ImageView and 2 as the TextView. There are no includes and no
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStationRecommendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root with this binding, so a later bind call on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        // Runs last, so every view and the click callback exist before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, leaving only bit 0x20 set. Every mask
                // in executeBindings contains 0x20, so a full invalidate redraws all views and
                // reattaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter; 217, 177, 65 and 34 are also the ids those setters
        // notify. An unknown id stores nothing and returns false. The int cast for id 34 unboxes
        // an Integer, so a null value there throws.
        boolean variableSet = true;
            if (217 == variableId) {
                setRecommendedStation((com.valralor.therock.newmvvm.models.MWChannelContentItem.Recommended) variable);
            }
            else if (71 == variableId) {
                setFeatureBlockBackground((java.lang.String) variable);
            }
            else if (177 == variableId) {
                setRecommendeClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
            }
            else if (65 == variableId) {
                setFeatureBeltTitleTextColour((java.lang.String) variable);
            }
            else if (34 == variableId) {
                setRecommendedPosition((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRecommendedStation(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.Recommended RecommendedStation) {
        // Bit 0x1 falls inside mask 0x21, so the next executeBindings refreshes the content
        // description, image and title.
        this.mRecommendedStation = RecommendedStation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockBackground(@Nullable java.lang.String FeatureBlockBackground) {
        // Stores the value only. No dirty bit is set, no property change is sent and no rebind is
        // requested, so this call does not touch the views.
        this.mFeatureBlockBackground = FeatureBlockBackground;
    }
    @Override
    public void setRecommendeClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener RecommendeClickListener) {
        this.mRecommendeClickListener = RecommendeClickListener;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, so the rebind it requests changes no view.
            // The new listener still takes effect, because the click callback reads the field at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setFeatureBeltTitleTextColour(@Nullable java.lang.String FeatureBeltTitleTextColour) {
        this.mFeatureBeltTitleTextColour = FeatureBeltTitleTextColour;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x28. For example, flags of 0x8 give 0x8 & 0x21 = 0 and
            // 0x8 & 0x28 = 0x8, so only the text colour is reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setRecommendedPosition(int RecommendedPosition) {
        this.mRecommendedPosition = RecommendedPosition;
        synchronized(this) {
            // Like the listener bit, 0x10 matches no mask. A position change reaches the click
            // handler but never redraws a view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock keeps any bits a setter marks
            // during this pass for the next pass, rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every view in this pass uses the same snapshot.
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Recommended recommendedStation = mRecommendedStation;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener recommendeClickListener = mRecommendeClickListener;
        java.lang.String featureBeltTitleTextColour = mFeatureBeltTitleTextColour;
        int recommendedPosition = mRecommendedPosition;


        java.lang.String recommendedStationTitle = null;
        java.lang.String recommendedStationImageUrl = null;
        java.lang.String channelRecommendedCurrentRadioChannelContentDescriptionRecommendedStationTitle = null;
        java.lang.String recommendedStationTitle1 = null;

        if ((dirtyFlags & 0x21L) != 0) {



                // With a null station, the title and image URL stay null. Those nulls are passed
                // to the string resource, the image helper and the text view.
                if (recommendedStation != null) {
                    // read recommendedStation.title
                    recommendedStationTitle = recommendedStation.title;
                    // read recommendedStation.imageUrl
                    recommendedStationImageUrl = recommendedStation.imageUrl;
                }


                // read @string/talkback_channel_show_channel
                channelRecommendedCurrentRadioChannelContentDescriptionRecommendedStationTitle = mboundView0.getResources().getString(R.string.talkback_channel_show_channel, recommendedStationTitle);


                recommendedStationTitle1 = recommendedStationTitle;
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // The content description is set only when the SDK level is 4 or higher.
                if(getBuildSdkInt() >= 4) {
                    mboundView0.setContentDescription(channelRecommendedCurrentRadioChannelContentDescriptionRecommendedStationTitle);
                }

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView1, recommendedStationImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recommendedStationTitle1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The callback object never changes, so it is attached only on a full invalidate (bit
            // 0x20).
            this.mboundView1.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView2, featureBeltTitleTextColour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // recommendedStation
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Recommended recommendedStation = mRecommendedStation;
        // recommendeClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener recommendeClickListener = mRecommendeClickListener;
        // recommendedPosition
        int recommendedPosition = mRecommendedPosition;
        // recommendeClickListener != null
        boolean recommendeClickListenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. Otherwise the listener receives the position
        // and station as they stand at click time, which may be newer than the last rebind.
        recommendeClickListenerJavaLangObjectNull = (recommendeClickListener) != (null);
        if (recommendeClickListenerJavaLangObjectNull) {






            recommendeClickListener.onItemSelectedListener(recommendedPosition, recommendedStation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendedStation
        flag 1 (0x2L): featureBlockBackground
        flag 2 (0x4L): recommendeClickListener
        flag 3 (0x8L): featureBeltTitleTextColour
        flag 4 (0x10L): recommendedPosition
        flag 5 (0x20L): null
    flag mapping end*/
}

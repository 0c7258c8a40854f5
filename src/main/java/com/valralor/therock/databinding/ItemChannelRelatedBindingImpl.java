/*
 * Binds a related channel's image, name, talkback description and title colour to a three-view
 * item and routes taps on its image to a selection listener. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings tests combined masks so that each view is
 * touched only when one of its inputs changed or after invalidateAll. The tap handler reads the
 * listener, station and position at the moment of the click, so it needs no rebinding when they
 * change.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class ItemChannelRelatedBindingImpl extends ItemChannelRelatedBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // click callback
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public ItemChannelRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 3 bound views of the layout into an array indexed 0 to 2,
        // matching mboundView0 to mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChannelRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so bind() on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback68 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes each test in executeBindings (0x20 & 0x21, 0x20 & 0x20 and 0x20 &
                // 0x28 are all non-zero), so the first pass fills every view and attaches the
                // click listener.
                mDirtyFlags = 0x20L;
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
        // An unknown id leaves variableSet false, which tells the caller this layout has no such
        // variable.
        if (132 == variableId) {
            setRelatedStation((com.valralor.therock.newmvvm.models.MWChannelContentItem.Related) variable);
        }
        else if (71 == variableId) {
            setFeatureBlockBackground((java.lang.String) variable);
        }
        else if (161 == variableId) {
            setRelatedClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (65 == variableId) {
            setFeatureBeltTitleTextColour((java.lang.String) variable);
        }
        else if (257 == variableId) {
            // Unboxing a null Integer for setRelatedPosition(int) throws NullPointerException, so
            // this variable must not be null.
            setRelatedPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelatedStation(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.Related RelatedStation) {
        this.mRelatedStation = RelatedStation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockBackground(@Nullable java.lang.String FeatureBlockBackground) {
        // Sets no dirty bit, so bit 0x2 is never raised and the value reaches no view.
        this.mFeatureBlockBackground = FeatureBlockBackground;
    }
    @Override
    public void setRelatedClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener RelatedClickListener) {
        this.mRelatedClickListener = RelatedClickListener;
        synchronized(this) {
            // 0x4 appears in no tested mask; the tap handler reads the listener field when
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setFeatureBeltTitleTextColour(@Nullable java.lang.String FeatureBeltTitleTextColour) {
        this.mFeatureBeltTitleTextColour = FeatureBeltTitleTextColour;
        synchronized(this) {
            // Example: with only this bit set, 0x8 & 0x21 is 0 but 0x8 & 0x28 is 0x8, so the next
            // pass re-applies just the title colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setRelatedPosition(int RelatedPosition) {
        this.mRelatedPosition = RelatedPosition;
        synchronized(this) {
            // 0x10 is in no tested mask, so a position change updates no view and is seen only at
            // tap time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // relatedStation
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Related relatedStation = mRelatedStation;
        // relatedClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener relatedClickListener = mRelatedClickListener;
        // featureBeltTitleTextColour
        java.lang.String featureBeltTitleTextColour = mFeatureBeltTitleTextColour;
        // relatedPosition
        int relatedPosition = mRelatedPosition;

        // True when the station changed (0x1) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x21L) != 0) {

                // read relatedStation.imageUrl
                java.lang.String relatedStationImageUrl = null;
                // read relatedStation.name
                java.lang.String relatedStationName = null;

                // A null station leaves the URL and name null, and getString still formats the
                // talkback text with a null argument.
                if(relatedStation != null) {
                    // read relatedStation.imageUrl
                    relatedStationImageUrl = relatedStation.imageUrl;
                    // read relatedStation.name
                    relatedStationName = relatedStation.name;
                }
                // talkback description of the related channel
                java.lang.String relatedStationDescription = this.mboundView0.getResources().getString(R.string.talkback_channel_related_channel, relatedStationName);

            if((dirtyFlags & 0x21L) != 0) {
                // View.setContentDescription exists from API level 4, hence this guard.
                if (getBuildSdkInt() >= 4) {
                    this.mboundView0.setContentDescription(relatedStationDescription);
                }
                com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView1, relatedStationImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, relatedStationName);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the image is made clickable, not the whole row.
            this.mboundView1.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs when the colour changed (0x8) or after invalidateAll (0x20), independent of
            // station changes.
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView2, featureBeltTitleTextColour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // relatedStation
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Related relatedStation = mRelatedStation;
        // relatedClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener relatedClickListener = mRelatedClickListener;
        // relatedPosition
        int relatedPosition = mRelatedPosition;
        // relatedClickListener != null
        boolean relatedClickListenerJavaLangObjectNull = false;

        // A null listener turns the tap into a no-op. Otherwise the station and position current
        // at the time of the tap are passed on.
        relatedClickListenerJavaLangObjectNull = (relatedClickListener) != (null);
        if (relatedClickListenerJavaLangObjectNull) {
            relatedClickListener.onItemSelectedListener(relatedPosition, relatedStation);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so there is nothing to react to.
        return false;
    }
}

/*
 * Binds one show-sponsor item: the sponsor image and title, the container background colour and
 * the title text colour, and forwards container taps to a selection listener. Each setter stores
 * its value, sets its own dirty bit, notifies the change and requests a rebind. executeBindings
 * takes and clears the mask under the lock and reruns only the bindings whose masks overlap it.
 * The single click wrapper, with source id 1, leads to _internalCallbackOnClick, which reads the
 * listener, position and sponsor at tap time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.generated.callback.OnClickListener;

public  class ItemChannelShowSponsorBindingImpl extends ItemChannelShowSponsorBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Source id 1, attached to the container; it is the only click source in this layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChannelShowSponsorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the container (the root), slot 1 the image and slot 2 the title. Swapping the
     * order in this call would cast the wrong view.
     */
    private ItemChannelShowSponsorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.imgShowSponsorImage.setTag(null);
        this.lytShowSponsorContainer.setTag(null);
        this.txtShowSponsorTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and each mask tested in executeBindings (0x21,
                // 0x20, 0x22, 0x30) includes it, so a single pass redoes everything.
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
        // Routes each of the five accepted ids to its setter with a cast. An unknown id returns
        // false. A null value for the position id fails when it is unboxed.
        if (223 == variableId) {
            setSponsor((com.valralor.therock.newmvvm.models.MWChannelContentItem.ShowSponsor) variable);
        }
        else if (71 == variableId) {
            setFeatureBlockBackground((java.lang.String) variable);
        }
        else if (214 == variableId) {
            setPosition((int) variable);
        }
        else if (178 == variableId) {
            setSponsorClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (95 == variableId) {
            setFeatureBlockTitleTextColour((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits are 0x1 for the sponsor, 0x2 for the background, 0x4 for the position, 0x8 for
     * the listener and 0x10 for the title colour. Bits 0x4 and 0x8 appear in no mask, since the
     * tap handler reads those fields directly.
     */
    public void setSponsor(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.ShowSponsor Sponsor) {
        this.mSponsor = Sponsor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    public void setFeatureBlockBackground(@Nullable java.lang.String FeatureBlockBackground) {
        this.mFeatureBlockBackground = FeatureBlockBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    public void setSponsorClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener SponsorClickListener) {
        this.mSponsorClickListener = SponsorClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setFeatureBlockTitleTextColour(@Nullable java.lang.String FeatureBlockTitleTextColour) {
        this.mFeatureBlockTitleTextColour = FeatureBlockTitleTextColour;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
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
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.models.MWChannelContentItem.ShowSponsor sponsor = mSponsor;
        java.lang.String featureBlockBackground = mFeatureBlockBackground;
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener sponsorClickListener = mSponsorClickListener;
        java.lang.String featureBlockTitleTextColour = mFeatureBlockTitleTextColour;

        java.lang.String sponsorImageUrl = null;
        java.lang.String sponsorTitle = null;

        // A null sponsor leaves the image URL and title null, and those nulls are still passed to
        // the image helper and the text adapter. Example: if only setFeatureBlockBackground runs
        // after the first pass, the mask is 0x02, so only the 0x22 branch runs and only the
        // background is recoloured.
        if ((dirtyFlags & 0x21L) != 0) {



                if (sponsor != null) {
                    // read sponsor.imageUrl
                    sponsorImageUrl = sponsor.imageUrl;
                    // read sponsor.title
                    sponsorTitle = sponsor.title;
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.imgShowSponsorImage, sponsorImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShowSponsorTitle, sponsorTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click wrapper is final, so it is attached only on a full refresh.
            this.lytShowSponsorContainer.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.lytShowSponsorContainer, featureBlockBackground);
        }
        // Runs when the title colour changes (0x10) or on a full refresh. The colour string goes
        // to MWViewUtils.bindHexColorToTextView as stored.
        if ((dirtyFlags & 0x30L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtShowSponsorTitle, featureBlockTitleTextColour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sponsor
        com.valralor.therock.newmvvm.models.MWChannelContentItem.ShowSponsor sponsor = mSponsor;
        // position
        int position = mPosition;
        // sponsorClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener sponsorClickListener = mSponsorClickListener;
        // sponsorClickListener != null
        boolean sponsorClickListenerJavaLangObjectNull = false;



        // sponsorClickListener != null
        sponsorClickListenerJavaLangObjectNull = (sponsorClickListener) != (null);
        // A null listener makes the tap do nothing. The sponsor passed along may be null.
        if (sponsorClickListenerJavaLangObjectNull) {

            sponsorClickListener.onItemSelectedListener(position, sponsor);
        }
    }

}

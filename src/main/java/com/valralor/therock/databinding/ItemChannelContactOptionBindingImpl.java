/*
 * Binds a contact option icon. The RelativeLayout root and one ImageView receive a drawable, a
 * tint colour, a content description and an end padding chosen by a boolean, and a tap on the icon
 * sends the id and drawable to a listener. Each setter records one bit in mDirtyFlags and requests
 * a rebind. executeBindings swaps the bits out under the lock and updates each view property only
 * when its mask matches. The id and the click listener drive no view, so only the tap callback
 * reads them, at the moment of the tap.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class ItemChannelContactOptionBindingImpl extends ItemChannelContactOptionBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The single click callback, with source id 1, attached to mboundView1 on a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ItemChannelContactOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 gives index 0 to the root RelativeLayout and index 1 to the ImageView,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChannelContactOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views up, since ItemChannelContactOptionBinding declares none, and 0 local
        // fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // mCallback66 must be set before this call because the first pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings (0x40, 0x42, 0x44, 0x50, 0x60), so a
                // full invalidate refreshes the padding, drawable, tint, description and click
                // listener in one pass.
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
        // An unknown id returns false. id and useExpandedPadding are unboxed from the Object, so
        // passing null for either throws a NullPointerException.
        boolean variableSet = true;
        if (143 == variableId) {
            setId((int) variable);
        }
        else if (108 == variableId) {
            setUseExpandedPadding((boolean) variable);
        }
        else if (41 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (97 == variableId) {
            setContactOptionClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (144 == variableId) {
            setFeatureBlockTintColour((String) variable);
        }
        else if (50 == variableId) {
            setTalkBackIcon((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setId(int Id) {
        this.mId = Id;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings; the id only reaches the listener when the
            // icon is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setUseExpandedPadding(boolean UseExpandedPadding) {
        this.mUseExpandedPadding = UseExpandedPadding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setContactOptionClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener ContactOptionClickListener) {
        this.mContactOptionClickListener = ContactOptionClickListener;
        synchronized(this) {
            // Bit 0x8 is likewise never checked in executeBindings, because the listener is read
            // at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockTintColour(@Nullable String FeatureBlockTintColour) {
        this.mFeatureBlockTintColour = FeatureBlockTintColour;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setTalkBackIcon(@Nullable String TalkBackIcon) {
        this.mTalkBackIcon = TalkBackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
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
            // Bits are copied and cleared inside the lock, so changes made during this pass queue
            // the next one.
            mDirtyFlags = 0;
        }
        int id = mId;
        boolean useExpandedPadding = mUseExpandedPadding;
        android.graphics.drawable.Drawable drawable = mDrawable;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener contactOptionClickListener = mContactOptionClickListener;
        java.lang.String featureBlockTintColour = mFeatureBlockTintColour;
        java.lang.String talkBackIcon = mTalkBackIcon;
        float androidViewViewPaddingEndUseExpandedPaddingMboundView1AndroidDimenPaddingExpandedContactOptionsMboundView1AndroidDimenZero = 0;

        long dirtyFlagsFinal = dirtyFlags;
        // Example: setUseExpandedPadding(true) sets 0x2, and 0x2 & 0x42 is non-zero, so the
        // padding is read from R.dimen.padding_expanded_contact_options; false reads R.dimen.zero
        // instead. getDimension returns pixels as a float, which setPaddingEnd applies below.
        if ((dirtyFlagsFinal & 0x42L) != 0) {



                if ((dirtyFlagsFinal & 0x42L) != 0) {
                    // The branch bit (0x100 for true, 0x80 for false) goes into the local copy
                    // only; mDirtyFlags is not touched here.
                    if(useExpandedPadding) {
                            dirtyFlagsFinal |= 0x100L;
                    }
                    else {
                            dirtyFlagsFinal |= 0x80L;
                    }
                }


                    // read useExpandedPadding ? @dimen/padding_expanded_contact_options : @dimen/zero
                    androidViewViewPaddingEndUseExpandedPaddingMboundView1AndroidDimenPaddingExpandedContactOptionsMboundView1AndroidDimenZero = ((useExpandedPadding) ? (mboundView1.getResources().getDimension(R.dimen.padding_expanded_contact_options)) : (mboundView1.getResources().getDimension(R.dimen.zero)));
        }

        if ((dirtyFlagsFinal & 0x60L) != 0) {

            // The content description is set only when getBuildSdkInt reports 4 or higher.
            if(getBuildSdkInt() >= 4) {

                this.mboundView1.setContentDescription(talkBackIcon);
            }
        }
        if ((dirtyFlagsFinal & 0x40L) != 0) {

            // Attached on full passes only, because the callback object never changes; the
            // listener it forwards to is read at tap time.
            this.mboundView1.setOnClickListener(mCallback66);
        }
        if ((dirtyFlagsFinal & 0x42L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView1, androidViewViewPaddingEndUseExpandedPaddingMboundView1AndroidDimenPaddingExpandedContactOptionsMboundView1AndroidDimenZero);
        }
        if ((dirtyFlagsFinal & 0x44L) != 0) {

            // A null drawable is passed on to setImageDrawable too, and the same field is what a
            // tap hands to the listener.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, drawable);
        }
        if ((dirtyFlagsFinal & 0x50L) != 0) {

            // The tint string is passed as it is, null included.
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTintIcon(this.mboundView1, featureBlockTintColour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // id
        int id = mId;
        // drawable
        android.graphics.drawable.Drawable drawable = mDrawable;
        // contactOptionClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener contactOptionClickListener = mContactOptionClickListener;
        // contactOptionClickListener != null
        boolean contactOptionClickListenerJavaLangObjectNull = false;



        // Passes the mId and mDrawable current at tap time, not the values from the last pass. A
        // null listener makes the tap do nothing.
        contactOptionClickListenerJavaLangObjectNull = (contactOptionClickListener) != (null);
        if (contactOptionClickListenerJavaLangObjectNull) {




            contactOptionClickListener.onItemSelectedListener(id, drawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): id
        flag 1 (0x2L): useExpandedPadding
        flag 2 (0x4L): drawable
        flag 3 (0x8L): contactOptionClickListener
        flag 4 (0x10L): featureBlockTintColour
        flag 5 (0x20L): talkBackIcon
        flag 6 (0x40L): null
        flag 7 (0x80L): useExpandedPadding ? @dimen/padding_expanded_contact_options : @dimen/zero
        flag 8 (0x100L): useExpandedPadding ? @dimen/padding_expanded_contact_options : @dimen/zero
    flag mapping end*/
}

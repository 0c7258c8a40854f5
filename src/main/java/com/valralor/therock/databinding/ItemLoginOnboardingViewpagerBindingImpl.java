/*
 * Concrete binding for an onboarding pager page: a root RelativeLayout, the title TextView and an
 * ImageView. One variable, the content, drives all three views. Setting it marks bit 0x1 and
 * schedules a rebind. executeBindings then reads the title and image URL once and applies them
 * together: the title becomes the root's content description and the TextView text, and the URL
 * goes to MWViewUtils.showImageWithGlide for the image view.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLoginOnboardingViewpagerBindingImpl extends ItemLoginOnboardingViewpagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views carry binding tags, so none has to be found by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemLoginOnboardingViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root layout, 1 the title text and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoginOnboardingViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtOnboardingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Both bits fall inside the single mask 0x3, so
                // this triggers the one update block.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A value that is not MWOnboarding.Content throws
        // ClassCastException.
        if (113 == variableId) {
            setContent((com.valralor.therock.newmvvm.models.MWOnboarding.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.valralor.therock.newmvvm.models.MWOnboarding.Content Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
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
            // The bits are taken and cleared under the lock, so a setContent that runs during this
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.models.MWOnboarding.Content content = mContent;
        java.lang.String contentTitle = null;
        java.lang.String contentImageUrl = null;

        // A null content leaves the title and URL null, so the title and description are cleared
        // and the image helper receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.title
                    contentTitle = content.title;
                    // read content.imageUrl
                    contentImageUrl = content.imageUrl;
                }
        }
        // All three views are updated in one block because they depend on the same single
        // variable.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The title doubles as the description of the whole page, for tools that read
                // descriptions aloud.
                this.mboundView0.setContentDescription(contentTitle);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.mboundView2, contentImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOnboardingTitle, contentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
    flag mapping end*/
}

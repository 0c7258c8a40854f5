/*
 * Binds an article entry of a channel list to a container, an image and a title view, and passes
 * taps on the container to a selection listener. Each setter stores its value, raises one bit of
 * mDirtyFlags under the object lock, notifies observers and asks for a rebind. executeBindings
 * then takes and clears those bits in one step and updates only the views that depend on them.
 * Position and click listener drive no view: _internalCallbackOnClick reads them when the
 * container is tapped.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChannelArticleBindingImpl extends ItemChannelArticleBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public ItemChannelArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the inflated tree, and the private constructor
        // reads indices 0 to 2 of that array as container, image and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChannelArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that were only needed to locate these views during mapping.
        this.imgArticleImage.setTag(null);
        this.lytArticleContainer.setTag(null);
        this.txtArticleTitle.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback111 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is built, so the first binding pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x20 is part of every mask in
                // executeBindings and alone forces a full refresh: 0x20 & 0x21, 0x20 & 0x22 and
                // 0x20 & 0x30 are all non-zero.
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
        // Routes a numeric variable id to its typed setter. An id not listed leaves the binding
        // unchanged and returns false, and a value of the wrong type fails at the cast.
        if (99 == variableId) {
            setArticle((com.valralor.therock.newmvvm.models.MWChannelContentItem.Article) variable);
        }
        else if (71 == variableId) {
            setFeatureBlockBackground((java.lang.String) variable);
        }
        else if (214 == variableId) {
            // The Integer is unboxed for setPosition, so a null value for this id throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (194 == variableId) {
            setArticleClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (95 == variableId) {
            setFeatureBlockTitleTextColour((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x1 only falls in mask 0x21, so a new article refreshes image and title and
            // leaves colours and the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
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
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so this rebind changes no view
            // and the new position is seen on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setArticleClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener ArticleClickListener) {
        this.mArticleClickListener = ArticleClickListener;
        synchronized(this) {
            // Bit 0x8 also triggers no view update, because the listener is read when the
            // container is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockTitleTextColour(@Nullable java.lang.String FeatureBlockTitleTextColour) {
        this.mFeatureBlockTitleTextColour = FeatureBlockTitleTextColour;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter called during binding raises a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Article mArticle = this.mArticle;
        java.lang.String mFeatureBlockBackground = this.mFeatureBlockBackground;
        int mPosition = this.mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener mArticleClickListener = this.mArticleClickListener;
        java.lang.String mFeatureBlockTitleTextColour = this.mFeatureBlockTitleTextColour;

        // Each mask joins one variable bit with the full-refresh bit 0x20: 0x21 for the article,
        // 0x22 for background and 0x30 for title colour.
        long dirtyFlagsOrSub0_1 = dirtyFlags & 0x21L;
        java.lang.String imageUrl = null;
        java.lang.String articleTitle = null;
        long dirtyFlagsOrSub2_3 = dirtyFlags & 0x22L;
        long dirtyFlagsOrSub4 = dirtyFlags & 0x30L;

        if (dirtyFlagsOrSub0_1 != 0) {





            // A null article leaves both strings null, and those nulls are still passed to the
            // image helper and the title view.
            if (mArticle != null) {
                // read article.title
                articleTitle = mArticle.title;
                // read article.imageUrl
                imageUrl = mArticle.imageUrl;
            }
        }

        if (dirtyFlagsOrSub0_1 != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.imgArticleImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArticleTitle, articleTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The callback object is fixed for the binding's life, so it is attached only on a
            // full refresh.
            this.lytArticleContainer.setOnClickListener(mCallback111);
        }
        if (dirtyFlagsOrSub2_3 != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.lytArticleContainer, mFeatureBlockBackground);
        }
        if (dirtyFlagsOrSub4 != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtArticleTitle, mFeatureBlockTitleTextColour);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // article
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Article mArticle = this.mArticle;
        // position
        int mPosition = this.mPosition;
        // articleClickListener != null
        boolean mArticleClickListenerJavaLangObjectNull = false;
        // articleClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener mArticleClickListener = this.mArticleClickListener;



        mArticleClickListenerJavaLangObjectNull = (mArticleClickListener) != (null);
        // A tap with no listener is ignored. Fields are read at tap time, so the listener gets the
        // latest values even before a pending rebind runs.
        if (mArticleClickListenerJavaLangObjectNull) {


            mArticleClickListener.onItemSelectedListener(mPosition, mArticle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor got a local field count of
        // 0.
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): featureBlockBackground
        flag 2 (0x4L): position
        flag 3 (0x8L): articleClickListener
        flag 4 (0x10L): featureBlockTitleTextColour
        flag 5 (0x20L): null
    flag mapping end*/
}

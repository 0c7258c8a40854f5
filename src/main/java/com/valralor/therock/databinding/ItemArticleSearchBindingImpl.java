/*
 * Binds one search-result article row: a card holding an image and a title, with a tap that
 * reports the row's position and article to a listener. Each setter stores its value, raises one
 * bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and
 * updates only the views whose inputs changed. The click listener object is made once in the
 * constructor and attached on the first binding pass. The click handler reads the current fields
 * when the tap arrives, not values captured at bind time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valralor.therock.R;

public class ItemArticleSearchBindingImpl extends ItemArticleSearchBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback55;

    public ItemArticleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array indexed 0 to 3, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemArticleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // listeners
        mCallback55 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Invalidating at the end of construction means the first executeBindings pass fills every
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only bit 0x8, and that is enough to refresh
                // everything: executeBindings tests 0x9 for image, title and description and 0x8
                // for the click listener, and 0x8 passes both masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including the position and listener bits that
            // change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (243 == variableId) {
            setArticleItem((com.valralor.therock.newmvvm.models.MWArticleItem) variable);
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
    public void setArticleItem(@Nullable com.valralor.therock.newmvvm.models.MWArticleItem ArticleItem) {
        this.mArticleItem = ArticleItem;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x9 mask, so a new article refreshes image, title and
            // description, while 0x1 & 0x8 is zero and the click listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 matches neither 0x9 nor 0x8, so a new position alters no view; it only
            // matters when the card is next tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setAllChannelsClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener AllChannelsClickListener) {
        this.mAllChannelsClickListener = AllChannelsClickListener;
        synchronized(this) {
            // Like position, bit 0x4 triggers no view update; the listener is looked up when the
            // tap arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // raises its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.models.MWArticleItem articleItem = mArticleItem;
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        java.lang.String articleitemImageUrl = null;
        java.lang.String articleItemTitle = null;
        java.lang.String articleItemTitleBtnTrDesc = null;

        // Example: after only setArticleItem, dirtyFlags is 0x1 and 0x1 & 0x9 is 0x1, so this
        // block runs; after only setPosition it is 0x2 and the block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With no article, the URL and title stay null, and the views below are bound to
                // those nulls rather than keeping the previous row's data.
                if (articleItem != null) {
                    // read articleItem.imageUrl
                    articleitemImageUrl = articleItem.imageUrl;
                    // read articleItem.title
                    articleItemTitle = articleItem.title;
                }


                // content description built from articleItem.title
                articleItemTitleBtnTrDesc = mboundView1.getResources().getString(R.string.talkback_search_station_button, articleItemTitle);
        }
        // Only a full invalidation sets 0x8, so the listener is attached on the first pass and not
        // again on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(articleItemTitleBtnTrDesc);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView2, articleitemImageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, articleItemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // articleItem
        com.valralor.therock.newmvvm.models.MWArticleItem articleItem = mArticleItem;
        // position
        int position = mPosition;
        // allChannelsClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        // allChannelsClickListener != null
        boolean allChannelsClickListenerJavaLangObjectNull = false;



        // A missing listener makes the tap do nothing; position and article are read from the
        // fields at this moment, so the listener gets whatever was last set even if no rebind has
        // run yet.
        allChannelsClickListenerJavaLangObjectNull = (allChannelsClickListener) != (null);
        if (allChannelsClickListenerJavaLangObjectNull) {




            allChannelsClickListener.onItemSelectedListener(position, articleItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observed fields exist and
        // there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleItem
        flag 1 (0x2L): position
        flag 2 (0x4L): allChannelsClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}

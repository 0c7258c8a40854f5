/*
 * Binds one podcast show item to a card layout of seven views and sends its two click targets to a
 * shared item-selected listener. Each setter stores its variable, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock, and
 * it updates only the views tied to the bits it saw. The show's title, description, thumbnail URL
 * and subscribed state are read from the item. The position and the listener are read only when a
 * click arrives, so changing them refreshes no view. setVariable sets the same three variables by
 * numeric id.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * Implements the callback listener interface so that the two click wrappers made in the
 * constructor call back here with source ids 1 and 2.
 */
public class ItemPodcastShowBindingImpl extends ItemPodcastShowBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views tracked by id alone, mapBindings finds every view
        // by its index.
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * mapBindings collects seven views under root into an array indexed 0 to 6, and the private
     * constructor casts each entry to the view type below.
     */
    public ItemPodcastShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPodcastShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once the view has been taken from bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback114 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Starts with a full bind, so the views and click listeners are set before the first
        // display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit and lies in both masks of executeBindings (0x9 and
                // 0x8), so assigning it alone still triggers every view update and the listener
                // attachment.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // went unused; a value of the wrong type throws ClassCastException, and a null Integer for
        // the position fails when it is unboxed.
        boolean variableSet = true;
        if (76 == variableId) {
            setShowItem((com.valralor.therock.newmvvm.models.MWShowItem) variable);
        }
        else if (81 == variableId) {
            setShowPosition((Integer) variable);
        }
        else if (119 == variableId) {
            setClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowItem(@Nullable com.valralor.therock.newmvvm.models.MWShowItem ShowItem) {
        // Only the dirty bit is guarded by the lock; executeBindings copies this field after it
        // has cleared the bits.
        this.mShowItem = ShowItem;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x9, so the next executeBindings reloads the title,
            // description, image, subscribed badge and content descriptions.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setShowPosition(int ShowPosition) {
        this.mShowPosition = ShowPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in no mask of executeBindings, so no view changes; only the next click sees
        // the new position, because it reads mShowPosition directly.
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 likewise drives no view update; a click reads mClickListener at the moment
            // it happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset together under the lock, so a setter that runs during
            // the pass puts its bit into the fresh mDirtyFlags for the next pass instead of losing
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valralor.therock.newmvvm.models.MWShowItem showItem = mShowItem;
        java.lang.String showItemThumbnailImageUrl = null;
        boolean showItemSubscribed = false;
        int showPosition = mShowPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        java.lang.String showItemTitle = null;
        java.lang.String showItemDescription = null;

        java.lang.String showItemSubscribedTalkbackPodcastUnsubscribeButtonShowItemSubscribedTalkbackPodcastSubscribeButtonMboundView6AndroidStringTalkbackPodcastUnsubscribeButtonMboundView6AndroidStringTalkbackPodcastSubscribeButtonShowItemTitleJavaLangStringShowItemTitle = null;
        int showItemSubscribedViewVISIBLEViewGONE = 0;

        // Mask 0x9 means showItem (0x1) or full bind (0x8). For example, setShowItem after the
        // first bind leaves 0x1: 0x1 & 0x9 is nonzero, so the item views refresh, while 0x1 & 0x8
        // is zero, so the click listeners stay as they were attached.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the locals at their defaults (title, description and URL
                // null, subscribed false), so the badge hides and the subscribe wording is used.
                if (showItem != null) {
                    // read showItem.thumbnailImageUrl
                    showItemThumbnailImageUrl = showItem.thumbnailImageUrl;
                    // read showItem.description
                    showItemDescription = showItem.description;
                    // read showItem.title
                    showItemTitle = showItem.title;
                    // read showItem.subscribed
                    showItemSubscribed = showItem.subscribed;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(showItemSubscribed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read showItem.subscribed ? @string/talkback_podcast_unsubscribe_button : @string/talkback_podcast_subscribe_button
                showItemSubscribedTalkbackPodcastUnsubscribeButtonShowItemSubscribedTalkbackPodcastSubscribeButtonMboundView6AndroidStringTalkbackPodcastUnsubscribeButtonMboundView6AndroidStringTalkbackPodcastSubscribeButtonShowItemTitleJavaLangStringShowItemTitle = ((showItemSubscribed) ? (mboundView6.getResources().getString(R.string.talkback_podcast_unsubscribe_button, showItemTitle)) : (mboundView6.getResources().getString(R.string.talkback_podcast_subscribe_button, showItemTitle)));
                // read showItem.subscribed ? View.VISIBLE : View.GONE
                showItemSubscribedViewVISIBLEViewGONE = ((showItemSubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() returns 4 or more; the
            // image, texts and visibility below are set either way.
            if(getBuildSdkInt() >= 4) {

                this.mboundView1.setContentDescription(showItemTitle);
                // mboundView6 gets the unsubscribe string when the show is subscribed and the
                // subscribe string otherwise, each formatted with the show title.
                this.mboundView6.setContentDescription(showItemSubscribedTalkbackPodcastUnsubscribeButtonShowItemSubscribedTalkbackPodcastSubscribeButtonMboundView6AndroidStringTalkbackPodcastUnsubscribeButtonMboundView6AndroidStringTalkbackPodcastSubscribeButtonShowItemTitleJavaLangStringShowItemTitle);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.mboundView2, showItemThumbnailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, showItemDescription);
            // mboundView5 is VISIBLE only for a subscribed show and GONE otherwise, so it takes no
            // layout space when hidden.
            this.mboundView5.setVisibility(showItemSubscribedViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full bind; they stay correct after later changes
        // because the callbacks read the current fields when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback113);
            this.mboundView6.setOnClickListener(mCallback114);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the listener, position and item at click time, so it reports the values
        // last set, even if no rebind has run since.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // showPosition
                int showPosition = mShowPosition;
                // showItem
                com.valralor.therock.newmvvm.models.MWShowItem showItem = mShowItem;



                // A null listener makes the click do nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onItemSelectedListener(showPosition, showItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // showPosition
                int showPosition = mShowPosition;
                // showItem
                com.valralor.therock.newmvvm.models.MWShowItem showItem = mShowItem;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // A click on mboundView6 goes to onMoreClickListener instead of
                    // onItemSelectedListener, with the same position and item.
                    clickListener.onMoreClickListener(showPosition, showItem);
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback113;
    @Nullable
    private final View.OnClickListener mCallback114;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showItem
        flag 1 (0x2L): showPosition
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): showItem.subscribed is false
        flag 5 (0x20L): showItem.subscribed is true
        flag 6 (0x40L): @string/talkback_podcast_subscribe_button
        flag 7 (0x80L): @string/talkback_podcast_unsubscribe_button
    flag mapping end*/
}

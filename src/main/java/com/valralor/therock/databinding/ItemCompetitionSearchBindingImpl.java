/*
 * Fills a competition search card from a competition item. Its image and title go into an image
 * view and a text view, a talkback string built from the title becomes the inner layout's content
 * description, and a tap on the card reports the row position and item to a selection listener.
 * Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the object lock and refreshes only what they cover. Bit 0x8 is the
 * full-rebind bit, set by invalidateAll, and it alone attaches the click callback.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;

public class ItemCompetitionSearchBindingImpl extends ItemCompetitionSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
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
    private final android.view.View.OnClickListener mCallback62;

    /**
     * Maps four views from the layout: indices 0 to 3 are the card, inner layout, image and title,
     * as the private constructor reads them.
     */
    public ItemCompetitionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCompetitionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0). The views are kept in private fields, their tags are cleared,
        // and invalidateAll runs only after the callback is built, so the first bind can attach
        // it.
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
        mCallback62 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which is part of both 0xc checks and the 0x8 check, so every
                // view is refreshed and the click callback is attached.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; a value of the wrong type for a matched id fails the cast.
        if (214 == variableId) {
            setPosition((int) variable);
        }
        else if (196 == variableId) {
            setAllChannelsClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (165 == variableId) {
            setCompetitionItem((com.valralor.therock.newmvvm.models.MWCompetitionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by no mask in executeBindings; the position only matters when the card is
     * tapped.
     */
    public void setPosition(int POSITION) {
        this.mPosition = POSITION;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    /**
     * Bit 0x2 also changes no view; the listener is read at tap time.
     */
    public void setAllChannelsClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener ALLCHANNELSCLICKLISTENER) {
        this.mAllChannelsClickListener = ALLCHANNELSCLICKLISTENER;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is the only setter bit that makes executeBindings update views.
     */
    public void setCompetitionItem(@Nullable com.valralor.therock.newmvvm.models.MWCompetitionItem COMPETITIONITEM) {
        this.mCompetitionItem = COMPETITIONITEM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    /**
     * Returns false because there are no observable fields to watch.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter racing with the bind is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        com.valralor.therock.newmvvm.models.MWCompetitionItem competitionItem = mCompetitionItem;
        java.lang.String stringValueRepCompetitionItemTitle = null;
        java.lang.String repMboundView1ResourcesGetStringRStringTalkbackSearchStationButtonString = null;
        java.lang.String stringValueRepCompetitionItemImageUrl = null;

        // Mask 0xc is the item bit 0x4 or the full bit 0x8. Example: after setCompetitionItem
        // alone the flags are 0x4; 0x4 & 0xc is nonzero, so text, image and description refresh,
        // but 0x4 & 0x8 is 0, so the click listener is not set again.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null item leaves the title and image URL null, and the talkback string is
                // formatted with a null title.
                if (competitionItem != null) {
                    // read competitionItem.title
                    stringValueRepCompetitionItemTitle = competitionItem.title;
                    // read competitionItem.imageUrl
                    stringValueRepCompetitionItemImageUrl = competitionItem.imageUrl;
                }


                // read mboundView1.getResources().getString(R.string.talkback_search_station_button, competitionItem.title)
                repMboundView1ResourcesGetStringRStringTalkbackSearchStationButtonString = mboundView1.getResources().getString(R.string.talkback_search_station_button, stringValueRepCompetitionItemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click callback goes on the card root, while the content description goes on the
            // inner layout.
            this.mboundView0.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(repMboundView1ResourcesGetStringRStringTalkbackSearchStationButtonString);
            }
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithLollyPlaceholder(this.mboundView2, stringValueRepCompetitionItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueRepCompetitionItemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // allChannelsClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener allChannelsClickListener = mAllChannelsClickListener;
        // competitionItem
        com.valralor.therock.newmvvm.models.MWCompetitionItem competitionItem = mCompetitionItem;
        // allChannelsClickListener != null
        boolean allChannelsClickListenerJavaLangObjectNull = false;



        // Position, listener and item are the values held at tap time; with no listener the tap is
        // dropped.
        allChannelsClickListenerJavaLangObjectNull = (allChannelsClickListener) != (null);
        if (allChannelsClickListenerJavaLangObjectNull) {




            allChannelsClickListener.onItemSelectedListener(position, competitionItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): allChannelsClickListener
        flag 2 (0x4L): competitionItem
        flag 3 (0x8L): null
    flag mapping end*/
}

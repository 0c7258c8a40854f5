/*
 * Binds one podcast episode row. The setters store an MWPodcastItem, its list position and a
 * RecyclerAdapterItemSelectedListener, set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes the item's
 * title, description, dates, thumbnail and download state into the eleven captured views. Two
 * click callbacks, one on the row card and one on the download image, read the current position,
 * item and listener at click time and hand them to the listener. The constructor captures all
 * views and callbacks before calling invalidateAll, so the first binding pass finds every field
 * set.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public class ItemPodcastEpisodeBindingImpl extends ItemPodcastEpisodeBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null because the layout has no included layouts and no views bound
     * only by id, so mapBindings collects just the tagged views.
     */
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
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Both callbacks are created once in the constructor, with source ids 1 and 2;
     * _internalCallbackOnClick uses those ids to tell a card click from a download-image click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    /**
     * mapBindings gathers the 11 bound views of root, indices 0 to 10, into an array that the
     * private constructor unpacks by index.
     */
    public ItemPodcastEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPodcastEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once it is captured; setRootTag then gives the root this
        // binding as its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback107 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass: with only flag 0x8 set, executeBindings both wires the
        // click listeners and fills all views from the item, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the all-ones starting value and any pending
                // per-variable bits are replaced by the single 0x8 bit. That is enough because
                // every view-updating check in executeBindings tests a mask that contains 0x8 (0xc
                // = 0x4 | 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including a bit set by a setter whose change touches
        // no view.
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
        // Variable ids route to the typed setters, and an unlisted id returns false. The value for
        // 162 must be a non-null Integer, because the cast unboxes it; any other value must match
        // its setter's type or the cast throws.
        if (162 == variableId) {
            setPodcastPosition((int) variable);
        }
        else if (119 == variableId) {
            setClickListener((MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (77 == variableId) {
            setPodcastItem((com.valralor.therock.newmvvm.models.MWPodcastItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position matters only at click time: its bit 0x1 is not tested in executeBindings, so a
     * change redraws nothing, yet the next click reports the new value.
     */
    @Override
    public void setPodcastPosition(int PodcastPosition) {
        this.mPodcastPosition = PodcastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is likewise never tested when binding; the listener is read only when a click
     * arrives, so a new or null listener needs no redraw.
     */
    @Override
    public void setClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside the 0xc mask, so a new item, or null, repaints every data view on the
     * next pass.
     */
    @Override
    public void setPodcastItem(@Nullable com.valralor.therock.newmvvm.models.MWPodcastItem PodcastItem) {
        this.mPodcastItem = PodcastItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits for a later pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int podcastPosition = mPodcastPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        java.lang.String downloadButtonContentDescription = null;
        int podcastItemDownloadedVisibility = 0;
        java.lang.String podcastItemDurationFormatted = null;
        com.valralor.therock.newmvvm.models.MWPodcastItem podcastItem = mPodcastItem;
        java.lang.String podcastItemTitle = null;
        int podcastItemDownloadingVisibility = 0;
        java.lang.String podcastItemPubDateFormatted = null;
        java.lang.String podcastItemThumbnailImageUrl = null;
        java.lang.String podcastItemDescription = null;
        boolean podcastItemDownloaded = false;
        boolean podcastItemDownloading = false;

        // Runs for a new item (0x4) or a full invalidation (0x8). With a null item all strings
        // stay null and both booleans stay false, so the texts are cleared, both downloaded
        // markers and the downloading indicator become GONE, and the download-button description
        // is used.
        if ((dirtyFlags & 0xcL) != 0) {



                if (podcastItem != null) {
                    // read podcastItem.durationFormatted
                    podcastItemDurationFormatted = podcastItem.durationFormatted;
                    // read podcastItem.downloaded
                    podcastItemDownloaded = podcastItem.downloaded;
                    // read podcastItem.title
                    podcastItemTitle = podcastItem.title;
                    // read podcastItem.downloading
                    podcastItemDownloading = podcastItem.downloading;
                    // read podcastItem.pubDateFormatted
                    podcastItemPubDateFormatted = podcastItem.pubDateFormatted;
                    // read podcastItem.thumbnailImageUrl
                    podcastItemThumbnailImageUrl = podcastItem.thumbnailImageUrl;
                    // read podcastItem.description
                    podcastItemDescription = podcastItem.description;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(podcastItemDownloaded) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(podcastItemDownloading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read podcastItem.downloaded ? View.VISIBLE : View.GONE
                podcastItemDownloadedVisibility = podcastItemDownloaded ? android.view.View.VISIBLE : android.view.View.GONE;
                // read podcastItem.downloaded ? @string/talkback_toolbar_remove_button : @string/talkback_toolbar_download_button
                downloadButtonContentDescription = podcastItemDownloaded ? mboundView10.getResources().getString(R.string.talkback_toolbar_remove_button) : mboundView10.getResources().getString(R.string.talkback_toolbar_download_button);
                // read podcastItem.downloading ? View.VISIBLE : View.GONE
                podcastItemDownloadingVisibility = podcastItemDownloading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full invalidation, since the two callback objects never
        // change; they read the latest fields when fired.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback106);
            this.mboundView10.setOnClickListener(mCallback107);
        }
        // Example: downloaded = true and downloading = false make mboundView8 and mboundView9
        // VISIBLE, make mboundView3 GONE and give mboundView10 the remove-button string as its
        // description. Downloaded = false and downloading = true give the download-button string
        // and the reverse visibilities.
        if ((dirtyFlags & 0xcL) != 0) {

            // Content descriptions are set only when the build SDK level is at least 4; the row
            // container takes the episode title as its description.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(podcastItemTitle);
                this.mboundView10.setContentDescription(downloadButtonContentDescription);
            }
            // Thumbnail loading is left to MWViewUtils with the item's URL, which is null when no
            // item is bound.
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.mboundView2, podcastItemThumbnailImageUrl);
            this.mboundView3.setVisibility(podcastItemDownloadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, podcastItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, podcastItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, podcastItemPubDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, podcastItemDurationFormatted);
            this.mboundView8.setVisibility(podcastItemDownloadedVisibility);
            this.mboundView9.setVisibility(podcastItemDownloadedVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 comes from the download image (mCallback107) and 1 from the card
        // (mCallback106); any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
                int podcastPosition = mPodcastPosition;
                com.valralor.therock.newmvvm.models.MWPodcastItem podcastItem = mPodcastItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // With no listener set, the click is dropped.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // A download-image click is reported as a "more" click, carrying the same
                    // position and item as a row selection.
                    clickListener.onMoreClickListener(podcastPosition, podcastItem);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
                int podcastPosition = mPodcastPosition;
                com.valralor.therock.newmvvm.models.MWPodcastItem podcastItem = mPodcastItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Position and item are read when the click happens, so a value set after the
                    // last binding pass is still what the listener receives.
                    clickListener.onItemSelectedListener(podcastPosition, podcastItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): podcastPosition
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): podcastItem
        flag 3 (0x8L): null
    flag mapping end*/
}

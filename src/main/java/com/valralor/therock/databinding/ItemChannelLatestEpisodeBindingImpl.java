/*
 * Binds one latest-episode row to its views. Each setter stores a value, marks its bit in a dirty
 * mask and requests a rebind. A later executeBindings pass writes to the views only the parts
 * whose bits are set. The episode supplies the title, duration, date, image URL and a spoken
 * description, and three colour strings style the background and the texts. Position and the click
 * listener are never written to views; one click handler on the root reads them, with the episode,
 * when the row is tapped. The constructor ends by marking everything dirty, so the first pass
 * fills every view.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * Implements the click listener interface so that the wrapper created in the constructor calls
 * back into _internalCallbackOnClick on this object.
 */
public class ItemChannelLatestEpisodeBindingImpl extends ItemChannelLatestEpisodeBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null, so mapBindings finds views only through their layout tags,
     * with no included layouts.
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemChannelLatestEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five views into an array indexed 0 to 4, and the private constructor
        // depends on that order: 0 is the root layout, 1 the image, 2 the title text, 3 the date
        // text and 4 the duration text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChannelLatestEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the observed-field count, which matches onFieldChange never reacting to
        // anything.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once this object holds a reference to it.
        this.imgLatestEpisodeImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtLatestEpisodeDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first pass (bit 0x40) attaches that
        // listener to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x40, so this
                // bit alone selects all blocks. It also replaces the all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and true again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each id to its setter, and each setter passes the same id to notifyPropertyChanged.
        // An unknown id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException; position is unboxed, so null there throws NullPointerException.
        boolean variableSet = true;
        if (64 == variableId) {
            setLatestEpisode((com.valralor.therock.newmvvm.models.MWChannelContentItem.LatestEpisode) variable);
        }
        else if (214 == variableId) {
            setPosition((int) variable);
        }
        else if (21 == variableId) {
            setEpisodeClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (71 == variableId) {
            setFeatureBlockBackground((java.lang.String) variable);
        }
        else if (95 == variableId) {
            setFeatureBlockTitleTextColour((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setFeatureBlockSubtitleTextColour((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLatestEpisode(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.LatestEpisode LatestEpisode) {
        this.mLatestEpisode = LatestEpisode;
        synchronized(this) {
            // Bit 0x1 drives the text, image and description block. For example, a mask of 0x1
            // matches 0x41 but not 0x48, 0x50 or 0x60, so the colours are left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No block in executeBindings tests 0x2. The new position is read only when the row is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    public void setEpisodeClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener EpisodeClickListener) {
        this.mEpisodeClickListener = EpisodeClickListener;
        synchronized(this) {
            // Bit 0x4 also triggers no view update, because the listener is looked up again on
            // each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setFeatureBlockBackground(@Nullable java.lang.String FeatureBlockBackground) {
        this.mFeatureBlockBackground = FeatureBlockBackground;
        synchronized(this) {
            // Bit 0x8 reapplies only the root background, since 0x8 & 0x48 is nonzero and 0x8
            // misses every other mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setFeatureBlockTitleTextColour(@Nullable java.lang.String FeatureBlockTitleTextColour) {
        this.mFeatureBlockTitleTextColour = FeatureBlockTitleTextColour;
        synchronized(this) {
            // Bit 0x10 recolours the title text only.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setFeatureBlockSubtitleTextColour(@Nullable java.lang.String FeatureBlockSubtitleTextColour) {
        this.mFeatureBlockSubtitleTextColour = FeatureBlockSubtitleTextColour;
        synchronized(this) {
            // Bit 0x20 recolours both the duration text and the date text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps a single pass consistent even if a setter replaces
        // them at the same time.
        com.valralor.therock.newmvvm.models.MWChannelContentItem.LatestEpisode latestEpisode = mLatestEpisode;
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener episodeClickListener = mEpisodeClickListener;
        java.lang.String featureBlockBackground = mFeatureBlockBackground;
        java.lang.String featureBlockTitleTextColour = mFeatureBlockTitleTextColour;
        java.lang.String featureBlockSubtitleTextColour = mFeatureBlockSubtitleTextColour;
        java.lang.String latestEpisodeDate = null;
        java.lang.String latestEpisodeTitle = null;
        java.lang.String latestEpisodeDuration = null;
        java.lang.String latestEpisodeImage = null;
        java.lang.String talkbackLatestEpisode = null;

        // With a null episode all four strings stay null, so the views are cleared and the
        // description is still built, with a null title and date.
        if ((dirtyFlags & 0x41L) != 0) {
            if (latestEpisode != null) {
                // read latestEpisode.publishDate
                latestEpisodeDate = latestEpisode.publishDate;
                // read latestEpisode.title
                latestEpisodeTitle = latestEpisode.title;
                // read latestEpisode.durationFormatted
                latestEpisodeDuration = latestEpisode.durationFormatted;
                // read latestEpisode.imageUrl
                latestEpisodeImage = latestEpisode.imageUrl;
            }

            // read @string/talkback_channel_latest_podcast
            talkbackLatestEpisode = this.mboundView0.getResources().getString(R.string.talkback_channel_latest_podcast, latestEpisodeTitle, latestEpisodeDate);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.mboundView0, featureBlockBackground);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView2, featureBlockTitleTextColour);
        }
        // The subtitle colour is shared by the duration and date texts.
        if ((dirtyFlags & 0x60L) != 0) {
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView4, featureBlockSubtitleTextColour);
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtLatestEpisodeDate, featureBlockSubtitleTextColour);
        }
        // Uses the same mask as the read block above, so the values just read are the ones written
        // here.
        if ((dirtyFlags & 0x41L) != 0) {
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.imgLatestEpisodeImage, latestEpisodeImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, latestEpisodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, latestEpisodeDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLatestEpisodeDate, latestEpisodeDate);
            // The content description is set only when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(talkbackLatestEpisode);
            }
        }
        // Only a full invalidation attaches the listener. The wrapper delegates to this object, so
        // a later listener change needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // episodeClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener episodeClickListener = mEpisodeClickListener;
        // latestEpisode
        com.valralor.therock.newmvvm.models.MWChannelContentItem.LatestEpisode latestEpisode = mLatestEpisode;
        // position
        int position = mPosition;
        // episodeClickListener != null
        boolean episodeClickListenerJavaLangObjectNull = false;

        // Runs on root clicks through mCallback1, after copying the fields into locals. A null
        // listener means the click is ignored. Otherwise the listener receives the position and
        // the episode as they stand at click time, and the episode may be null.
        episodeClickListenerJavaLangObjectNull = (episodeClickListener) != (null);
        if (episodeClickListenerJavaLangObjectNull) {
            episodeClickListener.onItemSelectedListener(position, latestEpisode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): latestEpisode
        flag 1 (0x2L): position
        flag 2 (0x4L): episodeClickListener
        flag 3 (0x8L): featureBlockBackground
        flag 4 (0x10L): featureBlockTitleTextColour
        flag 5 (0x20L): featureBlockSubtitleTextColour
        flag 6 (0x40L): null
    flag mapping end*/
}

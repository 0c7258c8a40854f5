/*
 * Binds one "more episode" row. Setters store a value, flag a bit in mDirtyFlags and request a
 * rebind, and executeBindings then refreshes only the groups of views whose bits are set. The
 * episode fills the title, duration, date, image and spoken description, and three colour strings
 * tint the background and texts. The position and listener stay off the views and are read by the
 * root click handler when the row is tapped. Construction sets the full-refresh bit, so the first
 * pass fills everything and attaches the click handler.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * Receives root clicks from the wrapper made in the constructor through _internalCallbackOnClick.
 */
public class ItemChannelMoreEpisodeBindingImpl extends ItemChannelMoreEpisodeBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * With no include table and no id table, views are found only by their layout tags.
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
    private final android.view.View.OnClickListener mCallback2;

    public ItemChannelMoreEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected, at index 0 the root layout, 1 the image, 2 the title, 3 the
        // date and 4 the duration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChannelMoreEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are passed, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on every bound view after its reference is kept.
        this.imgMoreEpisodeImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtMoreEpisodeDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback2 exists, since the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x40, a bit that every test in executeBindings
                // includes, so one pass refreshes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting, from a setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes ids to setters, matching the ids they report through notifyPropertyChanged.
        // Unknown ids return false with no effect. Casting a null to int for position throws
        // NullPointerException.
        boolean variableSet = true;
        if (214 == variableId) {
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
        else if (62 == variableId) {
            setMoreEpisode((com.valralor.therock.newmvvm.models.MWChannelContentItem.MoreEpisode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No test in executeBindings uses bit 0x1, so position only matters at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    public void setEpisodeClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener EpisodeClickListener) {
        this.mEpisodeClickListener = EpisodeClickListener;
        synchronized(this) {
            // Bit 0x2 is likewise never tested, and the listener is fetched on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setFeatureBlockBackground(@Nullable java.lang.String FeatureBlockBackground) {
        this.mFeatureBlockBackground = FeatureBlockBackground;
        synchronized(this) {
            // 0x4 & 0x44 is nonzero, so only the root background is recoloured.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setFeatureBlockTitleTextColour(@Nullable java.lang.String FeatureBlockTitleTextColour) {
        this.mFeatureBlockTitleTextColour = FeatureBlockTitleTextColour;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x48, which recolours the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setFeatureBlockSubtitleTextColour(@Nullable java.lang.String FeatureBlockSubtitleTextColour) {
        this.mFeatureBlockSubtitleTextColour = FeatureBlockSubtitleTextColour;
        synchronized(this) {
            // Bit 0x10 matches mask 0x50, which recolours both the duration and the date.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setMoreEpisode(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.MoreEpisode MoreEpisode) {
        this.mMoreEpisode = MoreEpisode;
        synchronized(this) {
            // Bit 0x20 matches 0x60 in two blocks, so the episode's text, image and description
            // are refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask together means a concurrent setter's bit survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the whole pass sees one set of values.
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener episodeClickListener = mEpisodeClickListener;
        java.lang.String featureBlockBackground = mFeatureBlockBackground;
        java.lang.String featureBlockTitleTextColour = mFeatureBlockTitleTextColour;
        java.lang.String featureBlockSubtitleTextColour = mFeatureBlockSubtitleTextColour;
        com.valralor.therock.newmvvm.models.MWChannelContentItem.MoreEpisode moreEpisode = mMoreEpisode;
        java.lang.String moreEpisodeImage = null;
        java.lang.String moreEpisodeDate = null;
        java.lang.String moreEpisodeDuration = null;
        java.lang.String moreEpisodeTitle = null;
        java.lang.String talkbackMoreEpisode = null;

        // A null episode leaves all four strings null, which clears the views. The description
        // resource is formatted with the title and date even then.
        if ((dirtyFlags & 0x60L) != 0) {
            if (moreEpisode != null) {
                // read moreEpisode.durationFormatted
                moreEpisodeDuration = moreEpisode.durationFormatted;
                // read moreEpisode.title
                moreEpisodeTitle = moreEpisode.title;
                // read moreEpisode.publishDate
                moreEpisodeDate = moreEpisode.publishDate;
                // read moreEpisode.imageUrl
                moreEpisodeImage = moreEpisode.imageUrl;
            }

            // read @string/talkback_channel_latest_podcast
            talkbackMoreEpisode = this.mboundView0.getResources().getString(R.string.talkback_channel_latest_podcast, moreEpisodeTitle, moreEpisodeDate);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.mboundView0, featureBlockBackground);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView2, featureBlockTitleTextColour);
        }
        // The duration and date views share the subtitle colour.
        if ((dirtyFlags & 0x50L) != 0) {
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.mboundView4, featureBlockSubtitleTextColour);
                    com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtMoreEpisodeDate, featureBlockSubtitleTextColour);
        }
        // Matches the read block's mask, so these writes use the values just computed.
        if ((dirtyFlags & 0x60L) != 0) {
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.imgMoreEpisodeImage, moreEpisodeImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moreEpisodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, moreEpisodeDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMoreEpisodeDate, moreEpisodeDate);
            // The description is applied only when the build SDK value is 4 or more.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(talkbackMoreEpisode);
            }
        }
        // Attached only on a full refresh. The wrapper calls back into this object, so swapping
        // the listener later needs no new attach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // episodeClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener episodeClickListener = mEpisodeClickListener;
        // position
        int position = mPosition;
        // moreEpisode
        com.valralor.therock.newmvvm.models.MWChannelContentItem.MoreEpisode moreEpisode = mMoreEpisode;
        // episodeClickListener != null
        boolean episodeClickListenerJavaLangObjectNull = false;

        // Reads the listener, position and episode at click time. If no listener is set, the click
        // does nothing; otherwise the listener gets the current position and a possibly null
        // episode.
        episodeClickListenerJavaLangObjectNull = (episodeClickListener) != (null);
        if (episodeClickListenerJavaLangObjectNull) {
            episodeClickListener.onItemSelectedListener(position, moreEpisode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): episodeClickListener
        flag 2 (0x4L): featureBlockBackground
        flag 3 (0x8L): featureBlockTitleTextColour
        flag 4 (0x10L): featureBlockSubtitleTextColour
        flag 5 (0x20L): moreEpisode
        flag 6 (0x40L): null
    flag mapping end*/
}

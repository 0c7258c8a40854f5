/*
 * Declares the typed views and bindable values of an audio item layout, and leaves the setters to
 * a subclass, which must mark each change for rebinding. The image and title views are handed in
 * by the subclass constructor and are fixed from then on. The static inflate and bind methods
 * create or attach a binding for the item_channel_audio layout, and the overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgRectAudioImage;
    @NonNull
    public final TextView txtAudioTitle;
    /**
     * These fields are written only by the subclass setters. The getters return them as last set,
     * which can be ahead of what the views show until a rebind runs.
     */
    @Bindable
    protected MWChannelContentItem.Audio mAudio;
    @Bindable
    protected int mPosition;
    @Bindable
    protected String mFeatureBlockBackground;
    @Bindable
    protected String mFeatureBlockTitleTextColour;
    @Bindable
    protected String mFeatureBlockSubtitleTextColour;
    @Bindable
    protected MWViewUtils.RecyclerAdapterItemSelectedListener mAudioClickListener;
    /**
     * The local field count is how many observable fields the binding tracks.
     */
    protected ItemChannelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRectAudioImage, TextView txtAudioTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRectAudioImage = imgRectAudioImage;
        this.txtAudioTitle = txtAudioTitle;
    }
    public abstract void setAudio(@Nullable MWChannelContentItem.Audio audio);
    @Nullable
    public MWChannelContentItem.Audio getAudio() {
        return mAudio;
    }
    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setFeatureBlockBackground(@Nullable String featureBlockBackground);
    @Nullable
    public String getFeatureBlockBackground() {
        return mFeatureBlockBackground;
    }
    public abstract void setFeatureBlockTitleTextColour(@Nullable String featureBlockTitleTextColour);
    @Nullable
    public String getFeatureBlockTitleTextColour() {
        return mFeatureBlockTitleTextColour;
    }
    public abstract void setFeatureBlockSubtitleTextColour(@Nullable String featureBlockSubtitleTextColour);
    @Nullable
    public String getFeatureBlockSubtitleTextColour() {
        return mFeatureBlockSubtitleTextColour;
    }
    public abstract void setAudioClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener audioClickListener);
    @Nullable
    public MWViewUtils.RecyclerAdapterItemSelectedListener getAudioClickListener() {
        return mAudioClickListener;
    }
    @NonNull
    public static ItemChannelAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout
        // parameters, and the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChannelAudioBinding>inflateInternal(inflater, R.layout.item_channel_audio, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChannelAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the item gets no container layout parameters and is not attached.
        return ViewDataBinding.<ItemChannelAudioBinding>inflateInternal(inflater, R.layout.item_channel_audio, null, false, component);
    }
    public static ItemChannelAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChannelAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast presumes the view was inflated from item_channel_audio, the layout id passed to
        // bind.
        return (ItemChannelAudioBinding)bind(component, view, R.layout.item_channel_audio);
    }
}

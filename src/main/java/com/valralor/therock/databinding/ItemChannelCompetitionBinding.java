/*
 * Declares three typed views and the bindable values of a competition item layout: a competition,
 * a position, two colour strings and a selection listener. Each value has a concrete getter
 * reading its protected field and an abstract setter, so a subclass decides how a change reaches
 * the views. The view fields are fixed at construction. The static inflate and bind methods build
 * or attach a binding for the item_channel_competition layout, and overloads without a component
 * use DataBindingUtil's default component.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelCompetitionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCompetitionImage;
    @NonNull
    public final LinearLayout lytCompetitionContainer;
    @NonNull
    public final TextView txtCompetitionTitle;
    /**
     * The getters return these fields as last written by the subclass setters, and until a rebind
     * runs the views may still show older values.
     */
    @Bindable
    protected MWChannelContentItem.Competition mCompetition;
    @Bindable
    protected int mPosition;
    @Bindable
    protected String mFeatureBlockBackground;
    @Bindable
    protected String mFeatureBlockTitleTextColour;
    @Bindable
    protected MWViewUtils.RecyclerAdapterItemSelectedListener mCompetitionClickListener;
    /**
     * The views arrive in the order image, container, title and are stored once, and nothing in
     * this class reassigns them.
     */
    protected ItemChannelCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCompetitionImage, LinearLayout lytCompetitionContainer, TextView txtCompetitionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCompetitionImage = imgCompetitionImage;
        this.lytCompetitionContainer = lytCompetitionContainer;
        this.txtCompetitionTitle = txtCompetitionTitle;
    }
    /**
     * Setters are abstract so the subclass can record which value changed before a rebind.
     */
    public abstract void setCompetition(@Nullable MWChannelContentItem.Competition competition);
    @Nullable
    public MWChannelContentItem.Competition getCompetition() {
        return mCompetition;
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
    public abstract void setCompetitionClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener competitionClickListener);
    @Nullable
    public MWViewUtils.RecyclerAdapterItemSelectedListener getCompetitionClickListener() {
        return mCompetitionClickListener;
    }
    @NonNull
    public static ItemChannelCompetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot have their LayoutInflater meaning: root gives layout parameters,
        // and the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelCompetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChannelCompetitionBinding>inflateInternal(inflater, R.layout.item_channel_competition, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChannelCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelCompetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the item gets no container layout parameters and is not attached.
        return ViewDataBinding.<ItemChannelCompetitionBinding>inflateInternal(inflater, R.layout.item_channel_competition, null, false, component);
    }
    public static ItemChannelCompetitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChannelCompetitionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast presumes the view was inflated from item_channel_competition, the layout id
        // passed to bind.
        return (ItemChannelCompetitionBinding)bind(component, view, R.layout.item_channel_competition);
    }
}

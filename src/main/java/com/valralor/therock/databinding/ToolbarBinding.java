/*
 * Declares the view handles and bindable state for R.layout.toolbar. A subclass constructor sets
 * eight public views once. Twelve bindable fields cover the activity, several boolean switches,
 * the current MWStationItem, a favourite listener, colour and logo strings, and a talkback header.
 * The static inflate and bind methods resolve to ViewDataBinding.inflateInternal or bind with that
 * layout id, falling back to DataBindingUtil.getDefaultComponent() when no component is given.
 * Setters are abstract, so a subclass decides how a new value reaches the views, while each getter
 * returns its stored field.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageView imgRovaLogoOrange;
    @NonNull
    public final ImageView imgRovaLogoWhite;
    @NonNull
    public final ImageView imgStationLogo;
    @NonNull
    public final RelativeLayout lytWhiteRovaLogoContainer;
    @NonNull
    public final Toolbar tlbMain;
    @NonNull
    public final View vwChannelKeyline;
    @NonNull
    public final View vwMainKeyline;
    @Bindable
    protected MWRadioActivity mActivity;
    /**
     * The boolean flags start false, so their getters report false until a setter runs.
     */
    @Bindable
    protected boolean mShowBackBtn;
    @Bindable
    protected boolean mMainToolbarVisible;
    @Bindable
    protected MWStationItem mStationItem;
    /**
     * The listener type is nested in MWViewUtils; it is held as given and handed back by
     * getAddToFavClickListener.
     */
    @Bindable
    protected MWViewUtils.OnAddToFavouriteListener mAddToFavClickListener;
    /**
     * Colour, logo and header values are kept as strings; how they are parsed or loaded is left to
     * the subclass.
     */
    @Bindable
    protected String mStationColor;
    @Bindable
    protected boolean mIsAllStations;
    @Bindable
    protected boolean mIsRecentlyPlayed;
    @Bindable
    protected boolean mShowOrangeRovaLogo;
    @Bindable
    protected String mTalkbackMainHeader;
    @Bindable
    protected String mRovaLogo;
    @Bindable
    protected String mRovaLogoWhite;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed objects the
     * subclass tracks.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnBack, ImageView imgRovaLogoOrange, ImageView imgRovaLogoWhite,
            ImageView imgStationLogo, RelativeLayout lytWhiteRovaLogoContainer, Toolbar tlbMain,
            View vwChannelKeyline, View vwMainKeyline) {
        // The base constructor must run first; the eight views are then stored once and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imgRovaLogoOrange = imgRovaLogoOrange;
        this.imgRovaLogoWhite = imgRovaLogoWhite;
        this.imgStationLogo = imgStationLogo;
        this.lytWhiteRovaLogoContainer = lytWhiteRovaLogoContainer;
        this.tlbMain = tlbMain;
        this.vwChannelKeyline = vwChannelKeyline;
        this.vwMainKeyline = vwMainKeyline;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.toolbar, adds it to root when attachToRoot is true,
        // and returns the binding for the new view tree.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the toolbar to a
        // container itself.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }

    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must be the root of R.layout.toolbar for the cast
        // to hold.
        return (ToolbarBinding)bind(component, view, R.layout.toolbar);
    }

    public abstract void setActivity(@Nullable MWRadioActivity Activity);

    @Nullable
    public MWRadioActivity getActivity() {
        return mActivity;
    }

    public abstract void setShowBackBtn(boolean ShowBackBtn);

    public boolean getShowBackBtn() {
        return mShowBackBtn;
    }

    public abstract void setMainToolbarVisible(boolean MainToolbarVisible);

    public boolean getMainToolbarVisible() {
        return mMainToolbarVisible;
    }

    public abstract void setStationItem(@Nullable MWStationItem StationItem);

    @Nullable
    public MWStationItem getStationItem() {
        // Returns whatever the last setStationItem call stored, or null before any call.
        return mStationItem;
    }

    public abstract void setAddToFavClickListener(@Nullable MWViewUtils.OnAddToFavouriteListener AddToFavClickListener);

    @Nullable
    public MWViewUtils.OnAddToFavouriteListener getAddToFavClickListener() {
        return mAddToFavClickListener;
    }

    public abstract void setStationColor(@Nullable String StationColor);

    @Nullable
    public String getStationColor() {
        return mStationColor;
    }

    public abstract void setIsAllStations(boolean IsAllStations);

    public boolean getIsAllStations() {
        return mIsAllStations;
    }

    public abstract void setIsRecentlyPlayed(boolean IsRecentlyPlayed);

    public boolean getIsRecentlyPlayed() {
        return mIsRecentlyPlayed;
    }

    public abstract void setShowOrangeRovaLogo(boolean ShowOrangeRovaLogo);

    public boolean getShowOrangeRovaLogo() {
        return mShowOrangeRovaLogo;
    }

    public abstract void setTalkbackMainHeader(@Nullable String TalkbackMainHeader);

    @Nullable
    public String getTalkbackMainHeader() {
        return mTalkbackMainHeader;
    }

    public abstract void setRovaLogo(@Nullable String RovaLogo);

    @Nullable
    public String getRovaLogo() {
        return mRovaLogo;
    }

    public abstract void setRovaLogoWhite(@Nullable String RovaLogoWhite);

    @Nullable
    public String getRovaLogoWhite() {
        return mRovaLogoWhite;
    }
}

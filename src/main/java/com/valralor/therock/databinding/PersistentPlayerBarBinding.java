/*
 * Declares the view handles and bindable state for R.layout.persistent_player_bar. A subclass
 * constructor supplies four public views, and seven bindable fields hold the values the bar shows
 * plus the MWRadioActivity it calls back into. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in. Setters are abstract, so storing a value and
 * scheduling a rebind is the subclass's job, while each getter returns its field directly.
 */
package com.valralor.therock.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

public abstract class PersistentPlayerBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgRovaCircleLogo;
    @NonNull
    public final CoordinatorLayout persistentPlayerBarContainer;
    @NonNull
    public final TextView txtNowPlayingDesc;
    @NonNull
    public final TextView txtNowPlayingTitle;
    @Bindable
    protected MWRadioActivity mActivity;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mStationName;
    @Bindable
    protected Drawable mPlayerButton;
    /**
     * In the subclass, true makes the progress bar VISIBLE and false makes it GONE.
     */
    @Bindable
    protected boolean mShowBuffering;
    /**
     * Kept as a hex colour string and applied through MWViewUtils to the logo tint and the
     * description text colour.
     */
    @Bindable
    protected String mTintColour;
    /**
     * Applied as the content description of the container whose clicks go to
     * onPlayerbarPlayStopClickListener.
     */
    @Bindable
    protected String mTalkBackPlayerButton;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed objects; the
     * subclass passes 0.
     */
    protected PersistentPlayerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgRovaCircleLogo, CoordinatorLayout persistentPlayerBarContainer,
            TextView txtNowPlayingDesc, TextView txtNowPlayingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRovaCircleLogo = imgRovaCircleLogo;
        this.persistentPlayerBarContainer = persistentPlayerBarContainer;
        this.txtNowPlayingDesc = txtNowPlayingDesc;
        this.txtNowPlayingTitle = txtNowPlayingTitle;
    }

    @NonNull
    public static PersistentPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersistentPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the inflated
        // bar is added to root.
        return ViewDataBinding.<PersistentPlayerBarBinding>inflateInternal(inflater, R.layout.persistent_player_bar, root, attachToRoot, component);
    }

    @NonNull
    public static PersistentPlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersistentPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the layout is inflated detached, so the root element's layout params are
        // not applied against any container.
        return ViewDataBinding.<PersistentPlayerBarBinding>inflateInternal(inflater, R.layout.persistent_player_bar, null, false, component);
    }

    public static PersistentPlayerBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersistentPlayerBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.persistent_player_bar for the cast to hold.
        return (PersistentPlayerBarBinding)bind(component, view, R.layout.persistent_player_bar);
    }

    public abstract void setActivity(@Nullable MWRadioActivity Activity);

    @Nullable
    public MWRadioActivity getActivity() {
        return mActivity;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setStationName(@Nullable String StationName);

    @Nullable
    public String getStationName() {
        return mStationName;
    }

    public abstract void setPlayerButton(@Nullable Drawable PlayerButton);

    @Nullable
    public Drawable getPlayerButton() {
        return mPlayerButton;
    }

    public abstract void setShowBuffering(boolean ShowBuffering);

    /**
     * Returns false until setShowBuffering runs, since boolean fields start false.
     */
    public boolean getShowBuffering() {
        return mShowBuffering;
    }

    public abstract void setTintColour(@Nullable String TintColour);

    @Nullable
    public String getTintColour() {
        return mTintColour;
    }

    public abstract void setTalkBackPlayerButton(@Nullable String TalkBackPlayerButton);

    @Nullable
    public String getTalkBackPlayerButton() {
        return mTalkBackPlayerButton;
    }
}

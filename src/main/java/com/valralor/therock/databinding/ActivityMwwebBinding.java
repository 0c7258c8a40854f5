/*
 * Declares the typed binding for the activity_mwweb layout. Public final fields hold the browser
 * views, including the included toolbar's own binding. Three bindable variables hold the host
 * activity and two visibility flags. The getters read those variables here, and a subclass
 * supplies the setters that turn changes into view updates. The static inflate and bind methods
 * either inflate that layout or wrap an already inflated view, then cast the result to this type.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWWebActivity;

public abstract class ActivityMwwebBinding extends ViewDataBinding {

    /**
     * Each view reference is final, so it is fixed by the constructor for the life of the binding.
     */
    @NonNull
    public final ImageButton btnBrowserBack;

    @NonNull
    public final ImageButton btnBrowserFwd;

    @NonNull
    public final ImageButton btnBrowserRefresh;

    @NonNull
    public final ImageButton btnBrowserShare;

    /**
     * Binding of the toolbar layout included in this screen, not a plain view, so it has its own
     * variables and rebind cycle.
     */
    @NonNull
    public final ToolbarBinding includedToolbar;

    @NonNull
    public final LinearLayout lytBrowserControls;

    @NonNull
    public final RelativeLayout lytTopWrap;

    @NonNull
    public final ProgressBar prgLoading;

    @NonNull
    public final WebView webPage;

    /**
     * Target of the browser buttons' click handlers; stays null until setActivity is called.
     */
    @Bindable
    protected MWWebActivity mActivity;

    /**
     * Kept in the base class so the getter can read it; only the subclass setter writes it and
     * schedules a rebind.
     */
    @Bindable
    protected boolean mProgressVisible;

    @Bindable
    protected boolean mWebVisible;

    protected ActivityMwwebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageButton btnBrowserBack, ImageButton btnBrowserFwd, ImageButton btnBrowserRefresh, ImageButton btnBrowserShare,
                                   ToolbarBinding includedToolbar, LinearLayout lytBrowserControls, RelativeLayout lytTopWrap, ProgressBar prgLoading,
                                   WebView webPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBrowserBack = btnBrowserBack;
        this.btnBrowserFwd = btnBrowserFwd;
        this.btnBrowserRefresh = btnBrowserRefresh;
        this.btnBrowserShare = btnBrowserShare;
        this.includedToolbar = includedToolbar;
        // Registers the toolbar's binding as contained in this one, so it is tied to this binding
        // rather than standing alone.
        setContainedBinding(this.includedToolbar);
        this.lytBrowserControls = lytBrowserControls;
        this.lytTopWrap = lytTopWrap;
        this.prgLoading = prgLoading;
        this.webPage = webPage;
    }

    @Nullable
    public MWWebActivity getActivity() {
        return mActivity;
    }

    public boolean getProgressVisible() {
        return mProgressVisible;
    }

    public boolean getWebVisible() {
        return mWebVisible;
    }

    public abstract void setActivity(@Nullable MWWebActivity activity);

    public abstract void setProgressVisible(boolean progressVisible);

    public abstract void setWebVisible(boolean webVisible);

    /**
     * Inflates activity_mwweb with the default binding component; attachToRoot decides whether the
     * new root view is added to root.
     */
    @NonNull
    public static ActivityMwwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMwwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // R.layout.activity_mwweb.
        return (ActivityMwwebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mwweb, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityMwwebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMwwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMwwebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mwweb, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_mwweb instead of inflating a new one.
     */
    public static ActivityMwwebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMwwebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMwwebBinding) bind(component, view, R.layout.activity_mwweb);
    }
}

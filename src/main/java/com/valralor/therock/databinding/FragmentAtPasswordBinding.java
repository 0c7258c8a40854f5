/*
 * Declares typed view fields and three bindable variables for the fragment_at_password layout,
 * leaving the setters abstract for a subclass. The static inflate and bind methods hand back
 * whatever binding ViewDataBinding produces for that layout, cast to this type. The getters then
 * return the values last stored by the subclass setters.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers are expected to use this type rather than a concrete subclass. The views are reachable
 * through the public final fields.
 */
public abstract class FragmentAtPasswordBinding extends ViewDataBinding {
    // bindables
    @Bindable
    protected boolean mShowLoading;
    /**
     * These fields are protected so subclass setters can write them. The getters read them back
     * directly and return null, or false for mShowLoading, until a setter has run.
     */
    @Bindable
    protected com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWForgotPasswordFragment mFragment;
    @Bindable
    protected com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM mViewModel;
    // views
    @NonNull
    public final android.widget.ImageButton btnBackLogin;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.RelativeLayout lytLogin;
    @NonNull
    public final android.widget.LinearLayout lytLoginMiddlePart;
    @NonNull
    public final android.widget.TextView lytLoginTopPart;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarLogin;
    @NonNull
    public final android.widget.TextView txtForgotPassword;
    @NonNull
    public final android.widget.EditText txtPassword;

    /**
     * Stores each view argument into the final field of the same name. _localFieldCount is passed
     * on to ViewDataBinding as the number of observed objects the subclass may register.
     */
    protected FragmentAtPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnBackLogin
        , android.widget.Button btnLogin
        , android.widget.RelativeLayout lytLogin
        , android.widget.LinearLayout lytLoginMiddlePart
        , android.widget.TextView lytLoginTopPart
        , androidx.appcompat.widget.Toolbar toolbarLogin
        , android.widget.TextView txtForgotPassword
        , android.widget.EditText txtPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackLogin = btnBackLogin;
        this.btnLogin = btnLogin;
        this.lytLogin = lytLogin;
        this.lytLoginMiddlePart = lytLoginMiddlePart;
        this.lytLoginTopPart = lytLoginTopPart;
        this.toolbarLogin = toolbarLogin;
        this.txtForgotPassword = txtForgotPassword;
        this.txtPassword = txtPassword;
    }

    /**
     * A subclass decides what a set does. Storing the value alone does not refresh any view unless
     * that subclass requests a rebind.
     */
    public abstract void setShowLoading(boolean showLoading);

    public boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setFragment(@Nullable com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWForgotPasswordFragment fragment);

    @Nullable
    public com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWForgotPasswordFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM viewModel);

    @Nullable
    public com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the parent and attach flag straight
        // through to the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates fragment_at_password with the given component. The result is cast to this type,
        // so the layout must map to a subclass of it.
        return androidx.databinding.ViewDataBinding.<FragmentAtPasswordBinding>inflateInternal(inflater, com.valralor.therock.R.layout.fragment_at_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The parent-less form inflates with no parent and without attaching, through the
        // component variant below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAtPasswordBinding>inflateInternal(inflater, com.valralor.therock.R.layout.fragment_at_password, null, false, component);
    }

    /**
     * For a view already inflated from fragment_at_password. It binds with the default component.
     */
    public static FragmentAtPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAtPasswordBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast throws ClassCastException if the binding found for this layout is not a
        // FragmentAtPasswordBinding.
        return (FragmentAtPasswordBinding)bind(component, view, com.valralor.therock.R.layout.fragment_at_password);
    }
}

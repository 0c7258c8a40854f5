/*
 * Declares the typed binding for the fragment_at_account_create layout. Its form views, the name
 * and password fields, the back and login buttons, the layout and the toolbar, are held as public
 * final fields. Two bindable variables, a loading flag and the account creation view model, are
 * read through getters here and written through setters a subclass provides. The static inflate
 * and bind methods either inflate that layout or wrap an existing view, then cast the result to
 * this type.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM;

public abstract class FragmentAtAccountCreateBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBackLogin;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLastName;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final RelativeLayout lytLogin;

    @NonNull
    public final Toolbar toolbarLogin;

    /**
     * Loading state; false until setShowLoading is called, since a boolean field starts false.
     */
    @Bindable
    protected boolean mShowLoading;

    /**
     * View model behind this form; null until setViewModel is called.
     */
    @Bindable
    protected MWAccountCreateFragmentVM mViewModel;

    protected FragmentAtAccountCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageButton btnBackLogin, Button btnLogin, EditText edtFirstName, EditText edtLastName, EditText edtPassword,
                                             RelativeLayout lytLogin, Toolbar toolbarLogin) {
        // Every view field is final, so these assignments fix the references for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackLogin = btnBackLogin;
        this.btnLogin = btnLogin;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPassword = edtPassword;
        this.lytLogin = lytLogin;
        this.toolbarLogin = toolbarLogin;
    }

    public boolean getShowLoading() {
        return mShowLoading;
    }

    @Nullable
    public MWAccountCreateFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract so the concrete binding decides how the new value reaches the views.
     */
    public abstract void setShowLoading(boolean showLoading);

    public abstract void setViewModel(@Nullable MWAccountCreateFragmentVM viewModel);

    @NonNull
    public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // R.layout.fragment_at_account_create.
        return (FragmentAtAccountCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_at_account_create, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAtAccountCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_at_account_create, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_at_account_create instead of inflating a new
     * one.
     */
    public static FragmentAtAccountCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtAccountCreateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAtAccountCreateBinding) bind(component, view, R.layout.fragment_at_account_create);
    }
}

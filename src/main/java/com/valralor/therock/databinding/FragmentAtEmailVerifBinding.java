/*
 * Declares the abstract binding for the fragment_at_email_verif layout. It exposes btnLogin,
 * lytLogin and two bindable variables, showLoading and a MWEmailVerifFragmentVM, whose setters
 * subclasses implement. Every static inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its component-taking counterpart. Those counterparts in
 * turn call the ViewDataBinding inflateInternal or bind methods with this layout's resource id.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM;

public abstract class FragmentAtEmailVerifBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RelativeLayout lytLogin;

  /**
   * Bindable value for the loading indicator, read through getShowLoading.
   */
  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected MWEmailVerifFragmentVM mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass tracks. The two views are
   * resolved by the subclass and stored here as public fields.
   */
  protected FragmentAtEmailVerifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, RelativeLayout lytLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.lytLogin = lytLogin;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setViewModel(@Nullable MWEmailVerifFragmentVM viewModel);

  @Nullable
  public MWEmailVerifFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new views are not
    // added to it.
    return (FragmentAtEmailVerifBinding)ViewDataBinding.<FragmentAtEmailVerifBinding>inflateInternal(inflater, R.layout.fragment_at_email_verif, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left unattached.
    return (FragmentAtEmailVerifBinding)ViewDataBinding.<FragmentAtEmailVerifBinding>inflateInternal(inflater, R.layout.fragment_at_email_verif, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_at_email_verif instead of inflating a new one.
   */
  public static FragmentAtEmailVerifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtEmailVerifBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAtEmailVerifBinding)bind(component, view, R.layout.fragment_at_email_verif);
  }
}

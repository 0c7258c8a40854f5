/*
 * Declares the view handles and bindable state for the login/sign-up screen, plus the static
 * factories that create it from fragment_at_login_sign_up. The inflate overloads without a
 * component pass on the default binding component, and every inflate path reaches the base class
 * with that layout id. bind instead wraps a view already inflated from the layout. Three protected
 * fields, showSkipForNow, showLoading and the MWLoginSignUpFragmentVM, are written by the abstract
 * setters a concrete subclass supplies and read back by the matching getters.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM;

public abstract class FragmentAtLoginSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final RelativeLayout lytLoading;

  @NonNull
  public final RelativeLayout lytLogin;

  @NonNull
  public final LinearLayout lytLoginMiddlePart;

  @NonNull
  public final LinearLayout lytWelcomeTopPart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbarLogin;

  @Bindable
  protected boolean mShowSkipForNow;

  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected MWLoginSignUpFragmentVM mViewModel;

  /**
   * _localFieldCount is passed to the base class, which sizes its observed-field slots by it. The
   * view arguments are stored as given.
   */
  protected FragmentAtLoginSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText edtEmail, RelativeLayout lytLoading, RelativeLayout lytLogin,
      LinearLayout lytLoginMiddlePart, LinearLayout lytWelcomeTopPart, ProgressBar progress,
      Toolbar toolbarLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.lytLoading = lytLoading;
    this.lytLogin = lytLogin;
    this.lytLoginMiddlePart = lytLoginMiddlePart;
    this.lytWelcomeTopPart = lytWelcomeTopPart;
    this.progress = progress;
    this.toolbarLogin = toolbarLogin;
  }

  /**
   * A concrete subclass stores the flag in mShowSkipForNow; getShowSkipForNow only reads that
   * field.
   */
  public abstract void setShowSkipForNow(boolean showSkipForNow);

  public boolean getShowSkipForNow() {
    return mShowSkipForNow;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  /**
   * Nullable, so a caller can detach the screen from its view model; getViewModel then returns
   * null.
   */
  public abstract void setViewModel(@Nullable MWLoginSignUpFragmentVM viewModel);

  @Nullable
  public MWLoginSignUpFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a fragment can add the returned root itself while the root still
    // takes layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtLoginSignUpBinding>inflateInternal(inflater, R.layout.fragment_at_login_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAtLoginSignUpBinding>inflateInternal(inflater, R.layout.fragment_at_login_sign_up, null, false, component);
  }

  public static FragmentAtLoginSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtLoginSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_at_login_sign_up layout, because the lookup
    // goes by that layout id.
    return (FragmentAtLoginSignUpBinding)bind(component, view, R.layout.fragment_at_login_sign_up);
  }
}

/*
 * Declares the typed view handles and bindable state for the forgot-password screen, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in the base class with R.layout.fragment_at_forgot_password, so the object returned is the
 * concrete implementation for that layout. The view model and loading flag live in protected
 * fields that the subclass setters write and the getters here read back. Callers should change
 * them through the setters so the views are refreshed.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM;

public abstract class FragmentAtForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBackLogin;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout lytForgotPasswordMiddlePart;

  @NonNull
  public final LinearLayout lytResetSent;

  @NonNull
  public final RelativeLayout lytSend;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextView txtResetText;

  /**
   * Read during a rebind to show or hide the progress indicator; change it with setShowLoading
   * rather than directly.
   */
  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected MWForgotPasswordFragmentVM mViewModel;

  protected FragmentAtForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBackLogin, Button btnSend, LinearLayout lytForgotPasswordMiddlePart,
      LinearLayout lytResetSent, RelativeLayout lytSend, Toolbar toolbarLogin,
      TextView txtResetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackLogin = btnBackLogin;
    this.btnSend = btnSend;
    this.lytForgotPasswordMiddlePart = lytForgotPasswordMiddlePart;
    this.lytResetSent = lytResetSent;
    this.lytSend = lytSend;
    this.toolbarLogin = toolbarLogin;
    this.txtResetText = txtResetText;
  }

  /**
   * The implementation also subscribes to the view model's property changes, so later edits to its
   * fields reach the views.
   */
  public abstract void setViewModel(@Nullable MWForgotPasswordFragmentVM viewModel);

  @Nullable
  public MWForgotPasswordFragmentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot false the view takes layout
    // parameters from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_at_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAtForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_at_forgot_password, null, false, component);
  }

  public static FragmentAtForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_at_forgot_password layout, because the base
    // lookup is keyed by that layout id.
    return (FragmentAtForgotPasswordBinding)bind(component, view, R.layout.fragment_at_forgot_password);
  }
}

/*
 * Declares the binding for the set password layout: eleven view references fixed at construction,
 * plus two bindable variables, a loading flag and the screen's view model. Their setters are
 * abstract, so a subclass decides how a new value reaches the views, while the getters here only
 * return the stored field. The static inflate and bind methods all end in ViewDataBinding calls
 * with the fragment_set_password layout, and they use the default binding component when none is
 * given.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM;

public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBackLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtCompare;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final RelativeLayout lytLoading;

  @NonNull
  public final RelativeLayout lytLogin;

  @NonNull
  public final LinearLayout lytLoginMiddlePart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextInputLayout txtInptCompare;

  @NonNull
  public final TextInputLayout txtInptPassword;

  /**
   * Filled by the subclass setter and read back through getShowLoading.
   */
  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected MWSetPasswordFragmentVM mViewModel;

  /**
   * Receives views already found in the inflated layout, in the order listed; the count of
   * observed local fields goes to the superclass.
   */
  protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBackLogin, Button btnLogin, EditText edtCompare, EditText edtPassword,
      RelativeLayout lytLoading, RelativeLayout lytLogin, LinearLayout lytLoginMiddlePart,
      ProgressBar progress, Toolbar toolbarLogin, TextInputLayout txtInptCompare,
      TextInputLayout txtInptPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackLogin = btnBackLogin;
    this.btnLogin = btnLogin;
    this.edtCompare = edtCompare;
    this.edtPassword = edtPassword;
    this.lytLoading = lytLoading;
    this.lytLogin = lytLogin;
    this.lytLoginMiddlePart = lytLoginMiddlePart;
    this.progress = progress;
    this.toolbarLogin = toolbarLogin;
    this.txtInptCompare = txtInptCompare;
    this.txtInptPassword = txtInptPassword;
  }

  public abstract void setShowLoading(boolean showLoading);

  /**
   * Returns the last stored flag, which is false until a value is set.
   */
  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setViewModel(@Nullable MWSetPasswordFragmentVM viewModel);

  @Nullable
  public MWSetPasswordFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object; prefer the type-safe overloads.
   */
  @Deprecated()
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object; prefer the type-safe overloads.
   */
  @Deprecated()
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no layout params from a parent are applied to the root view.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  /**
   * Binds to a view that was already inflated elsewhere rather than inflating a new one.
   */
  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object; prefer the type-safe overloads.
   */
  @Deprecated()
  public static FragmentSetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_set_password.
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}

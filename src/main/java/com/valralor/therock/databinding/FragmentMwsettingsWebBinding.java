/*
 * Typed access to the fragment_mwsettings_web layout. It exposes the four browser buttons, the
 * controls row, the loading bar and the WebView as final fields, plus three bindable variables:
 * fragment, progressVisible and webVisible. Their setters are abstract, and
 * FragmentMwsettingsWebBindingImpl implements them. The static inflate and bind overloads all end
 * in ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.MWWebFragment;

public abstract class FragmentMwsettingsWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBrowserBack;

  @NonNull
  public final ImageButton btnBrowserFwd;

  @NonNull
  public final ImageButton btnBrowserRefresh;

  @NonNull
  public final ImageButton btnBrowserShare;

  @NonNull
  public final LinearLayout lytBrowserControls;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final WebView webPage;

  /**
   * Target of the four button clicks in the Impl, read at click time.
   */
  @Bindable
  protected MWWebFragment mFragment;

  /**
   * In the Impl, true shows the loading bar and false makes it INVISIBLE.
   */
  @Bindable
  protected boolean mProgressVisible;

  /**
   * In the Impl, true shows the WebView and false makes it INVISIBLE.
   */
  @Bindable
  protected boolean mWebVisible;

  protected FragmentMwsettingsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBrowserBack, ImageButton btnBrowserFwd, ImageButton btnBrowserRefresh,
      ImageButton btnBrowserShare, LinearLayout lytBrowserControls, ProgressBar prgLoading,
      WebView webPage) {
    // The views below come already located from the subclass's mapped array; this base only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrowserBack = btnBrowserBack;
    this.btnBrowserFwd = btnBrowserFwd;
    this.btnBrowserRefresh = btnBrowserRefresh;
    this.btnBrowserShare = btnBrowserShare;
    this.lytBrowserControls = lytBrowserControls;
    this.prgLoading = prgLoading;
    this.webPage = webPage;
  }

  /**
   * The Impl stores the fragment, marks it dirty, notifies property listeners and requests a
   * rebind.
   */
  public abstract void setFragment(@Nullable MWWebFragment Fragment);

  @Nullable
  public MWWebFragment getFragment() {
    return mFragment;
  }

  public abstract void setProgressVisible(boolean ProgressVisible);

  public boolean getProgressVisible() {
    return mProgressVisible;
  }

  public abstract void setWebVisible(boolean WebVisible);

  public boolean getWebVisible() {
    return mWebVisible;
  }

  @NonNull
  public static FragmentMwsettingsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mwsettings_web and returns the binding for its root.
    return ViewDataBinding.<FragmentMwsettingsWebBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwsettingsWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwsettingsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMwsettingsWebBinding>inflateInternal(inflater, R.layout.fragment_mwsettings_web, null, false, component);
  }

  public static FragmentMwsettingsWebBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwsettingsWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMwsettingsWebBinding)bind(component, view, R.layout.fragment_mwsettings_web);
  }
}

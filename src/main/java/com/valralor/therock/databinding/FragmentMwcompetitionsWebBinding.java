/*
 * Declares the view fields and bindable state for the competitions web layout, plus static ways to
 * obtain a binding for it. inflate creates the views from R.layout.fragment_mwcompetitions_web,
 * and bind wraps a view that already exists. Both go through ViewDataBinding and return a subclass
 * that implements the abstract setters. The three protected fields hold the values those setters
 * store, and the getters read them back.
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
import com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment;

public abstract class FragmentMwcompetitionsWebBinding extends ViewDataBinding {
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
   * Whether the loading progress bar should be visible; read by the implementing subclass when it
   * rebinds.
   */
  @Bindable
  protected boolean mProgressVisible;

  /**
   * Whether the web page view should be visible; stored by setWebVisible.
   */
  @Bindable
  protected boolean mWebVisible;

  @Bindable
  protected MWCompetitionsWebFragment mFragment;

  /**
   * Receives views the subclass has already located and only stores them; the first three
   * arguments go straight to ViewDataBinding.
   */
  protected FragmentMwcompetitionsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBrowserBack, ImageButton btnBrowserFwd, ImageButton btnBrowserRefresh,
      ImageButton btnBrowserShare, LinearLayout lytBrowserControls, ProgressBar prgLoading,
      WebView webPage) {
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
   * Implemented by the subclass, which also marks the value dirty and schedules a rebind so the
   * change reaches the view.
   */
  public abstract void setProgressVisible(boolean progressVisible);

  public boolean getProgressVisible() {
    return mProgressVisible;
  }

  public abstract void setWebVisible(boolean webVisible);

  public boolean getWebVisible() {
    return mWebVisible;
  }

  public abstract void setFragment(@Nullable MWCompetitionsWebFragment fragment);

  @Nullable
  public MWCompetitionsWebFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwcompetitionsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as do the other overloads that take no component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwcompetitionsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mwcompetitions_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwcompetitionsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwcompetitionsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mwcompetitions_web, null, false, component);
  }

  public static FragmentMwcompetitionsWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwcompetitionsWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from this same layout.
    return (FragmentMwcompetitionsWebBinding)bind(component, view, R.layout.fragment_mwcompetitions_web);
  }
}

/*
 * Binds the activity_mwonboarding layout to a typed object exposing a back ImageButton, a content
 * FrameLayout and a Toolbar. It carries state for the screen chrome: whether to show the back
 * button, two skip options and a page title, the title text and a separate talk-back string, plus
 * an MWOnboardingActivity. Callers build it with an inflate overload or attach it to an existing
 * view with bind, and then assign these values. The setters are abstract, so the concrete binding
 * decides how each value reaches the views; each getter only returns its stored field.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWOnboardingActivity;

public abstract class ActivityMwonboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBackLogin;

  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final Toolbar toolbarLogin;

  /**
   * A primitive boolean, so it reads false until setShowBackBtn is called and can never be null.
   */
  @Bindable
  protected boolean mShowBackBtn;

  /**
   * Starts false; changed only through setShowSkipForNow.
   */
  @Bindable
  protected boolean mShowSkipForNow;

  /**
   * Starts false; changed only through setShowSkipOnboarding.
   */
  @Bindable
  protected boolean mShowSkipOnboarding;

  /**
   * The visible title text; it may be null, unlike the boolean flags.
   */
  @Bindable
  protected String mPageTitle;

  /**
   * Held apart from mPageTitle, so the talk-back text can differ from the displayed title.
   */
  @Bindable
  protected String mPageTitleTalkBack;

  /**
   * Starts false; kept separate from mPageTitle, so visibility and text are set by two calls.
   */
  @Bindable
  protected boolean mShowPageTitle;

  /**
   * The activity passed to setActivity, which may be null.
   */
  @Bindable
  protected MWOnboardingActivity mActivity;

  protected ActivityMwonboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBackLogin, FrameLayout lytContentFrame, Toolbar toolbarLogin) {
    // The three view fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackLogin = btnBackLogin;
    this.lytContentFrame = lytContentFrame;
    this.toolbarLogin = toolbarLogin;
  }

  /**
   * An implementation must store mShowBackBtn itself, because getShowBackBtn reads only that
   * field.
   */
  public abstract void setShowBackBtn(boolean showBackBtn);

  public boolean getShowBackBtn() {
    return mShowBackBtn;
  }

  public abstract void setShowSkipForNow(boolean showSkipForNow);

  public boolean getShowSkipForNow() {
    return mShowSkipForNow;
  }

  public abstract void setShowSkipOnboarding(boolean showSkipOnboarding);

  public boolean getShowSkipOnboarding() {
    return mShowSkipOnboarding;
  }

  /**
   * Accepts null, and getPageTitle returns whatever was last stored.
   */
  public abstract void setPageTitle(@Nullable String pageTitle);

  @Nullable
  public String getPageTitle() {
    return mPageTitle;
  }

  /**
   * Accepts null, like setPageTitle, and getPageTitleTalkBack returns the last stored value.
   */
  public abstract void setPageTitleTalkBack(@Nullable String pageTitleTalkBack);

  @Nullable
  public String getPageTitleTalkBack() {
    return mPageTitleTalkBack;
  }

  public abstract void setShowPageTitle(boolean showPageTitle);

  public boolean getShowPageTitle() {
    return mShowPageTitle;
  }

  public abstract void setActivity(@Nullable MWOnboardingActivity activity);

  @Nullable
  public MWOnboardingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMwonboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload taking a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwonboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<ActivityMwonboardingBinding>inflateInternal(inflater, R.layout.activity_mwonboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMwonboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwonboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters come only from the layout XML.
    return ViewDataBinding.<ActivityMwonboardingBinding>inflateInternal(inflater, R.layout.activity_mwonboarding, null, false, component);
  }

  public static ActivityMwonboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMwonboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding that is built, so the cast expects a view inflated from
    // activity_mwonboarding.
    return (ActivityMwonboardingBinding)bind(component, view, R.layout.activity_mwonboarding);
  }
}

/*
 * Declares the binding type for one onboarding pager page. It exposes the title TextView and a
 * bindable MWOnboarding.Content value whose setter a subclass supplies. Every static inflate and
 * bind method resolves to R.layout.item_login_onboarding_viewpager. The overloads without a
 * component pass DataBindingUtil's default component on.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWOnboarding;

public abstract class ItemLoginOnboardingViewpagerBinding extends ViewDataBinding {
  /**
   * This is the only view exposed as a public field; the page's other views are reached only from
   * the subclass.
   */
  @NonNull
  public final TextView txtOnboardingTitle;

  /**
   * Written by the subclass setter; getContent returns it unchanged, or null before any set.
   */
  @Bindable
  protected MWOnboarding.Content mContent;

  protected ItemLoginOnboardingViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtOnboardingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOnboardingTitle = txtOnboardingTitle;
  }

  public abstract void setContent(@Nullable MWOnboarding.Content content);

  @Nullable
  public MWOnboarding.Content getContent() {
    return mContent;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the page is not added to
   * it.
   */
  @NonNull
  public static ItemLoginOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoginOnboardingViewpagerBinding>inflateInternal(inflater, R.layout.item_login_onboarding_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflates with a null parent and without attaching, which suits callers that attach the
   * page themselves.
   */
  @Deprecated
  @NonNull
  public static ItemLoginOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoginOnboardingViewpagerBinding>inflateInternal(inflater, R.layout.item_login_onboarding_viewpager, null, false, component);
  }

  /**
   * The view must already have been inflated from the onboarding page layout; it is wrapped, not
   * re-inflated.
   */
  public static ItemLoginOnboardingViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginOnboardingViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLoginOnboardingViewpagerBinding)bind(component, view, R.layout.item_login_onboarding_viewpager);
  }
}

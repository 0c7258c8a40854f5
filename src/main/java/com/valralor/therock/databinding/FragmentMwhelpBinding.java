/*
 * Declares the binding for the help layout: a vertical recycler view for topics and two bindable
 * values, a hasContentReturned flag and the fragment, each with a getter. Static inflate and bind
 * helpers work on R.layout.fragment_mwhelp. The concrete subclass implements the two abstract
 * setters, and the protected fields are where it stores their values.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.settings.MWHelpFragment;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public abstract class FragmentMwhelpBinding extends ViewDataBinding {
  @NonNull
  public final MWVerticalRecyclerView rcvHelpTopics;

  /**
   * Stays false until setHasContentReturned is called.
   */
  @Bindable
  protected boolean mHasContentReturned;

  @Bindable
  protected MWHelpFragment mFragment;

  /**
   * Only stores the recycler view located by the subclass; the other arguments pass straight to
   * ViewDataBinding.
   */
  protected FragmentMwhelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MWVerticalRecyclerView rcvHelpTopics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvHelpTopics = rcvHelpTopics;
  }

  public abstract void setHasContentReturned(boolean hasContentReturned);

  public boolean getHasContentReturned() {
    return mHasContentReturned;
  }

  public abstract void setFragment(@Nullable MWHelpFragment fragment);

  @Nullable
  public MWHelpFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwhelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwhelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mwhelp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwhelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mwhelp, null, false, component);
  }

  public static FragmentMwhelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwhelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, casting the result to this type.
    return (FragmentMwhelpBinding)bind(component, view, R.layout.fragment_mwhelp);
  }
}

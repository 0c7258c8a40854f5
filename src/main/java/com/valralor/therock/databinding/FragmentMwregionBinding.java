/*
 * Declares the region list layout's typed recycler view handle, two bindable values (a
 * content-returned flag and the region fragment) with getters, and static entry points that
 * inflate or attach the layout; a subclass implements the two setters. The overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads.
 * Those pass R.layout.fragment_mwregion to ViewDataBinding's inflation or binding.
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
import com.valralor.therock.newmvvm.fragments.settings.MWRegionFragment;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public abstract class FragmentMwregionBinding extends ViewDataBinding {
  @NonNull
  public final MWVerticalRecyclerView rcvRegions;

  @Bindable
  protected boolean mHasContentReturned;

  @Bindable
  protected MWRegionFragment mFragment;

  /**
   * The local field count is forwarded to ViewDataBinding, and rcvRegions is held for direct
   * access by callers.
   */
  protected FragmentMwregionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MWVerticalRecyclerView rcvRegions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvRegions = rcvRegions;
  }

  public abstract void setHasContentReturned(boolean HasContentReturned);

  /**
   * Returns the stored field and does not trigger a bind.
   */
  public boolean getHasContentReturned() {
    return mHasContentReturned;
  }

  public abstract void setFragment(@Nullable MWRegionFragment Fragment);

  @Nullable
  public MWRegionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwregionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwregionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMwregionBinding>inflateInternal(inflater, R.layout.fragment_mwregion, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMwregionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMwregionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMwregionBinding>inflateInternal(inflater, R.layout.fragment_mwregion, null, false, bindingComponent);
  }

  public static FragmentMwregionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwregionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_mwregion; the layout id picks which binding
    // class is created or found.
    return (FragmentMwregionBinding)bind(bindingComponent, view, R.layout.fragment_mwregion);
  }
}

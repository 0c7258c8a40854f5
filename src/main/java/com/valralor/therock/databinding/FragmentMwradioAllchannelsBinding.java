/*
 * Abstract base binding for the fragment_mwradio_allchannels layout. It holds the included search
 * layout's own binding, the vertical station list and two bindable variables, hasContentReturned
 * and fragment. The subclass implements the setters so it can mark dirty bits and schedule a
 * rebind; the getters here only return the last stored values. The static inflate and bind methods
 * resolve the layout id and delegate to ViewDataBinding, using DataBindingUtil's default component
 * unless one is passed in. The overloads that take a component are deprecated.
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
import com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public abstract class FragmentMwradioAllchannelsBinding extends ViewDataBinding {
  /**
   * Binding of the included layout_search, not a plain view, so its own variables and pending
   * bindings are reached through it.
   */
  @NonNull
  public final LayoutSearchBinding lytIncludedFilterAllChannels;

  @NonNull
  public final MWVerticalRecyclerView rcvAllStations;

  /**
   * The Impl turns this into GONE or VISIBLE on the LinearLayout inside the root.
   */
  @Bindable
  protected boolean mHasContentReturned;

  /**
   * The Impl reads getAdapter() from this fragment to set the recycler's adapter.
   */
  @Bindable
  protected MWAllChannelsFragment mFragment;

  protected FragmentMwradioAllchannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchBinding lytIncludedFilterAllChannels,
      MWVerticalRecyclerView rcvAllStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytIncludedFilterAllChannels = lytIncludedFilterAllChannels;
    // Registers the included binding as a child of this one, so it is treated as part of this
    // binding rather than as a separate, independent binding.
    setContainedBinding(this.lytIncludedFilterAllChannels);
    this.rcvAllStations = rcvAllStations;
  }

  public abstract void setHasContentReturned(boolean hasContentReturned);

  public boolean getHasContentReturned() {
    return mHasContentReturned;
  }

  public abstract void setFragment(@Nullable MWAllChannelsFragment fragment);

  @Nullable
  public MWAllChannelsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMwradioAllchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwradioAllchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root (attaching only if attachToRoot is true) and
    // returns the matching generated binding.
    return ViewDataBinding.<FragmentMwradioAllchannelsBinding>inflateInternal(inflater, R.layout.fragment_mwradio_allchannels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwradioAllchannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwradioAllchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<FragmentMwradioAllchannelsBinding>inflateInternal(inflater, R.layout.fragment_mwradio_allchannels, null, false, component);
  }

  public static FragmentMwradioAllchannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwradioAllchannelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout; the cast holds because the layout id selects
    // this binding type.
    return (FragmentMwradioAllchannelsBinding)bind(component, view, R.layout.fragment_mwradio_allchannels);
  }
}

/*
 * Declares the typed view holder for the recently played layout
 * R.layout.fragment_mwchannel_recently_played. It exposes the layout's MWVerticalRecyclerView and
 * two bindable values: the owning MWRecentlyPlayedFragment and a flag recording whether content
 * has come back. Setters are abstract and left to a subclass to apply, getters return the stored
 * fields, and the static inflate and bind methods create instances from the layout or from an
 * existing view.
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
import com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public abstract class FragmentMwchannelRecentlyPlayedBinding extends ViewDataBinding {
  @Bindable
  protected MWRecentlyPlayedFragment mFragment;

  @NonNull
  public final MWVerticalRecyclerView rcvRecentlyPlayed;

  /**
   * A primitive field, so getHasContentReturned reports false until a setter stores true.
   */
  @Bindable
  protected boolean mHasContentReturned;

  /**
   * The recycler view is the only view field, so the subclass passes just that one alongside the
   * root.
   */
  protected FragmentMwchannelRecentlyPlayedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MWVerticalRecyclerView rcvRecentlyPlayed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvRecentlyPlayed = rcvRecentlyPlayed;
  }

  public abstract void setFragment(@Nullable MWRecentlyPlayedFragment Fragment);

  @Nullable
  public MWRecentlyPlayedFragment getFragment() {
    return mFragment;
  }

  public abstract void setHasContentReturned(boolean HasContentReturned);

  public boolean getHasContentReturned() {
    return mHasContentReturned;
  }

  @NonNull
  public static FragmentMwchannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwchannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMwchannelRecentlyPlayedBinding>inflateInternal(inflater, R.layout.fragment_mwchannel_recently_played, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and has no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentMwchannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwchannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMwchannelRecentlyPlayedBinding>inflateInternal(inflater, R.layout.fragment_mwchannel_recently_played, null, false, component);
  }

  public static FragmentMwchannelRecentlyPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated path takes an explicit component; bind(View) calls it with the default one.
   */
  @Deprecated
  public static FragmentMwchannelRecentlyPlayedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMwchannelRecentlyPlayedBinding)bind(component, view, R.layout.fragment_mwchannel_recently_played);
  }
}

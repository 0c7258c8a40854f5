/*
 * Holds the bindable state of one recently played row (a click listener, a fragment, a position
 * and a now-playing item) and offers static factories that inflate or attach the
 * item_channel_recently_played layout. Getters read the protected fields directly. Setters are
 * abstract, so the subclass decides which changes schedule a view refresh. Each factory overload
 * without a component passes DataBindingUtil's default component on to its deprecated twin, which
 * does the work against the layout id.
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
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelRecentlyPlayedBinding extends ViewDataBinding {
  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mRecentlyPlayedClickListener;

  @Bindable
  protected MWRecentlyPlayedFragment mFragment;

  @Bindable
  protected int mPosition;

  @Bindable
  protected MWNowPlayingItem mNowPlayingItem;

  protected ItemChannelRecentlyPlayedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecentlyPlayedClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener recentlyPlayedClickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getRecentlyPlayedClickListener() {
    return mRecentlyPlayedClickListener;
  }

  public abstract void setFragment(@Nullable MWRecentlyPlayedFragment fragment);

  @Nullable
  public MWRecentlyPlayedFragment getFragment() {
    return mFragment;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setNowPlayingItem(@Nullable MWNowPlayingItem nowPlayingItem);

  @Nullable
  public MWNowPlayingItem getNowPlayingItem() {
    return mNowPlayingItem;
  }

  @NonNull
  public static ItemChannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets a RecyclerView adapter inflate a row with its parent's
    // layout params and leave attaching to the RecyclerView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelRecentlyPlayedBinding>inflateInternal(inflater, R.layout.item_channel_recently_played, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row's root layout params are not resolved against any container,
    // unlike the three-argument overload.
    return ViewDataBinding.<ItemChannelRecentlyPlayedBinding>inflateInternal(inflater, R.layout.item_channel_recently_played, null, false, component);
  }

  public static ItemChannelRecentlyPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelRecentlyPlayedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_channel_recently_played, since the lookup
    // is keyed by that layout id.
    return (ItemChannelRecentlyPlayedBinding)bind(component, view, R.layout.item_channel_recently_played);
  }
}

/*
 * Declares the typed handle for the activity_mwvideo layout. It exposes the player view as a field
 * and holds three bindable variables: the activity, a flag that hides the progress bar, and the
 * player. The static inflate and bind overloads load or attach activity_mwvideo through the
 * androidx data binding library, which supplies the concrete subclass. That subclass implements
 * the setters, while the getters here only return the stored fields.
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

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWVideoActivity;

public abstract class ActivityMwvideoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleExoPlayerView vwExoPlayer;

  @Bindable
  protected MWVideoActivity mActivity;

  /**
   * Being a primitive, this defaults to false until it is set, and getHideProgressBar can never
   * return null.
   */
  @Bindable
  protected boolean mHideProgressBar;

  @Bindable
  protected SimpleExoPlayer mPlayer;

  /**
   * The video subclass passes 0 here, because this layout has no included bindings to observe.
   */
  protected ActivityMwvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleExoPlayerView vwExoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vwExoPlayer = vwExoPlayer;
  }

  public abstract void setActivity(@Nullable MWVideoActivity activity);

  @Nullable
  public MWVideoActivity getActivity() {
    return mActivity;
  }

  public abstract void setHideProgressBar(boolean hideProgressBar);

  public boolean getHideProgressBar() {
    return mHideProgressBar;
  }

  public abstract void setPlayer(@Nullable SimpleExoPlayer player);

  @Nullable
  public SimpleExoPlayer getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ActivityMwvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads that take a component call inflateInternal with the activity_mwvideo layout id;
   * the shorter overloads pass the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityMwvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMwvideoBinding>inflateInternal(inflater, R.layout.activity_mwvideo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMwvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMwvideoBinding>inflateInternal(inflater, R.layout.activity_mwvideo, null, false, component);
  }

  /**
   * The view must come from activity_mwvideo for the cast to hold.
   */
  public static ActivityMwvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMwvideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMwvideoBinding)bind(component, view, R.layout.activity_mwvideo);
  }
}

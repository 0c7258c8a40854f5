/*
 * Binds the activity_mwintro layout to a typed object with a root RelativeLayout, a ProgressBar, a
 * version TextView and a background VideoView. It carries four variables: the video Uri, error and
 * completion listeners, and an MWIntroActivity. Callers build it with an inflate overload or
 * attach it to an existing view with bind, and then assign the variables. The setters are
 * abstract, so the concrete binding decides how each value reaches the views; each getter only
 * returns its stored field.
 */
package com.valralor.therock.databinding;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWIntroActivity;

public abstract class ActivityMwintroBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final VideoView vidBackground;

  /**
   * Holds the last Uri passed to setVideoUri; it may be null.
   */
  @Bindable
  protected Uri mVideoUri;

  /**
   * Holds the error listener passed to setOnErrorListener; it may be null.
   */
  @Bindable
  protected MediaPlayer.OnErrorListener mOnErrorListener;

  /**
   * Holds the completion listener passed to setOnCompletionListener; it may be null.
   */
  @Bindable
  protected MediaPlayer.OnCompletionListener mOnCompletionListener;

  /**
   * Holds the activity passed to setActivity; it may be null.
   */
  @Bindable
  protected MWIntroActivity mActivity;

  protected ActivityMwintroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytRoot, ProgressBar progress, TextView txtVersion, VideoView vidBackground) {
    // The four view fields are final and assigned only here, so they cannot be swapped after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytRoot = lytRoot;
    this.progress = progress;
    this.txtVersion = txtVersion;
    this.vidBackground = vidBackground;
  }

  /**
   * An implementation must store mVideoUri itself, because getVideoUri reads only that field.
   */
  public abstract void setVideoUri(@Nullable Uri videoUri);

  @Nullable
  public Uri getVideoUri() {
    return mVideoUri;
  }

  public abstract void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener onErrorListener);

  @Nullable
  public MediaPlayer.OnErrorListener getOnErrorListener() {
    return mOnErrorListener;
  }

  public abstract void setOnCompletionListener(
      @Nullable MediaPlayer.OnCompletionListener onCompletionListener);

  @Nullable
  public MediaPlayer.OnCompletionListener getOnCompletionListener() {
    return mOnCompletionListener;
  }

  public abstract void setActivity(@Nullable MWIntroActivity activity);

  @Nullable
  public MWIntroActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component; the four-argument overload is marked deprecated.
   */
  @NonNull
  public static ActivityMwintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only gets layout
    // parameters from it.
    return ViewDataBinding.<ActivityMwintroBinding>inflateInternal(inflater, R.layout.activity_mwintro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMwintroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters come only from the layout XML.
    return ViewDataBinding.<ActivityMwintroBinding>inflateInternal(inflater, R.layout.activity_mwintro, null, false, component);
  }

  public static ActivityMwintroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMwintroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, so the cast expects a view from
    // activity_mwintro.
    return (ActivityMwintroBinding)bind(component, view, R.layout.activity_mwintro);
  }
}

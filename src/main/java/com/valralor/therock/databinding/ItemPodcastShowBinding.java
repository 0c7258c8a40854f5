/*
 * Declares the bindable state of a podcast show row: a show item, its position and a selection
 * listener. These sit in protected fields, written by the abstract setters of a subclass and
 * returned by the getters. The static inflate and bind factories produce the binding for the
 * item_podcast_show layout, using DataBindingUtil's default component unless one is passed.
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
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemPodcastShowBinding extends ViewDataBinding {
  /**
   * Until a setter runs, the getters return null for the listener and item and 0 for the position.
   */
  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mClickListener;

  @Bindable
  protected MWShowItem mShowItem;

  @Bindable
  protected int mShowPosition;

  protected ItemPodcastShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowItem(@Nullable MWShowItem showItem);

  @Nullable
  public MWShowItem getShowItem() {
    return mShowItem;
  }

  public abstract void setShowPosition(int showPosition);

  public int getShowPosition() {
    return mShowPosition;
  }

  public abstract void setClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener clickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getClickListener() {
    return mClickListener;
  }

  /**
   * Forwards to the four-argument form with the default component; root supplies layout
   * parameters, and attachToRoot decides whether the row is added to it.
   */
  @NonNull
  public static ItemPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastShowBinding>inflateInternal(inflater, R.layout.item_podcast_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPodcastShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ItemPodcastShowBinding>inflateInternal(inflater, R.layout.item_podcast_show, null, false, component);
  }

  public static ItemPodcastShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemPodcastShowBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from item_podcast_show and casts the result to this type.
    return (ItemPodcastShowBinding)bind(component, view, R.layout.item_podcast_show);
  }
}

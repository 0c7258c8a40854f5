/*
 * Declares the bindable state of a podcast search row: a show item, its position and a selection
 * listener. These sit in protected fields that a subclass fills through the abstract setters and
 * that the getters read back. The static inflate and bind methods build the binding for the
 * item_podcast_search layout, falling back to DataBindingUtil's default component when none is
 * given.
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

public abstract class ItemPodcastSearchBinding extends ViewDataBinding {
  /**
   * The fields are protected so subclass setters can write them directly; until a setter runs, the
   * getters return null for the objects and 0 for the position.
   */
  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mClickListener;

  @Bindable
  protected MWShowItem mShowItem;

  @Bindable
  protected int mShowPosition;

  protected ItemPodcastSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
   * root supplies layout parameters, and attachToRoot decides whether the inflated row is added to
   * it.
   */
  @NonNull
  public static ItemPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastSearchBinding>inflateInternal(inflater, R.layout.item_podcast_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPodcastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemPodcastSearchBinding>inflateInternal(inflater, R.layout.item_podcast_search, null, false, component);
  }

  public static ItemPodcastSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemPodcastSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold the item_podcast_search layout, and the result is cast to this
    // type.
    return (ItemPodcastSearchBinding)bind(component, view, R.layout.item_podcast_search);
  }
}

/*
 * Declares the binding type for a podcast list item. It carries five bindable values (the show
 * item, its position, a click listener, a delete-visible switch and a delete listener), each with
 * an abstract setter and a plain getter. It exposes no view fields, so callers reach the views
 * only through getRoot(). Every inflate and bind path uses R.layout.item_myrova_podcast.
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
import com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemMyrovaPodcastBinding extends ViewDataBinding {
  /**
   * Each bindable field is set by the subclass setter and read back by its getter without any
   * conversion.
   */
  @Bindable
  protected MWShowItem mShowItem;

  /**
   * This is a primitive int, so it reads as 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mClickListener;

  /**
   * This reads as false until setDeleteVisible is called.
   */
  @Bindable
  protected boolean mDeleteVisible;

  @Bindable
  protected MWMyRovaAdapter.OnDeleteClickListener mDeleteClickListener;

  /**
   * No view arguments are taken, matching the absence of public view fields.
   */
  protected ItemMyrovaPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowItem(@Nullable MWShowItem showItem);

  @Nullable
  public MWShowItem getShowItem() {
    return mShowItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClickListener(@Nullable
      MWViewUtils.RecyclerAdapterItemSelectedListener clickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass decides how this flag affects the layout.
   */
  public abstract void setDeleteVisible(boolean deleteVisible);

  public boolean getDeleteVisible() {
    return mDeleteVisible;
  }

  public abstract void setDeleteClickListener(@Nullable
      MWMyRovaAdapter.OnDeleteClickListener deleteClickListener);

  @Nullable
  public MWMyRovaAdapter.OnDeleteClickListener getDeleteClickListener() {
    return mDeleteClickListener;
  }

  /**
   * With attachToRoot true, the row is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemMyrovaPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyrovaPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyrovaPodcastBinding>inflateInternal(inflater, R.layout.item_myrova_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyrovaPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflates without a parent or attachment, leaving the caller to place the row.
   */
  @Deprecated
  @NonNull
  public static ItemMyrovaPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyrovaPodcastBinding>inflateInternal(inflater, R.layout.item_myrova_podcast, null, false, component);
  }

  /**
   * The view must already come from the podcast item layout; it is wrapped, not inflated again.
   */
  public static ItemMyrovaPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyrovaPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyrovaPodcastBinding)bind(component, view, R.layout.item_myrova_podcast);
  }
}

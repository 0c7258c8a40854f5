/*
 * Declares the bindable state of a podcast episode row and the entry points that inflate or attach
 * the item_podcast_episode layout. It holds an episode item, its position and an item-selected
 * listener. A concrete subclass supplies the setters that turn changes into view updates. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemPodcastEpisodeBinding extends ViewDataBinding {
  /**
   * These fields are written through the abstract setters, which also record the change for the
   * next binding pass.
   */
  @Bindable
  protected MWPodcastItem mPodcastItem;

  @Bindable
  protected int mPodcastPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemPodcastEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MWPodcastItem getPodcastItem() {
    return mPodcastItem;
  }

  public abstract void setPodcastItem(@Nullable MWPodcastItem podcastItem);

  public int getPodcastPosition() {
    return mPodcastPosition;
  }

  public abstract void setPodcastPosition(int podcastPosition);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable
      MWViewUtils.RecyclerAdapterItemSelectedListener clickListener);

  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastEpisodeBinding>inflateInternal(inflater, R.layout.item_podcast_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastEpisodeBinding>inflateInternal(inflater, R.layout.item_podcast_episode, null, false, component);
  }

  public static ItemPodcastEpisodeBinding bind(@NonNull View view) {
    // The view must come from the item_podcast_episode layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPodcastEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type.
    return (ItemPodcastEpisodeBinding)bind(component, view, R.layout.item_podcast_episode);
  }
}

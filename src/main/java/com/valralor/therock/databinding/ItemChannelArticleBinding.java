/*
 * Abstract binding for an article tile in a channel's content list. It exposes the image,
 * container and title views as public fields. It also holds the article, position, two style
 * strings and a click listener as bindable values that subclasses set through the abstract setters
 * and that the getters return. The static inflate and bind methods build or attach the binding for
 * the item_channel_article layout, and the overloads without a component pass DataBindingUtil's
 * default component on.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelArticleBinding extends ViewDataBinding {
  /**
   * These three views are handed in by the subclass constructor and are final, so callers reach
   * them directly for the binding's whole lifetime.
   */
  @NonNull
  public final ImageView imgArticleImage;

  @NonNull
  public final LinearLayout lytArticleContainer;

  @NonNull
  public final TextView txtArticleTitle;

  @Bindable
  protected MWChannelContentItem.Article mArticle;

  @Bindable
  protected int mPosition;

  /**
   * Both style values are held as plain strings; this class only stores and returns them.
   */
  @Bindable
  protected String mFeatureBlockBackground;

  @Bindable
  protected String mFeatureBlockTitleTextColour;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mArticleClickListener;

  /**
   * The view arguments are stored only after the base class is set up; the subclass supplies them
   * from its own view mapping.
   */
  protected ItemChannelArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArticleImage, LinearLayout lytArticleContainer, TextView txtArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArticleImage = imgArticleImage;
    this.lytArticleContainer = lytArticleContainer;
    this.txtArticleTitle = txtArticleTitle;
  }

  public abstract void setArticle(@Nullable MWChannelContentItem.Article article);

  @Nullable
  public MWChannelContentItem.Article getArticle() {
    return mArticle;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setFeatureBlockBackground(@Nullable String featureBlockBackground);

  @Nullable
  public String getFeatureBlockBackground() {
    return mFeatureBlockBackground;
  }

  public abstract void setFeatureBlockTitleTextColour(@Nullable String featureBlockTitleTextColour);

  @Nullable
  public String getFeatureBlockTitleTextColour() {
    return mFeatureBlockTitleTextColour;
  }

  public abstract void setArticleClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener articleClickListener);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getArticleClickListener() {
    return mArticleClickListener;
  }

  @NonNull
  public static ItemChannelArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time and passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelArticleBinding>inflateInternal(inflater, R.layout.item_channel_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemChannelArticleBinding>inflateInternal(inflater, R.layout.item_channel_article, null, false, component);
  }

  public static ItemChannelArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_channel_article instead of inflating a new one, and
    // casts the result to this type.
    return (ItemChannelArticleBinding)bind(component, view, R.layout.item_channel_article);
  }
}

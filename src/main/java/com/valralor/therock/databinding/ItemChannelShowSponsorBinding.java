/*
 * Abstract binding for a show-sponsor item layout: it holds the image, container and title views
 * along with the bindable values that a subclass pushes into them. Getters return the stored
 * fields, and the setters are left abstract so the concrete binding can record which value changed
 * and rebind. Static inflate and bind helpers create or attach the binding for
 * item_channel_show_sponsor, and use DataBindingUtil's default component when none is given.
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

public abstract class ItemChannelShowSponsorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShowSponsorImage;

  @NonNull
  public final LinearLayout lytShowSponsorContainer;

  @NonNull
  public final TextView txtShowSponsorTitle;

  /**
   * These fields are written only through the abstract setters. Until a setter runs, the getters
   * return null for the references and 0 for the position.
   */
  @Bindable
  protected String mFeatureBlockBackground;

  @Bindable
  protected String mFeatureBlockTitleTextColour;

  @Bindable
  protected int mPosition;

  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mSponsorClickListener;

  @Bindable
  protected MWChannelContentItem.ShowSponsor mSponsor;

  /**
   * The subclass maps the three views from the layout and passes them here, and they are stored in
   * the public final fields. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemChannelShowSponsorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgShowSponsorImage, LinearLayout lytShowSponsorContainer,
      TextView txtShowSponsorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShowSponsorImage = imgShowSponsorImage;
    this.lytShowSponsorContainer = lytShowSponsorContainer;
    this.txtShowSponsorTitle = txtShowSponsorTitle;
  }

  @Nullable
  public MWChannelContentItem.ShowSponsor getSponsor() {
    return mSponsor;
  }

  public abstract void setSponsor(@Nullable MWChannelContentItem.ShowSponsor Sponsor);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int Position);

  @Nullable
  public String getFeatureBlockBackground() {
    return mFeatureBlockBackground;
  }

  public abstract void setFeatureBlockBackground(@Nullable String FeatureBlockBackground);

  @Nullable
  public String getFeatureBlockTitleTextColour() {
    return mFeatureBlockTitleTextColour;
  }

  public abstract void setFeatureBlockTitleTextColour(
      @Nullable String FeatureBlockTitleTextColour);

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getSponsorClickListener() {
    return mSponsorClickListener;
  }

  public abstract void setSponsorClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener SponsorClickListener);

  /**
   * Delegates to the four-argument form with the default component. If attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ItemChannelShowSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelShowSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelShowSponsorBinding>inflateInternal(inflater, R.layout.item_channel_show_sponsor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelShowSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelShowSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached to any
    // container.
    return ViewDataBinding.<ItemChannelShowSponsorBinding>inflateInternal(inflater, R.layout.item_channel_show_sponsor, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated. The cast assumes the view came from
   * item_channel_show_sponsor.
   */
  public static ItemChannelShowSponsorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelShowSponsorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChannelShowSponsorBinding)bind(component, view, R.layout.item_channel_show_sponsor);
  }
}

/*
 * Declares the bindable state of a contact option item: a click listener, a drawable, an int id, a
 * tint colour string, an expanded-padding flag and a TalkBack text, each with a getter and an
 * abstract setter. The static inflate and bind methods all end in ViewDataBinding calls for
 * R.layout.item_channel_contact_option. They use DataBindingUtil's default component unless a
 * component is passed in.
 */
package com.valralor.therock.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemChannelContactOptionBinding extends ViewDataBinding {
  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mContactOptionClickListener;

  @Bindable
  protected Drawable mDrawable;

  @Bindable
  protected int mId;

  @Bindable
  protected String mFeatureBlockTintColour;

  @Bindable
  protected boolean mUseExpandedPadding;

  @Bindable
  protected String mTalkBackIcon;

  /**
   * Passes no views to the superclass; ItemChannelContactOptionBindingImpl keeps its own private
   * references to the views.
   */
  protected ItemChannelContactOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Drawable getDrawable() {
    return mDrawable;
  }

  /**
   * Returns the bound variable mId, which is separate from any view's id.
   */
  public int getId() {
    return mId;
  }

  @Nullable
  public String getFeatureBlockTintColour() {
    return mFeatureBlockTintColour;
  }

  public boolean getUseExpandedPadding() {
    return mUseExpandedPadding;
  }

  @Nullable
  public String getTalkBackIcon() {
    return mTalkBackIcon;
  }

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getContactOptionClickListener() {
    return mContactOptionClickListener;
  }

  /**
   * Storing the value, marking it dirty and requesting a rebind are left to the implementation, as
   * ItemChannelContactOptionBindingImpl does for each setter.
   */
  public abstract void setContactOptionClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener contactOptionClickListener);

  public abstract void setDrawable(@Nullable Drawable drawable);

  public abstract void setId(int id);

  public abstract void setFeatureBlockTintColour(@Nullable String featureBlockTintColour);

  public abstract void setUseExpandedPadding(boolean useExpandedPadding);

  public abstract void setTalkBackIcon(@Nullable String talkBackIcon);

  @NonNull
  public static ItemChannelContactOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelContactOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
    // true, and returns the binding for the new views.
    return ViewDataBinding.<ItemChannelContactOptionBinding>inflateInternal(inflater, R.layout.item_channel_contact_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelContactOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelContactOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemChannelContactOptionBinding>inflateInternal(inflater, R.layout.item_channel_contact_option, null, false, component);
  }

  public static ItemChannelContactOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelContactOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes it came from
    // R.layout.item_channel_contact_option.
    return (ItemChannelContactOptionBinding)bind(component, view, R.layout.item_channel_contact_option);
  }
}

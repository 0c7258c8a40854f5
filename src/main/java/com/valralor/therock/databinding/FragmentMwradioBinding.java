/*
 * Abstract base binding for the fragment_mwradio layout. It exposes seven views directly: a
 * sponsor image, a background layout, a horizontal snapping station list, a secondary
 * RecyclerView, a nested scroll view, and two on-air text views. It also declares eight bindable
 * variables. Each variable has an abstract setter implemented by the generated subclass, which
 * marks dirty state and schedules a rebind; the matching getter only returns the protected field.
 * The inflate and bind factories resolve R.layout.fragment_mwradio and delegate to
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
 */
package com.valralor.therock.databinding;

import android.graphics.drawable.GradientDrawable;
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
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.radio.MWRadioFragment;
import com.valralor.therock.newmvvm.models.MWAdvertItem;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView;
import com.valralor.therock.newmvvm.views.MWNestedScrollView;

public abstract class FragmentMwradioBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from views the subclass pulls out of
   * its mapped bindings.
   */
  @NonNull
  public final ImageView imgSponsor;

  @NonNull
  public final LinearLayout lytRadioBackground;

  /**
   * A custom snapping horizontal list, unlike the plain RecyclerView used for secondary stations.
   */
  @NonNull
  public final MWHorizontalSnappyRecyclerView rcvPrimaryStations;

  @NonNull
  public final RecyclerView rcvSecondaryStations;

  @NonNull
  public final MWNestedScrollView scrlRadioFragment;

  @NonNull
  public final TextView txtOnAirShowDuration;

  @NonNull
  public final TextView txtOnAirShowTitle;

  @Bindable
  protected boolean mHasContentReturned;

  /**
   * A drawable, not a colour, so the subclass can apply a gradient background directly.
   */
  @Bindable
  protected GradientDrawable mStationBackground;

  /**
   * Advert, on-air and now-playing items are model objects and may be null, as the nullable
   * setters allow.
   */
  @Bindable
  protected MWAdvertItem mAdvert;

  @Bindable
  protected MWOnAirItem mOnAir;

  @Bindable
  protected MWNowPlayingItem mNowPlaying;

  /**
   * The two visibility flags are plain booleans that default to false until their setters are
   * called.
   */
  @Bindable
  protected boolean mWhiteRovaVisible;

  @Bindable
  protected boolean mToolbarShadowVisible;

  /**
   * The owning fragment, held so binding expressions can reach its members.
   */
  @Bindable
  protected MWRadioFragment mFragment;

  /**
   * The view arguments arrive in the order the subclass passes them. With no included layout, no
   * setContainedBinding call is needed here.
   */
  protected FragmentMwradioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSponsor, LinearLayout lytRadioBackground,
      MWHorizontalSnappyRecyclerView rcvPrimaryStations, RecyclerView rcvSecondaryStations,
      MWNestedScrollView scrlRadioFragment, TextView txtOnAirShowDuration,
      TextView txtOnAirShowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSponsor = imgSponsor;
    this.lytRadioBackground = lytRadioBackground;
    this.rcvPrimaryStations = rcvPrimaryStations;
    this.rcvSecondaryStations = rcvSecondaryStations;
    this.scrlRadioFragment = scrlRadioFragment;
    this.txtOnAirShowDuration = txtOnAirShowDuration;
    this.txtOnAirShowTitle = txtOnAirShowTitle;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind; calling the getter never
   * triggers a rebind.
   */
  public abstract void setHasContentReturned(boolean hasContentReturned);

  public boolean getHasContentReturned() {
    return mHasContentReturned;
  }

  /**
   * Setting null passes through to the field unchanged; what the view then shows depends on the
   * subclass's binding code.
   */
  public abstract void setStationBackground(@Nullable GradientDrawable stationBackground);

  @Nullable
  public GradientDrawable getStationBackground() {
    return mStationBackground;
  }

  public abstract void setAdvert(@Nullable MWAdvertItem advert);

  @Nullable
  public MWAdvertItem getAdvert() {
    return mAdvert;
  }

  public abstract void setOnAir(@Nullable MWOnAirItem onAir);

  @Nullable
  public MWOnAirItem getOnAir() {
    return mOnAir;
  }

  public abstract void setNowPlaying(@Nullable MWNowPlayingItem nowPlaying);

  @Nullable
  public MWNowPlayingItem getNowPlaying() {
    return mNowPlaying;
  }

  public abstract void setWhiteRovaVisible(boolean whiteRovaVisible);

  public boolean getWhiteRovaVisible() {
    return mWhiteRovaVisible;
  }

  public abstract void setToolbarShadowVisible(boolean toolbarShadowVisible);

  public boolean getToolbarShadowVisible() {
    return mToolbarShadowVisible;
  }

  public abstract void setFragment(@Nullable MWRadioFragment fragment);

  @Nullable
  public MWRadioFragment getFragment() {
    return mFragment;
  }

  /**
   * Same as the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentMwradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mwradio under root and attaches only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentMwradioBinding>inflateInternal(inflater, R.layout.fragment_mwradio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMwradioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMwradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentMwradioBinding>inflateInternal(inflater, R.layout.fragment_mwradio, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentMwradioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMwradioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (FragmentMwradioBinding)bind(component, view, R.layout.fragment_mwradio);
  }
}

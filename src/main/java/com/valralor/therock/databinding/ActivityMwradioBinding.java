/*
 * Declares the typed handle for the activity_mwradio layout. Public final fields expose its views
 * and two included layout bindings, and four bindable variables hold the data the layout reads:
 * the activity, the fragment, the bottom sheet title and the first button's text. Every static
 * inflate and bind overload ends in the androidx data binding library, which returns the concrete
 * subclass. That subclass implements the setters, which store each variable and schedule a rebind;
 * the getters here only read the stored field. Callers inflate or bind first, then set the
 * variables, and the views change on the next binding pass.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.views.MWBottomNavigationView;

public abstract class ActivityMwradioBinding extends ViewDataBinding {
  @NonNull
  public final MWBottomNavigationView bottomNavigation;

  @NonNull
  public final TextView btnBottomSheetButton1;

  @NonNull
  public final TextView btnBottomSheetButtonCancel;

  /**
   * This is the included layout's own binding. The constructor registers it with
   * setContainedBinding, as it does includedToolbar, so this binding treats it as a child.
   */
  @NonNull
  public final PersistentPlayerBarBinding includedPlayerBar;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final RelativeLayout lytBottomSheet;

  @NonNull
  public final View lytBottomSheetBackground;

  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final TextView txtBottomSheetTitle;

  @NonNull
  public final View viewBottomNavBorder;

  /**
   * Read back through getActivity. The subclass setter assigns this field before it schedules a
   * rebind, so the getter sees the new value at once, even before the views update.
   */
  @Bindable
  protected MWRadioActivity mActivity;

  @Bindable
  protected String mBottomSheetTitle;

  @Bindable
  protected String mBottomSheetButton1Text;

  @Bindable
  protected MWBaseFragment mFragment;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The radio subclass passes 2,
   * one slot for each included binding.
   */
  protected ActivityMwradioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MWBottomNavigationView bottomNavigation, TextView btnBottomSheetButton1,
      TextView btnBottomSheetButtonCancel, PersistentPlayerBarBinding includedPlayerBar,
      ToolbarBinding includedToolbar, RelativeLayout lytBottomSheet, View lytBottomSheetBackground,
      FrameLayout lytContentFrame, TextView txtBottomSheetTitle, View viewBottomNavBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.btnBottomSheetButton1 = btnBottomSheetButton1;
    this.btnBottomSheetButtonCancel = btnBottomSheetButtonCancel;
    this.includedPlayerBar = includedPlayerBar;
    setContainedBinding(this.includedPlayerBar);
    this.includedToolbar = includedToolbar;
    setContainedBinding(this.includedToolbar);
    this.lytBottomSheet = lytBottomSheet;
    this.lytBottomSheetBackground = lytBottomSheetBackground;
    this.lytContentFrame = lytContentFrame;
    this.txtBottomSheetTitle = txtBottomSheetTitle;
    this.viewBottomNavBorder = viewBottomNavBorder;
  }

  public abstract void setActivity(@Nullable MWRadioActivity activity);

  @Nullable
  public MWRadioActivity getActivity() {
    return mActivity;
  }

  public abstract void setBottomSheetTitle(@Nullable String bottomSheetTitle);

  @Nullable
  public String getBottomSheetTitle() {
    return mBottomSheetTitle;
  }

  public abstract void setBottomSheetButton1Text(@Nullable String bottomSheetButton1Text);

  @Nullable
  public String getBottomSheetButton1Text() {
    return mBottomSheetButton1Text;
  }

  public abstract void setFragment(@Nullable MWBaseFragment fragment);

  @Nullable
  public MWBaseFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default DataBindingComponent. The inflated view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMwradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMwradioBinding>inflateInternal(inflater, R.layout.activity_mwradio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent supplies layout params.
   */
  @NonNull
  public static ActivityMwradioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMwradioBinding>inflateInternal(inflater, R.layout.activity_mwradio, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_mwradio; the cast only holds if the view's
   * layout matches.
   */
  public static ActivityMwradioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMwradioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMwradioBinding)bind(component, view, R.layout.activity_mwradio);
  }
}

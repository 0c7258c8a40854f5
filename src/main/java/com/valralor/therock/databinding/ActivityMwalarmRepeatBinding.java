/*
 * Binds the activity_mwalarm_repeat layout to a typed object that exposes an included toolbar
 * binding and a RecyclerView, plus an MWAlarmRepeatActivity variable. Callers create it with an
 * inflate overload or attach it to an existing view with bind, and then call setActivity. The
 * abstract setter leaves the concrete binding to decide how the activity reaches the views, while
 * getActivity only returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWAlarmRepeatActivity;

public abstract class ActivityMwalarmRepeatBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final RecyclerView recItems;

  @Bindable
  protected MWAlarmRepeatActivity mActivity;

  protected ActivityMwalarmRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding includedToolbar, RecyclerView recItems) {
    // The superclass gets the count of locally observed fields, which sizes its per-field listener
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    // Registers the toolbar binding as a child of this one, so the child is tied to this parent
    // binding instead of acting as a standalone binding.
    setContainedBinding(this.includedToolbar);
    this.recItems = recItems;
  }

  /**
   * Abstract, so the concrete subclass both stores mActivity and schedules the rebind that pushes
   * it into the views.
   */
  public abstract void setActivity(@Nullable MWAlarmRepeatActivity activity);

  @Nullable
  public MWAlarmRepeatActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMwalarmRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so normal callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwalarmRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMwalarmRepeatBinding>inflateInternal(inflater, R.layout.activity_mwalarm_repeat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMwalarmRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMwalarmRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false makes the root view's layout parameters come from the
    // XML alone.
    return ViewDataBinding.<ActivityMwalarmRepeatBinding>inflateInternal(inflater, R.layout.activity_mwalarm_repeat, null, false, component);
  }

  public static ActivityMwalarmRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMwalarmRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_mwalarm_repeat, since the layout id passed
    // here selects which binding class is built.
    return (ActivityMwalarmRepeatBinding)bind(component, view, R.layout.activity_mwalarm_repeat);
  }
}

/*
 * Declares the binding type for a help-topic row. It holds the question list view and two bindable
 * values, the topic item and the question adapter, and leaves their setters to a subclass. Its
 * static inflate and bind methods all use R.layout.item_help_topic. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads that take one.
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
import com.valralor.therock.newmvvm.adapters.MWHelpQuestionAdapter;
import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public abstract class ItemHelpTopicBinding extends ViewDataBinding {
  /**
   * This is the list view that the subclass fills by handing it the question adapter.
   */
  @NonNull
  public final MWVerticalRecyclerView rcvQuestions;

  /**
   * Kept protected so the subclass setter can store the value; the getter returns whatever was
   * last set, or null.
   */
  @Bindable
  protected MWHelpTopicItem mHelpTopicItem;

  @Bindable
  protected MWHelpQuestionAdapter mQuestionAdapter;

  protected ItemHelpTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MWVerticalRecyclerView rcvQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvQuestions = rcvQuestions;
  }

  public abstract void setHelpTopicItem(@Nullable MWHelpTopicItem helpTopicItem);

  @Nullable
  public MWHelpTopicItem getHelpTopicItem() {
    return mHelpTopicItem;
  }

  public abstract void setQuestionAdapter(@Nullable MWHelpQuestionAdapter questionAdapter);

  @Nullable
  public MWHelpQuestionAdapter getQuestionAdapter() {
    return mQuestionAdapter;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. Otherwise root is used only to
   * supply layout parameters.
   */
  @NonNull
  public static ItemHelpTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpTopicBinding>inflateInternal(inflater, R.layout.item_help_topic, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and without attaching, so any parent-dependent layout parameters
   * of the root view are not resolved.
   */
  @NonNull
  public static ItemHelpTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpTopicBinding>inflateInternal(inflater, R.layout.item_help_topic, null, false, component);
  }

  /**
   * The view must already hold the item_help_topic layout; this wraps it in a binding instead of
   * inflating a new one.
   */
  public static ItemHelpTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHelpTopicBinding)bind(component, view, R.layout.item_help_topic);
  }
}

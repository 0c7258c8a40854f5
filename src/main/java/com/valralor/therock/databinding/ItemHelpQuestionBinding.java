/*
 * Declares the binding for a help question row. Two views, an arrow image and an answer text, are
 * exposed as public fields. Five bindable values are held in protected fields with getters and
 * abstract setters: the question item, whether the answer is visible, the question position, the
 * answer text and a selection listener. Static factories inflate the item_help_question layout or
 * bind an existing view, and the overloads without a component use DataBindingUtil's default one.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWQuestionItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemHelpQuestionBinding extends ViewDataBinding {
  /**
   * Public and final, set once in the constructor, so callers can reach the arrow and answer views
   * without looking them up.
   */
  @NonNull
  public final ImageView imgQuestionArrow;

  @NonNull
  public final TextView txtAnswer;

  @Bindable
  protected MWQuestionItem mQuestionItem;
  /**
   * Primitive fields start as false and 0 until their setters run.
   */
  @Bindable
  protected boolean mAnswerVisible;
  @Bindable
  protected int mQuestionPosition;
  @Bindable
  protected String mAnswer;
  @Bindable
  protected MWViewUtils.RecyclerAdapterItemSelectedListener mClickListener;

  /**
   * Stores the two views supplied by the subclass; the count of observable fields goes to the
   * base.
   */
  protected ItemHelpQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQuestionArrow, TextView txtAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQuestionArrow = imgQuestionArrow;
    this.txtAnswer = txtAnswer;
  }

  @Nullable
  public MWQuestionItem getQuestionItem() {
    return mQuestionItem;
  }

  public boolean getAnswerVisible() {
    return mAnswerVisible;
  }

  public int getQuestionPosition() {
    return mQuestionPosition;
  }

  @Nullable
  public String getAnswer() {
    return mAnswer;
  }

  @Nullable
  public MWViewUtils.RecyclerAdapterItemSelectedListener getClickListener() {
    return mClickListener;
  }

  /**
   * Setters are abstract; the subclass decides how a change is recorded and pushed to the views.
   */
  public abstract void setQuestionItem(@Nullable MWQuestionItem QUESTIONITEM);

  public abstract void setAnswerVisible(boolean ANSWERVISIBLE);

  public abstract void setQuestionPosition(int QUESTIONPOSITION);

  public abstract void setAnswer(@Nullable String ANSWER);

  public abstract void setClickListener(
      @Nullable MWViewUtils.RecyclerAdapterItemSelectedListener CLICKLISTENER);

  /**
   * Adds the row to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpQuestionBinding>inflateInternal(inflater, R.layout.item_help_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHelpQuestionBinding>inflateInternal(inflater, R.layout.item_help_question, null, false, component);
  }

  /**
   * Binds a view already inflated from item_help_question, using the default component.
   */
  public static ItemHelpQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHelpQuestionBinding)bind(component, view, R.layout.item_help_question);
  }
}

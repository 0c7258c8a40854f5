/*
 * Binds one help-question row: a root LinearLayout that acts as the click target, a TextView
 * showing the question text, and an answer TextView whose text and visibility follow the bound
 * answer state. Each setter stores its value, sets one bit in mDirtyFlags under the object lock,
 * announces the change and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. A click on the root goes through the callback
 * object back into _internalCallbackOnClick, which hands the current position and question item to
 * the click listener when one is set.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class ItemHelpQuestionBindingImpl extends ItemHelpQuestionBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow image has no binding expression, so it is found by id and placed in slot 3 of
        // the bindings array, which is where the constructor casts bindings[3] to ImageView.
        sViewsWithIds.put(R.id.imgQuestionArrow, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback123;

    public ItemHelpQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 the question text, 2 the answer
        // text and 3 the arrow found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHelpQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find each view while mapping are cleared once the view has been stored
        // in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtAnswer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback123 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Invalidating here makes the first pass apply every binding, including attaching the
        // click callback created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask that executeBindings tests (0x20, 0x22, 0x24,
                // 0x30), so setting only this bit refreshes every view. It also overwrites the
                // all-ones starting value of the field.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set; executeBindings resets the field to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. The casts are unchecked: a wrong type throws ClassCastException, and null passed
        // for the int or boolean ids throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (115 == variableId) {
            setQuestionPosition((int) variable);
        }
        else if (258 == variableId) {
            setAnswerVisible((boolean) variable);
        }
        else if (75 == variableId) {
            setAnswer((java.lang.String) variable);
        }
        else if (119 == variableId) {
            setClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (205 == variableId) {
            setQuestionItem((com.valralor.therock.newmvvm.models.MWQuestionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionPosition(int QuestionPosition) {
        this.mQuestionPosition = QuestionPosition;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a new position refreshes no
            // view. It is only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then a rebind is scheduled, which eventually runs
        // executeBindings.
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setAnswerVisible(boolean AnswerVisible) {
        this.mAnswerVisible = AnswerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setAnswer(@Nullable java.lang.String Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Like the position, bit 0x8 triggers no view update, because the root always holds
            // the same callback object and that callback reads the listener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setQuestionItem(@Nullable com.valralor.therock.newmvvm.models.MWQuestionItem QuestionItem) {
        this.mQuestionItem = QuestionItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view update in this pass uses the same
        // values.
        int questionPosition = mQuestionPosition;
        boolean answerVisible = mAnswerVisible;
        java.lang.String answer = mAnswer;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        com.valralor.therock.newmvvm.models.MWQuestionItem questionItem = mQuestionItem;
        int answerVisible1AndroidViewViewGONEAndAnswerVisible = 0;
        java.lang.String questionItemQuestion = null;

        // This runs when answerVisible changed (0x2) or on a full refresh (0x20). For example,
        // answerVisible false gives View.GONE, so the answer takes no space in the row until it is
        // shown again.
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(answerVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (answerVisible) ? View.VISIBLE : View.GONE
                answerVisible1AndroidViewViewGONEAndAnswerVisible = ((answerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null question item leaves the text null, which clears the question TextView.
        if ((dirtyFlags & 0x30L) != 0) {



                if (questionItem != null) {
                    // read questionItem.question
                    questionItemQuestion = questionItem.question;
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full refresh, since the callback object never
            // changes after construction.
            this.mboundView0.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionItemQuestion);
        }
        // Bit 0x4 (answer) or a full refresh rewrites the answer text. A null answer clears it.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAnswer, answer);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.txtAnswer.setVisibility(answerVisible1AndroidViewViewGONEAndAnswerVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // questionPosition
        int questionPosition = mQuestionPosition;
        // clickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        // questionItem
        com.valralor.therock.newmvvm.models.MWQuestionItem questionItem = mQuestionItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The listener, position and item were copied into locals, so the listener gets the values
        // as they stood when the click was handled. With no listener set, the click does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onItemSelectedListener(questionPosition, questionItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionPosition
        flag 1 (0x2L): answerVisible
        flag 2 (0x4L): answer
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): questionItem
        flag 5 (0x20L): null
        flag 6 (0x40L): !answerVisible
        flag 7 (0x80L): answerVisible
    flag mapping end*/
}

/*
 * Keeps the forgot-password views in step with a MWForgotPasswordFragmentVM and a showLoading
 * flag. Setters and view-model property callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Input flows the other way too: typing in the email field writes viewModel.email,
 * and three click listeners route through _internalCallbackOnClick to onBack, reset or
 * onClickDoIAlreadyHaveOne. Bit 0x20 means a full refresh and is part of every mask, so
 * invalidateAll rebinds every view and wires the listeners.
 */
package com.valralor.therock.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM;

public class FragmentAtForgotPasswordBindingImpl extends FragmentAtForgotPasswordBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 7 to 11 of the
        // bindings array, so the constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLogin, 7);
        sViewsWithIds.put(R.id.txtResetText, 8);
        sViewsWithIds.put(R.id.lytResetSent, 9);
        sViewsWithIds.put(R.id.lytForgotPasswordMiddlePart, 10);
        sViewsWithIds.put(R.id.lytSend, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // writes the edited text back into viewModel.email
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change and stores the text without setting a dirty flag, so the
            // edit does not by itself schedule a rebind. If no view model is set, the text is
            // dropped.
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            MWForgotPasswordFragmentVM viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.email = text;
            }
        }
    };

    public FragmentAtForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 7 to 11 come from sViewsWithIds, and the
        // rest are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAtForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setViewModel uses at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The lookup tags are cleared once the views have been found.
        this.btnBackLogin.setTag(null);
        this.btnSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
        // back button, 2 for the send button, 3 for mboundView6.
        mCallback3 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-refresh bit set, replacing the all-ones field initializer, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 already covers every bound expression and
                // earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 and 18 are the ids these setters announce through notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (59 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0x2 drives only the progress bar visibility in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM ViewModel) {
        // Moves the property-change subscription to the new model, or drops it for null, before
        // storing it, so later field changes from the model arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 re-reads every view-model field and rebinds the keyboard OK-action adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM ViewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it is treated like a new view model. Ids 5,
        // 20 and 98 set bits 0x4, 0x8 and 0x10, which refresh emailError, email and the send
        // button text. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving while the views
            // update sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM viewModel = mViewModel;
        java.lang.String viewModelEmailError = null;
        java.lang.String viewModelEmail = null;
        boolean viewModelShowLinkSent = false;
        int showLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelShowLinkSentBtnSendAndroidStringSendResetLinkBtnReturnToLogin = null;

        // Example: after setShowLoading(true) alone, dirtyFlags is 0x2. It passes this 0x22 test,
        // so the progress bar becomes VISIBLE, but it fails the 0x3d test, so no view-model field
        // is read.
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(showLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                showLoadingViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // With a null view model these values keep their defaults: a null error, null
                    // text and false for showLinkSent.
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLinkSent
                        viewModelShowLinkSent = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLinkSent);
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowLinkSent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showLinkSent ? "Return to Login" : "Send Reset Link"
                    viewModelShowLinkSentBtnSendAndroidStringSendResetLinkBtnReturnToLogin = ((viewModelShowLinkSent) ? ("Return to Login") : ("Send Reset Link"));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView5.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
        // Listeners and the text watcher are wired only on a full refresh; they read mViewModel
        // when they fire, so they need no rewiring when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBackLogin.setOnClickListener(mCallback1);
            this.btnSend.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSend, viewModelShowLinkSentBtnSendAndroidStringSendResetLinkBtnReturnToLogin);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setError(viewModelEmailError);
        }
        // Hands the current view model, possibly null, to an external adapter whenever the model
        // object itself is replaced or wholly changed.
        if ((dirtyFlags & 0x21L) != 0) {

            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.mboundView3, viewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Bit 0x8, set for field id 20, refreshes the field from viewModel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmail);
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mViewModel once so each branch acts on the same instance; with no view model a
        // click does nothing.
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.reset();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickDoIAlreadyHaveOne();
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x20 before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

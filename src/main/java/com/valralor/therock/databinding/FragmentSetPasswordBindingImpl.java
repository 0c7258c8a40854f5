/*
 * Connects the set-password screen's views to an MWSetPasswordFragmentVM and a showLoading flag.
 * Setters and view-model change callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Data flows back through two text listeners that copy typed text into the view model's
 * password fields. Two click callbacks route button taps to the view model by source id.
 * mViewModel and mShowLoading are shared by all these paths, and each is read into a local before
 * use.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * Implements the click-callback listener interface so that each button's OnClickListener calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentSetPasswordBindingImpl extends FragmentSetPasswordBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 11 in the bindings
        // array, after slots 0 to 7 used by bound views; mapBindings fills all twelve.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLogin, 8);
        sViewsWithIds.put(R.id.lytLoginMiddlePart, 9);
        sViewsWithIds.put(R.id.lytLogin, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtCompareandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies edtCompare's current text into viewModel.comparePassword whenever it changes;
        // with no view model the typed text is dropped. It is attached only in the full-rebind
        // branch of executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.comparePassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCompare);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.comparePassword = callbackArg_0;
            }
        }
    };
    /**
     * Same as the compare listener, but for edtPassword and viewModel.password.
     */
    private androidx.databinding.InverseBindingListener edtPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.password = callbackArg_0;
            }
        }
    };

    // callback impls
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;

    public FragmentSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model registered in
        // setViewModel. Each bindings index here must match the slot that mapBindings assigned to
        // that view.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.btnBackLogin.setTag(null);
        this.btnLogin.setTag(null);
        this.edtCompare.setTag(null);
        this.edtPassword.setTag(null);
        this.lytLoading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtInptCompare.setTag(null);
        this.txtInptPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 is wired to the back
        // button and 2 to the login button in executeBindings.
        mCallback109 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings installs listeners and sets text,
        // errors and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 view model replaced or changed as a whole, 0x2 showLoading, 0x4, 0x8
                // and 0x10 single view-model properties, 0x20 full rebind. The field starts at -1,
                // so hasPendingBindings is true before the first pass. Assigning 0x20 is enough
                // because every mask in executeBindings includes it.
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
        // 59 and 18 are the only variable ids this binding accepts; any other id returns false so
        // the caller knows the variable is not part of this layout. The boolean cast unboxes, so
        // showLoading needs a non-null Boolean.
        if (59 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM ViewModel) {
        // Moves observation slot 0 to the new view model, so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the view model to a dirty bit: 0 (whole object) to 0x1, 14 to
     * 0x4, 12 to 0x8 and 242 to 0x10. Unknown ids return false and schedule nothing. Example: id
     * 12 sets 0x8, which only mask 0x29 matches, so only edtPassword is refreshed.
     */
    private boolean onChangeViewModel(com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 242) {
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
        // The flags are taken and zeroed under the lock, so a change made while this pass runs
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showLoading
        boolean showLoading = mShowLoading;
        // viewModel
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM viewModel = mViewModel;
        // viewModel.comparePassword
        java.lang.String viewModelComparePassword = null;
        // viewModel.password
        java.lang.String viewModelPassword = null;
        // lytLoading.setVisibility(!showLoading ? View.GONE : View.VISIBLE)
        int lytLoadingVisibilityShowLoadingViewVISIBLEViewGONE = 0;
        // viewModel.getPasswordError()
        java.lang.String viewModelGetPasswordError = null;


        // Each mask joins its own input's bit with 0x20 and, for view-model values, 0x1. Example:
        // 0x31 = 0x20 | 0x10 | 0x1, so comparePassword is reread on full rebind, on view-model
        // replacement, or on its own change notification.
        if ((dirtyFlags & 0x22L) != 0) {


                if (!showLoading) {
                    lytLoadingVisibilityShowLoadingViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    lytLoadingVisibilityShowLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {


            // With a null view model the local stays null, so the field's text is set to null.
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.password;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {


            if (viewModel != null) {
                // read viewModel.comparePassword
                viewModelComparePassword = viewModel.comparePassword;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {


            if (viewModel != null) {
                // read viewModel.getPasswordError()
                viewModelGetPasswordError = viewModel.getPasswordError();
            }
        }


        // The same error string goes to both input layouts, so an error shows under both fields at
        // once.
        if ((dirtyFlags & 0x25L) != 0) {

            this.txtInptCompare.setError(viewModelGetPasswordError);
            this.txtInptPassword.setError(viewModelGetPasswordError);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCompare, viewModelComparePassword);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, viewModelPassword);
        }
        // Click listeners and text watchers are installed only on a full rebind, since they do not
        // depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBackLogin.setOnClickListener(mCallback108);
            this.btnLogin.setOnClickListener(mCallback109);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCompare, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCompareandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
        }
        // The keyboard OK handler is given the view model itself, so it is rebound whenever the
        // view model is replaced.
        if ((dirtyFlags & 0x21L) != 0) {

            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.edtCompare, viewModel);
            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.edtPassword, viewModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.lytLoading.setVisibility(lytLoadingVisibilityShowLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (back button) calls onBack and source 2 (login button) calls setPassword; a tap
        // with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setPassword();
                }
                break;
            }
        }
    }

}

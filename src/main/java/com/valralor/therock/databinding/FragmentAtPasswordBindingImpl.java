/*
 * Drives a password layout from an MWPasswordFragmentVM and a showLoading flag. Setters and
 * observed view-model property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings then applies just the values those bits select. The password field works in both
 * directions: a text watcher writes edits into viewModel.password, and executeBindings writes
 * viewModel.password and passwordError back to the views. Four click listeners funnel into
 * _internalCallbackOnClick, which calls view-model methods. The fragment variable is stored but
 * not read anywhere in the binding pass.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;

public class FragmentAtPasswordBindingImpl extends FragmentAtPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 8 to 11 of the bindings array to views located by resource id. Slots 0 to 7 are
     * the views bound below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLogin, 8);
        sViewsWithIds.put(R.id.lytLoginMiddlePart, 9);
        sViewsWithIds.put(R.id.lytLogin, 10);
        sViewsWithIds.put(R.id.txtForgotPassword, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.RelativeLayout forgotPasswordLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backListener;
    @Nullable
    private final android.view.View.OnClickListener nextListener;
    /**
     * doIAlreadyHaveOneListener is attached to lytLoginTopPart and forgotPasswordListener to
     * forgotPasswordLayout. Each listener carries its own source id for _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener doIAlreadyHaveOneListener;
    @Nullable
    private final android.view.View.OnClickListener forgotPasswordListener;
    /**
     * Called on each text change of txtPassword. It assigns viewModel.password directly with no
     * notify call, so this write does not trigger a rebind.
     */
    private androidx.databinding.InverseBindingListener passwordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtPassword);
            // Is the 'viewModel' variable null?
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM viewModel = mViewModel;
            // viewModel.password = password
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.password = password;
            }
        }
    };

    /**
     * Bits follow the flag mapping at the end of the class. Bit 0x4 has no meaning here, and the
     * constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentAtPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the bindings array size, covering the highest index read, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAtPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field: the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[4]
        );
        // Clears the tags mapBindings used to locate each bound view.
        this.btnBackLogin.setTag(null);
        this.btnLogin.setTag(null);
        this.lytLoginTopPart.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.passwordLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.forgotPasswordLayout = (android.widget.RelativeLayout) bindings[7];
        this.forgotPasswordLayout.setTag(null);
        this.txtPassword.setTag(null);
        setRootTag(root);
        // listeners
        backListener = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        nextListener = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        doIAlreadyHaveOneListener = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        forgotPasswordListener = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        // Needed so the first binding pass attaches the click listeners and the password text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x20, so this single bit refreshes all
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null passed for showLoading throws NullPointerException on unboxing. A wrong type for
        // the other ids throws ClassCastException. Unknown ids return false.
        boolean variableSet = true;
        // 59: showLoading, 249: fragment, 18: viewModel
        if (59 == variableId) {
            setShowLoading((boolean) variable);
        } else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWForgotPasswordFragment) variable);
        } else if (18 == variableId) {
            setViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x2 after storing the value, so the following pass toggles progressBar between
     * VISIBLE and GONE.
     */
    public void setShowLoading(boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Only stores the reference. No bit is set and no rebind is requested, so setting the fragment
     * changes nothing on screen by itself.
     */
    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWForgotPasswordFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM viewModel) {
        // Moves observation to the new view model under local field 0. A null unregisters, and the
        // later pass then writes null text and a null error.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to bits. passwordError (14) sets 0x8 and password (12) sets 0x10. Example:
     * a passwordError change gives 0x8, and 0x8 & 0x29 is nonzero, so only setError runs.
     */
    private boolean onChangeViewModel(com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM ViewModel, int fieldId) {
        // 0: all properties, 14: passwordError, 12: password
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change made while views are being
            // updated triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM viewModel = mViewModel;
        int showLoadingViewVisibleViewGone = 0;
        java.lang.String viewModelPasswordError = null;
        boolean viewModelNotNull = false;
        java.lang.String viewModelPassword = null;

        if ((dirtyFlags & 0x22L) != 0) {



                showLoadingViewVisibleViewGone = ((showLoading) ? View.VISIBLE : View.GONE);
        }
        // 0x39 is 0x1, 0x8, 0x10 and 0x20 together, the bits that need a view-model read, so null
        // is checked once for both reads.
        if ((dirtyFlags & 0x39L) != 0) {

                // read viewModel != null
                viewModelNotNull = (viewModel) != (null);
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModelNotNull) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.passwordError;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelNotNull) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                }
            }
        }

        // The listeners and the text watcher are attached only on full invalidation, which follows
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBackLogin.setOnClickListener(backListener);
            this.btnLogin.setOnClickListener(nextListener);
            this.lytLoginTopPart.setOnClickListener(doIAlreadyHaveOneListener);
            this.forgotPasswordLayout.setOnClickListener(forgotPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Applied to the TextInputLayout wrapper, not the EditText. A null value, including
            // when no view model is bound, is passed to setError unchanged.
            this.passwordLayout.setError(viewModelPasswordError);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.progressBar.setVisibility(showLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs when the view model is replaced, its password changes or on full invalidation.
            // The text watcher's own writes do not reach here, because they send no notification.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Re-attached only when the view model object is replaced (0x1) or on full
            // invalidation (0x20).
            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.txtPassword, viewModel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // mViewModel is read at click time. A click with no view model bound is ignored. Ids: 1
        // back, 2 top text, 3 login button, 4 forgot-password area.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel.onClickDoIAlreadyHaveOne();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNext();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel.onBack();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel.onForgotPassword();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): showLoading
        flag 3 (0x8L): viewModel.passwordError
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

/*
 * Keeps a layout's views in step with three bound variables: showLoading, showSkipForNow and an
 * MWLoginSignUpFragmentVM. The setters and the observed view-model property changes do not touch
 * views. They only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and pushes just the affected values into the views. Data also flows back: a text watcher
 * copies edtEmail's text into viewModel.email, and three click listeners route through
 * _internalCallbackOnClick to view-model methods. The constructor's call to invalidateAll is what
 * makes the first pass install the listeners and write every value.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;

public class FragmentAtLoginSignUpBindingImpl extends FragmentAtLoginSignUpBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 7 to 11 of the bindings array that mapBindings fills and the
     * private constructor reads. Slots 0 to 6 are the views this class binds values or listeners
     * to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLogin, 7);
        sViewsWithIds.put(R.id.lytWelcomeTopPart, 8);
        sViewsWithIds.put(R.id.lytLoginMiddlePart, 9);
        sViewsWithIds.put(R.id.lytLogin, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView skipForNowView;
    @NonNull
    private final android.widget.TextView doIAlreadyHaveOneView;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout emailLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener skipForNowListener;
    @Nullable
    private final android.view.View.OnClickListener doIAlreadyHaveOneListener;
    @Nullable
    private final android.view.View.OnClickListener checkMigrationListener;
    // listeners
    private androidx.databinding.InverseBindingListener emailTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on every text change in edtEmail. It assigns viewModel.email directly with no
        // notify call, so no rebind follows from this write.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String email = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // Is the 'viewModel' variable null?
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM viewModel = mViewModel;
            // viewModel.email = email
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, typed text is kept only in the view and not stored
            // anywhere else.
            if (viewModelJavaLangObjectNull) {
                viewModel.email = email;
            }
        }
    };

    /**
     * Bits follow the flag mapping at the end of the class. The initial -1 is replaced with 0x20
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAtLoginSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 12 is the size of the bindings array, slots 0 to 11, matching the highest index the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAtLoginSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the view model is registered, as
        // local field 0 in setViewModel.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        // Clears the tags that mapBindings used to find these views, for each view the class
        // binds.
        this.btnLogin.setTag(null);
        this.edtEmail.setTag(null);
        this.lytLoading.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipForNowView = (android.widget.TextView) bindings[1];
        this.skipForNowView.setTag(null);
        this.doIAlreadyHaveOneView = (android.widget.TextView) bindings[2];
        this.doIAlreadyHaveOneView.setTag(null);
        this.emailLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.emailLayout.setTag(null);
        setRootTag(root);
        // listeners
        skipForNowListener = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        doIAlreadyHaveOneListener = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        checkMigrationListener = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        // Without this, no bit would be set and executeBindings would never attach the click
        // listeners or the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. 0x20 alone is enough because every mask tested in
            // executeBindings includes 0x20, so a full pass refreshes everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or property change is waiting for executeBindings, which
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A null passed for either boolean id throws
        // NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        // 59: showLoading, 133: showSkipForNow, 18: viewModel
        if (59 == variableId) {
            setShowLoading((boolean) variable);
        } else if (133 == variableId) {
            setShowSkipForNow((boolean) variable);
        } else if (18 == variableId) {
            setViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order matters: store the value, mark bit 0x2, then request the rebind, so the pass that runs
     * sees both the value and the bit.
     */
    public void setShowLoading(boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setShowSkipForNow(boolean showSkipForNow) {
        this.mShowSkipForNow = showSkipForNow;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM viewModel) {
        // Moves the observer from any previous view model to this one under local field 0, so its
        // later property changes reach onFieldChange. A null unregisters.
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
        // Only local field 0 exists. Returning true tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to bits. Example: an email change (20) sets 0x10, and 0x10 & 0x31 is
     * nonzero, so only the edtEmail text is rewritten. An all-properties change (0) sets 0x1,
     * which re-reads both email and emailError.
     */
    private boolean onChangeViewModel(com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM ViewModel, int fieldId) {
        // 0: all properties, 5: emailError, 20: email
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 20) {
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
            // The snapshot and reset happen under the lock. A change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean showSkipForNow = mShowSkipForNow;
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM viewModel = mViewModel;
        int showLoadingViewVisibleViewGone = 0;
        java.lang.String viewModelEmail = null;
        boolean viewModelNotNull = false;
        int showSkipForNowViewVisibleViewGone = 0;
        java.lang.String viewModelEmailError = null;

        // 0x22 is showLoading or invalidate-all. Example: setShowLoading(true) gives 0x2, so
        // VISIBLE is computed and later applied to lytLoading.
        if ((dirtyFlags & 0x22L) != 0) {



                showLoadingViewVisibleViewGone = ((showLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {



                showSkipForNowViewVisibleViewGone = ((showSkipForNow) ? View.VISIBLE : View.GONE);
        }
        // 0x39 joins viewModel (0x1), emailError (0x8), email (0x10) and invalidate-all (0x20), so
        // the null check runs once for both reads below.
        if ((dirtyFlags & 0x39L) != 0) {

                // read viewModel != null
                viewModelNotNull = (viewModel) != (null);
            // With a null view model, viewModelEmail stays null and that null is what setText
            // receives.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelNotNull) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModelNotNull) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                }
            }
        }

        // Listeners and the text watcher are installed only on a full invalidation, which in
        // practice means the first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnLogin.setOnClickListener(checkMigrationListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextAttrChanged);
            this.skipForNowView.setOnClickListener(skipForNowListener);
            this.doIAlreadyHaveOneView.setOnClickListener(doIAlreadyHaveOneListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // 0x21 fires only when the view model object is replaced or on full invalidation, not
            // on its property changes.
            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.edtEmail, viewModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.lytLoading.setVisibility(showLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.skipForNowView.setVisibility(showSkipForNowViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null emailError, including when no view model is bound, is passed to setError
            // unchanged.
            this.emailLayout.setError(viewModelEmailError);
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
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // Reads mViewModel at click time, so a click goes to whichever view model is bound then.
        // With none bound, the click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel.onClickDoIAlreadyHaveOne();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel.checkMigrationStatus();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSkipForNow();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): showLoading
        flag 2 (0x4L): showSkipForNow
        flag 3 (0x8L): viewModel.emailError
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

/*
 * Binds the email-verification layout to an MWEmailVerifFragmentVM and a showLoading flag. Changes
 * only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings then
 * clears the bits and sets the progress bar's visibility, and on a full pass it also attaches the
 * single click listener. A btnLogin click reaches _internalCallbackOnClick, which forwards it to
 * the view model's sendEmail.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class FragmentAtEmailVerifBindingImpl extends FragmentAtEmailVerifBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps lytLogin, which has no binding tag, to slot 3 after the three tagged slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytLogin, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mSendEmailListener;
    /**
     * Bits: 0x1 view model, 0x2 showLoading, 0x4 full invalidate. It starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAtEmailVerifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root LinearLayout, 1 btnLogin, 2 loadingProgress, 3 lytLogin.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAtEmailVerifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.btnLogin.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[2];
        this.loadingProgress.setTag(null);
        setRootTag(root);
        // listeners
        mSendEmailListener = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, so one full pass updates
                // everything.
                mDirtyFlags = 0x4L;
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
        // Id 59 is showLoading and 18 is viewModel. Any other id returns false. A null value for
        // id 59 throws NullPointerException on unboxing.
        boolean variableSet = true;
        // showLoading
        if (59 == variableId) {
            setShowLoading((boolean) variable);
        }
        // viewModel
        else if (18 == variableId) {
            setViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM) variable);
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
    public void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM ViewModel) {
        // Moves the change registration in slot 0 to the new view model before storing it.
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
                return onChangeViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM viewModel = mViewModel;
        int showLoadingViewVISIBLEViewGONE = 0;

        // 0x6 is showLoading or a full invalidate. For example, true gives VISIBLE and false gives
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            // field: showLoading ? View.VISIBLE : View.GONE

            if ((dirtyFlags & 0x6L) != 0) {
                if(showLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            showLoadingViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click listener is attached only on the full pass, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLogin.setOnClickListener(mSendEmailListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingProgress.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * There is only one click source, so sourceId is not checked. The click is ignored while no
     * view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.sendEmail();
        }
    }
}

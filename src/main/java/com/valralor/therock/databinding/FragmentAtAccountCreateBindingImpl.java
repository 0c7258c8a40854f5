/*
 * Binds an account-creation form to an MWAccountCreateFragmentVM and a showLoading flag. Three
 * EditTexts stay two-way in sync with viewModel.firstName, lastName and password, and the three
 * error strings go to the enclosing TextInputLayouts. The progress bar is shown or hidden from
 * showLoading, and the back and login buttons are routed to viewModel.onBack and onNext. Setters
 * and view-model change notifications set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

/**
 * Implementing the Listener interface lets the click listener objects built with source ids 1 and
 * 2 call back into _internalCallbackOnClick.
 */
public class FragmentAtAccountCreateBindingImpl extends FragmentAtAccountCreateBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array mapBindings returns; toolbarLogin lands in slot 10
     * and lytLogin in slot 11, matching the casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLogin, 10);
        sViewsWithIds.put(R.id.lytLogin, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    /**
     * Both click callbacks are built once in the constructor, with source ids 2 and 1. They are
     * attached to btnLogin and btnBackLogin only on a pass where bit 0x100 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener edtFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when edtFirstName's text changes, once executeBindings has installed the watcher.
        // It copies the text into viewModel.firstName, and drops the edit when no view model is
        // set. It writes the field directly and sets no dirty bit itself.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            String edtFirstNameandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
            // localize variables for thread safety
            // viewModel
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.firstName = edtFirstNameandroidTextString;
            }
        }
    };
    /**
     * Same as the first-name listener, but copies edtLastName's text into viewModel.lastName.
     */
    private InverseBindingListener edtLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            String edtLastNameandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            // localize variables for thread safety
            // viewModel
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.lastName = edtLastNameandroidTextString;
            }
        }
    };
    /**
     * Same as the first-name listener, but copies edtPassword's text into viewModel.password.
     */
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String edtPasswordandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPassword);
            // localize variables for thread safety
            // viewModel
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.password = edtPasswordandroidTextString;
            }
        }
    };
    /**
     * Bit map: 0x1 view model, 0x2 showLoading, 0x4 firstNameError, 0x8 firstName, 0x10
     * lastNameError, 0x20 lastName, 0x40 passwordError, 0x80 password, 0x100 full refresh. The
     * constructor's invalidateAll replaces the starting value of -1 with 0x100.
     */
    private long mDirtyFlags = -1L;
    public FragmentAtAccountCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAtAccountCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, registered under local
        // id 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears each bound view's tag, which mapBindings used to locate it.
        this.btnBackLogin.setTag(null);
        this.btnLogin.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtLastName.setTag(null);
        this.edtPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the static bind methods can find it again.
        setRootTag(root);
        // listeners
        mCallback4 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings a full pass, which installs the click listeners and text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x100, so this value alone
                // refreshes every view and reattaches all listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one that arrives after a pass has started, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those notified by setShowLoading and setViewModel. For id 59 the value
        // must be a non-null Boolean, since unboxing null throws. Any other id returns false and
        // changes nothing.
        if (59 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0x2 alone drives the progress bar update in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM ViewModel) {
        // Registers the new view model under local field 0 before storing it, so its property
        // changes reach onFieldChange.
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
        // Only local field 0, the view model, is observed; anything else returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM ViewModel, int fieldId) {
        // Each recognised field id sets one bit and returns true so a rebind follows. An unknown
        // id returns false and leaves the flags alone.
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // firstNameError
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // firstName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // lastNameError
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // lastName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // passwordError
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // password
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showLoading
        boolean showLoading = mShowLoading;
        // showLoading ? View.VISIBLE : View.GONE
        int showLoadingViewVISIBLEViewGONE = 0;
        // viewModel
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.firstName
        java.lang.String viewModelFirstName = null;
        // viewModel.lastName
        java.lang.String viewModelLastName = null;
        // viewModel.password
        java.lang.String viewModelPassword = null;
        // viewModel.firstNameError
        java.lang.String viewModelFirstNameError = null;
        // viewModel.lastNameError
        java.lang.String viewModelLastNameError = null;
        // viewModel.passwordError
        java.lang.String viewModelPasswordError = null;

        long showLoadingFlags = 0L;
        // 0x102 is showLoading or full refresh; for example, after setShowLoading(true) the mask
        // matches and the value becomes View.VISIBLE.
        if ((dirtyFlags & 0x102L) != 0) {
            showLoadingFlags = dirtyFlags & 0x102L;
            if (showLoadingFlags != 0) {
                if (showLoading) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read showLoading ? View.VISIBLE : View.GONE
            showLoadingViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x1fd covers every bit except 0x2, so a showLoading-only change skips reading the view
        // model.
        if ((dirtyFlags & 0x1fdL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null view model, every local value stays null, so the texts and errors below
            // are set to null.
            if (viewModelJavaLangObjectNull) {
                // Each field is read only if its own bit, 0x1 or 0x100 is set. Here 0x121 is 0x100
                // | 0x20 | 0x1.
                if ((dirtyFlags & 0x121L) != 0) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.lastName;
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.firstName;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    // read viewModel.firstNameError
                    viewModelFirstNameError = viewModel.firstNameError;
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    // read viewModel.lastNameError
                    viewModelLastNameError = viewModel.lastNameError;
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    // read viewModel.passwordError
                    viewModelPasswordError = viewModel.passwordError;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
            }
        }



        // Only invalidateAll sets 0x100, so the listeners and watchers are attached on the first
        // pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnBackLogin.setOnClickListener(mCallback3);
            this.btnLogin.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
        }
        // 0x109 is 0x100 | 0x8 | 0x1: a full refresh, a firstName change or a new view model
        // rewrites the field. A lastName-only change (0x20) leaves it untouched.
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, viewModelLastName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, viewModelPassword);
        }
        // Reattached on a full refresh or a view-model change, so the soft-keyboard action follows
        // the current view model.
        if ((dirtyFlags & 0x101L) != 0) {

                com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.edtPassword, viewModel);
        }
        // The error is pushed to the TextInputLayout around the field, not to the EditText itself.
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView2.setError(viewModelFirstNameError);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView4.setError(viewModelLastNameError);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView6.setError(viewModelPasswordError);
        }
        // Uses the visibility computed under the same 0x102 mask above.
        if ((dirtyFlags & 0x102L) != 0) {

            this.mboundView9.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;

        // Source id 1 is mCallback3 on btnBackLogin and 2 is mCallback4 on btnLogin. A click with
        // no view model set does nothing, as does any other id.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {



                    viewModel.onNext();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {



                    viewModel.onBack();
                }
                break;
            }
        }
    }
}

/*
 * Connects a form layout of nineteen mapped views to an MWAlmostDoneFragmentVM plus a showLoading
 * flag. The mobile and postcode fields are two-way bound, and nine click sources are routed to
 * view-model methods. Setters and view-model property notifications only set bits in mDirtyFlags
 * under the object lock and then request a rebind. executeBindings later snapshots and clears
 * those bits and updates just the views whose masks match. Text edits flow back through the two
 * InverseBindingListener fields into the view model's fields, while clicks reach
 * _internalCallbackOnClick by source id. The constructor ends with invalidateAll so the first pass
 * attaches every listener.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.valralor.therock.R;

public class FragmentAtAlmostDoneBindingImpl extends FragmentAtAlmostDoneBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding tag to slots 15 to 18 of the bindings array. The
     * tagged views take slots 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLogin, 15);
        sViewsWithIds.put(R.id.lytPostcode, 16);
        sViewsWithIds.put(R.id.lytMobile, 17);
        sViewsWithIds.put(R.id.lytLogin, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tAndCLink;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout yobLayout;
    @NonNull
    private final android.widget.TextView whyLink;
    @NonNull
    private final android.widget.ProgressBar secondaryLoadingProgress;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mTAndCListener;
    /**
     * Each click listener here wraps this binding with a fixed source id from 1 to 9, which
     * _internalCallbackOnClick switches on. They are attached to their views only on the
     * full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnFinishListener;
    @Nullable
    private final android.view.View.OnClickListener mTermsAcceptListener;
    @Nullable
    private final android.view.View.OnClickListener mWhyListener;
    @Nullable
    private final android.view.View.OnClickListener mFemaleListener;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    @Nullable
    private final android.view.View.OnClickListener mNewsLetterListener;
    @Nullable
    private final android.view.View.OnClickListener mOpenYearDialogListener;
    @Nullable
    private final android.view.View.OnClickListener mMaleListener;
    // listeners
    private InverseBindingListener edtMobileTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of edtMobile and copies the current text into viewModel.mobile.
        // With no view model set, the edit is dropped. The write sets no dirty bit here, so the
        // field is not pushed back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtMobile);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.mobile = callbackArg_0;
            }
        }
    };
    private InverseBindingListener edtPostcodeTextAttrChanged = new InverseBindingListener() {
        // Same as the mobile listener, but for edtPostcode and viewModel.postcode.
        @Override
        public void onChange() {
            // Inverse of viewModel.postcode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPostcode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.postcode = callbackArg_0;
            }
        }
    };
    /**
     * Bit map: 0x1 means the view model was replaced or changed as a whole, 0x2 showLoading, 0x8
     * dobError, 0x10 dob, 0x20 postcode, 0x40 mobile, and 0x80 full invalidate. It starts with
     * every bit set, so hasPendingBindings is true until the constructor's invalidateAll narrows
     * it to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAtAlmostDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and fills a 19-slot array, using layout
        // tags for slots 0 to 14 and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAtAlmostDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clears the tags the layout used to mark bound views, now that each view has been
        // resolved into a field.
        this.btnBackLogin.setTag(null);
        this.btnFemale.setTag(null);
        this.btnLogin.setTag(null);
        this.btnMale.setTag(null);
        this.chkNews.setTag(null);
        this.chkTAndC.setTag(null);
        this.edtMobile.setTag(null);
        this.edtPostcode.setTag(null);
        this.edtYob.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tAndCLink = (android.widget.TextView) bindings[12];
        this.tAndCLink.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[14];
        this.loadingProgress.setTag(null);
        this.yobLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.yobLayout.setTag(null);
        this.whyLink = (android.widget.TextView) bindings[8];
        this.whyLink.setTag(null);
        this.secondaryLoadingProgress = (android.widget.ProgressBar) bindings[9];
        this.secondaryLoadingProgress.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mOpenYearDialogListener = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mOnFinishListener = new com.valralor.therock.generated.callback.OnClickListener(this, 9);
        mTermsAcceptListener = new com.valralor.therock.generated.callback.OnClickListener(this, 7);
        mWhyListener = new com.valralor.therock.generated.callback.OnClickListener(this, 5);
        mFemaleListener = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mBackListener = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mTAndCListener = new com.valralor.therock.generated.callback.OnClickListener(this, 8);
        mNewsLetterListener = new com.valralor.therock.generated.callback.OnClickListener(this, 6);
        mMaleListener = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        // Queues the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x80 alone matches every mask in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings, which resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids: 59 is showLoading, 149 is yobError, 18 is viewModel. It returns false for any other
        // id so the caller knows this layout has no such variable.
        boolean variableSet = true;
        // showLoading
        if (59 == variableId) {
            // The cast unboxes, so a null value passed for id 59 throws NullPointerException.
            setShowLoading((boolean) variable);
        }
        // yobError
        else if (149 == variableId) {
            setYobError((java.lang.String) variable);
        }
        // viewModel
        else if (18 == variableId) {
            setViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM) variable);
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
        // This binding is itself observable, so anything watching showLoading on it is told as
        // well.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setYobError(@Nullable java.lang.String YobError) {
        this.mYobError = YobError;
    }
    public void setViewModel(@Nullable com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM ViewModel) {
        // Moves the property-change registration in slot 0 from the old view model to the new one
        // before the field is replaced, so later changes on it arrive at onFieldChange.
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
        // Only slot 0 exists, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into its dirty bit and returns true so a rebind follows. Ids
     * not listed here return false and leave the views untouched.
     */
    private boolean onChangeViewModel(com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // dobError
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // dob
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // postcode
        else if (fieldId == 208) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // mobile
        else if (fieldId == 122) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change made while the views update
        // sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean viewModelDobJavaLangObjectNull = false;
        com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;
        float dobAlpha = 0f;
        int showLoadingViewVISIBLEViewGONE = 0;
        java.lang.String mobile = null;
        java.lang.String dobError = null;
        java.lang.String yob = null;
        java.lang.String postcode = null;

        // 0x82 is showLoading or a full invalidate. For example, true gives VISIBLE and false
        // gives GONE.
        if ((dirtyFlags & 0x82L) != 0) {
            // field: showLoading ? View.VISIBLE : View.GONE

            if ((dirtyFlags & 0x82L) != 0) {
                if(showLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            showLoadingViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xf9 is any view-model bit or 0x80. With a null view model, every value below keeps its
        // default: null text and an alpha of 0.5.
        if (((dirtyFlags & 0xf9L) != 0)) {


                if ((dirtyFlags & 0x91L) != 0) {
                        // read (viewModel.dob) == (null)
                        viewModelDobJavaLangObjectNull = ((viewModel != null ? viewModel.dob : null) == (null));

                        if((dirtyFlags & 0x91L) != 0) {
                            if(viewModelDobJavaLangObjectNull) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        // read ((viewModel.dob) == (null)) ? (0.5f) : (1.0f)
                        dobAlpha = ((viewModelDobJavaLangObjectNull) ? (0.5f) : (1.0f));
                }

                if (((dirtyFlags & 0xc1L) != 0) && viewModel != null) {
                    // read viewModel.mobile
                    mobile = viewModel.mobile;
                }
                if (((dirtyFlags & 0xa1L) != 0) && viewModel != null) {
                    // read viewModel.postcode
                    postcode = viewModel.postcode;
                }
                if (((dirtyFlags & 0x89L) != 0) && viewModel != null) {
                    // read viewModel.dobError
                    dobError = viewModel.dobError;
                }
                // yob is re-read only on a whole view-model change or a full invalidate. A dob
                // change alone (0x10) leaves edtYob's text as it was.
                if (((dirtyFlags & 0x81L) != 0) && viewModel != null) {
                    // read viewModel.yob
                    yob = viewModel.getYob();
                }

        }
        // Listeners and text watchers are attached only on a full pass, since the listener objects
        // never change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnBackLogin.setOnClickListener(mBackListener);
            this.btnFemale.setOnClickListener(mFemaleListener);
            this.btnLogin.setOnClickListener(mOnFinishListener);
            this.btnMale.setOnClickListener(mMaleListener);
            this.chkNews.setOnClickListener(mNewsLetterListener);
            this.chkTAndC.setOnClickListener(mTermsAcceptListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtMobileTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPostcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPostcodeTextAttrChanged);
            this.tAndCLink.setOnClickListener(mTAndCListener);
            this.yobLayout.setOnClickListener(mOpenYearDialogListener);
            this.whyLink.setOnClickListener(mWhyListener);
        }
        // Example: a mobile notification sets 0x40. That passes the 0xf9 and 0xc1 tests but fails
        // 0x82, 0x91, 0xa1, 0x89 and 0x81, so only edtMobile's text is rewritten.
        if ((dirtyFlags & 0xc1L) != 0) {



            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMobile, mobile);
        }
        if ((dirtyFlags & 0xa1L) != 0) {



            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPostcode, postcode);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // View.setAlpha is only available from API level 11.
            if(getBuildSdkInt() >= 11) {

                    this.edtYob.setAlpha(dobAlpha);
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtYob, yob);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Both progress bars share one visibility. GONE makes them take no layout space while
            // hidden.
            this.loadingProgress.setVisibility(showLoadingViewVISIBLEViewGONE);
            this.secondaryLoadingProgress.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // A null dobError clears the error shown on the year-of-birth field.
            this.yobLayout.setError(dobError);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids: 1 back, 2 year dialog (yobLayout), 3 female, 4 male, 5 why link, 6
        // newsletter box, 7 terms box, 8 terms link, 9 btnLogin. Each case reads mViewModel once
        // and ignores the click when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openYearDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFemaleClickListener();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMaleClickListener();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWhyClickListener();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNewsLetter();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTermsAccept();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loadTAndCFragment();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFinish();
                }
                break;
            }
        }
    }
}

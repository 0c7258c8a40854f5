package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the filter box: the text field is two-way bound to fragment.filter (an ObservableField),
 * Enter is handled by the fragment's key listener, and the clear button, shown only while the
 * filter has text, calls fragment.onClearSearchClickListener().
 */
public class LayoutSearchBindingImpl extends LayoutSearchBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies typed text into fragment.filter. With no fragment or no filter yet, the text is
        // kept only in the view.
        @Override
        public void onChange() {
            // Inverse of fragment.filter.get()
            //         is fragment.filter.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // fragment.filter != null
            boolean fragmentFilterJavaLangObjectNull = false;
            // fragment.filter
            androidx.databinding.ObservableField<java.lang.String> fragmentFilter = null;
            // fragment
            com.valralor.therock.newmvvm.fragments.MWBaseFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragmentFilter = fragment.getFilter();

                fragmentFilterJavaLangObjectNull = (fragmentFilter) != (null);
                if (fragmentFilterJavaLangObjectNull) {




                    fragmentFilter.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LayoutSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: fragment.filter, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.MWBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.MWBaseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentFilter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentFilter(androidx.databinding.ObservableField<java.lang.String> FragmentFilter, int fieldId) {
        // An ObservableField reports every set() with field id 0 (BR._all).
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragment.filter.get()
        java.lang.String fragmentFilterGet = null;
        // fragment.filter
        androidx.databinding.ObservableField<java.lang.String> fragmentFilter = null;
        // fragment
        com.valralor.therock.newmvvm.fragments.MWBaseFragment fragment = mFragment;
        // android.text.TextUtils.isEmpty(fragment.filter.get())
        boolean textUtilsIsEmptyFragmentFilterGet = false;
        // android.text.TextUtils.isEmpty(fragment.filter.get()) ? View.GONE : View.VISIBLE
        int textUtilsIsEmptyFragmentFilterGetViewGONEViewVISIBLE = 0;

        // 0x7: the filter's value (0x1), the fragment (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.filter
                    fragmentFilter = fragment.getFilter();
                }
                // A new filter object is watched in place of the old one, so its set() calls
                // rebind this layout.
                updateRegistration(0, fragmentFilter);


                if (fragmentFilter != null) {
                    // read fragment.filter.get()
                    fragmentFilterGet = fragmentFilter.get();
                }


                // read android.text.TextUtils.isEmpty(fragment.filter.get())
                textUtilsIsEmptyFragmentFilterGet = android.text.TextUtils.isEmpty(fragmentFilterGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFragmentFilterGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(fragment.filter.get()) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyFragmentFilterGetViewGONEViewVISIBLE = ((textUtilsIsEmptyFragmentFilterGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            // setText skips the call when the text is unchanged, so the inverse listener does
            // not loop.
            TextViewBindingAdapter.setText(this.mboundView1, fragmentFilterGet);
            this.mboundView2.setVisibility(textUtilsIsEmptyFragmentFilterGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView1.setOnKeyListener(fragment);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback126);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.valralor.therock.newmvvm.fragments.MWBaseFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onClearSearchClickListener();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.filter
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(fragment.filter.get()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(fragment.filter.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

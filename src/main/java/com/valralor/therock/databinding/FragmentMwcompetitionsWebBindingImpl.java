/*
 * Connects the competitions web layout to a fragment and two visibility flags. The constructor
 * maps eight views, creates four click listeners and invalidates everything. Setters record a
 * dirty bit and request a rebind, and executeBindings applies only the view changes whose bits are
 * set. Clicks on the four browser buttons reach _internalCallbackOnClick, which reads mFragment at
 * click time and calls its back, forward, refresh or share handler, so replacing the fragment
 * needs no view update.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

public class FragmentMwcompetitionsWebBindingImpl extends FragmentMwcompetitionsWebBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // lytBrowserControls has an id but no bound expression, so it is listed here to take slot
        // 7, after the root in slot 0 and the bound views in slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytBrowserControls, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentMwcompetitionsWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the WebView, 2 the ProgressBar, 3 to 6 the back, forward,
        // refresh and share buttons, and 7 the controls layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMwcompetitionsWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.btnBrowserBack.setTag(null);
        this.btnBrowserFwd.setTag(null);
        this.btnBrowserRefresh.setTag(null);
        this.btnBrowserShare.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prgLoading.setTag(null);
        this.webPage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initializer with bit 0x8, which belongs to every mask in
        // executeBindings, so the first pass attaches the listeners and sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, and each known id is the one its setter passes to
        // notifyPropertyChanged. The boolean casts unbox their values, so a null value for id 159
        // or 39 throws NullPointerException.
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment) variable);
        }
        else if (159 == variableId) {
            setProgressVisible((boolean) variable);
        }
        else if (39 == variableId) {
            setWebVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 belongs to no mask in executeBindings, so the rebind it requests changes no
            // view; clicks pick up the new fragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setProgressVisible(boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // 0x2 falls only within mask 0xa, so only prgLoading visibility is redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public void setWebVisible(boolean WebVisible) {
        this.mWebVisible = WebVisible;
        synchronized(this) {
            // 0x4 falls only within mask 0xc, so only webPage visibility is redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock lets a setter that runs
            // mid-pass leave its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment fragment = mFragment;
        boolean progressVisible = mProgressVisible;
        boolean webVisible = mWebVisible;
        int prgLoadingAndroidVISIBLEAndroidINVISIBLE = 0;
        int webPageAndroidVISIBLEAndroidINVISIBLE = 0;

        // 0xa covers progressVisible (0x2) and full invalidation (0x8). For example, false gives
        // View.INVISIBLE, which hides the bar but, unlike GONE, keeps its layout space.
        if ((dirtyFlags & 0xaL) != 0) {
                if (progressVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            // read progressVisible ? View.VISIBLE : View.INVISIBLE
            prgLoadingAndroidVISIBLEAndroidINVISIBLE = (progressVisible) ? View.VISIBLE : View.INVISIBLE;
        }
        // 0xc covers webVisible (0x4) and full invalidation (0x8); true gives View.VISIBLE and
        // false gives View.INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                if (webVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            // read webVisible ? View.VISIBLE : View.INVISIBLE
            webPageAndroidVISIBLEAndroidINVISIBLE = (webVisible) ? View.VISIBLE : View.INVISIBLE;
        }
        // Listeners are attached only on full invalidation; they never need reattaching because
        // each one reads the current fragment when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBrowserBack.setOnClickListener(mCallback4);
            this.btnBrowserFwd.setOnClickListener(mCallback5);
            this.btnBrowserRefresh.setOnClickListener(mCallback6);
            this.btnBrowserShare.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.prgLoading.setVisibility(prgLoadingAndroidVISIBLEAndroidINVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.webPage.setVisibility(webPageAndroidVISIBLEAndroidINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId identifies which listener fired, and the view argument is not used. Copying
        // mFragment to a local and checking it for null means a click before setFragment, or after
        // a null fragment is set, does nothing.
        switch(sourceId) {
            case 1: {
                com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackClickListener();
                }
                break;
            }
            case 2: {
                com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onFwdClickListener();
                }
                break;
            }
            case 3: {
                com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onRefreshClickListener();
                }
                break;
            }
            case 4: {
                com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onShareClickListener();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): progressVisible
        flag 2 (0x4L): webVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): progressVisible ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): progressVisible ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): webVisible ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): webVisible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}

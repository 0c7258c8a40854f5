/*
 * Drives the web layout. The constructor maps eight views, clears their tags, builds four click
 * callbacks with source ids 1 to 4, and calls invalidateAll. Each setter stores its value, ORs in
 * its dirty bit, notifies listeners and requests a rebind. executeBindings then applies only what
 * its flag masks select: loading-bar and WebView visibility, and the button listeners on a full
 * pass. Each click comes back to _internalCallbackOnClick with its source id. That method calls
 * the matching handler on whatever fragment is set at that moment.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class FragmentMwsettingsWebBindingImpl extends FragmentMwsettingsWebBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 is the controls row, the only view mapped purely by id; nothing binds to it, so
        // its tag is left untouched below.
        sViewsWithIds.put(R.id.lytBrowserControls, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMwsettingsWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 WebView, 2 loading bar, 3 to 6 back, forward, refresh and share,
        // 7 controls row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMwsettingsWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prgLoading.setTag(null);
        this.webPage.setTag(null);
        setRootTag(root);
        // Source ids map as 1 back, 2 forward, 3 refresh, 4 share, matching the switch in
        // _internalCallbackOnClick; the numbers in the field names do not match these ids.
        mCallback58 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback59 = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        mCallback56 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, because the full pass it schedules attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both visibility masks, 0xa and 0xc, as well as the listener
                // test, so one full pass applies every view update.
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
        // 249: fragment, 159: progressVisible, 39: webVisible
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.MWWebFragment) variable);
        }
        else if (159 == variableId) {
            // The cast unboxes the value, so passing null here throws NullPointerException.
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

    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.MWWebFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x1; the fragment is only read when a click
            // arrives, so no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        // notifyPropertyChanged informs registered property callbacks; requestRebind schedules the
        // executeBindings pass.
        super.requestRebind();
    }
    public void setProgressVisible(boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // Example: setProgressVisible(true) sets 0x2; 0x2 & 0xa is nonzero, so the loading bar
            // becomes VISIBLE; 0x2 & 0xc is zero, so the WebView is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public void setWebVisible(boolean WebVisible) {
        this.mWebVisible = WebVisible;
        synchronized(this) {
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
            // Snapshot and clear under the lock; the values are read afterwards without it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean progressVisible = mProgressVisible;
        boolean webVisible = mWebVisible;
        int progressVisibleViewVISIBLEViewINVISIBLE = 0;
        int webVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0xa combines the progressVisible bit 0x2 with the catch-all 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // read progressVisible ? View.VISIBLE : View.INVISIBLE
                progressVisibleViewVISIBLEViewINVISIBLE = ((progressVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xc combines the webVisible bit 0x4 with the catch-all 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                // read webVisible ? View.VISIBLE : View.INVISIBLE
                webVisibleViewVISIBLEViewINVISIBLE = ((webVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The listener objects never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBrowserBack.setOnClickListener(mCallback56);
            this.btnBrowserFwd.setOnClickListener(mCallback57);
            this.btnBrowserRefresh.setOnClickListener(mCallback58);
            this.btnBrowserShare.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.prgLoading.setVisibility(progressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.webPage.setVisibility(webVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * An unknown sourceId falls through and does nothing. Each case reads mFragment at click time,
     * so a new fragment takes effect without a rebind. A null fragment makes the click a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.valralor.therock.newmvvm.fragments.MWWebFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onBackClickListener();
                }
                break;
            }
            case 2: {
                com.valralor.therock.newmvvm.fragments.MWWebFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onFwdClickListener();
                }
                break;
            }
            case 3: {
                com.valralor.therock.newmvvm.fragments.MWWebFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onRefreshClickListener();
                }
                break;
            }
            case 4: {
                com.valralor.therock.newmvvm.fragments.MWWebFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onShareClickListener();
                }
                break;
            }
        }
    }
    /**
     * Final and set once in the constructor, so each full pass reattaches the same listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): progressVisible
        flag 2 (0x4L): webVisible
        flag 3 (0x8L): null
    flag mapping end*/
}

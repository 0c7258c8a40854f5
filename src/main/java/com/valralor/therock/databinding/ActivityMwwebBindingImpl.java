/*
 * Implements the browser activity binding. Each variable setter records what changed as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later consumes those bits to set the loading
 * bar and web view visibility and, on a full refresh, to attach the four button click listeners.
 * Each listener carries a source id that _internalCallbackOnClick maps to a method on whatever
 * activity is set at click time. The included toolbar binding is invalidated, queried, given the
 * lifecycle owner and executed along with this one, and mDirtyFlags is only touched under this
 * object's lock.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;
import com.valralor.therock.newmvvm.activities.MWWebActivity;

public class ActivityMwwebBindingImpl extends ActivityMwwebBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots; the layout in slot 1 (lytTopWrap) holds the toolbar include, whose
        // binding is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {8}, new int[] {R.layout.toolbar});
        // lytBrowserControls is found by its view id rather than by a tag, and stored in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytBrowserControls, 9);
    }

    /**
     * Pending-work bits: 0x1 toolbar changed, 0x2 progressVisible, 0x4 webVisible, 0x8 activity,
     * 0x10 full refresh. It starts as all ones, and the constructor's invalidateAll then sets it
     * to exactly 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * One listener per button, each tagged with the source id that _internalCallbackOnClick
     * switches on: 1 back, 2 forward, 3 refresh, 4 share.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityMwwebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the ten-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMwwebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included toolbar is local field 0, the
        // id onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (com.valralor.therock.databinding.ToolbarBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        // Clears the tags that mapping used to find these views, so they are not left on the
        // views.
        this.btnBrowserBack.setTag(null);
        this.btnBrowserFwd.setTag(null);
        this.btnBrowserRefresh.setTag(null);
        this.btnBrowserShare.setTag(null);
        this.lytTopWrap.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prgLoading.setTag(null);
        this.webPage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Schedules the first full pass, so the first executeBindings run applies every listener
        // and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any smaller pending bits, since 0x10 alone
                // makes every branch in executeBindings run.
                mDirtyFlags = 16L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a null for either boolean id fails when it is
        // unboxed.
        if (159 == variableId) {
            setProgressVisible((boolean) variable);
        }
        else if (39 == variableId) {
            setWebVisible((boolean) variable);
        }
        else if (55 == variableId) {
            setActivity((MWWebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressVisible(boolean ProgressVisible) {
        // The field is written before the dirty bit is set and the rebind requested, so the pass
        // that follows reads the new value.
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setWebVisible(boolean WebVisible) {
        this.mWebVisible = WebVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable MWWebActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 drives no view update in executeBindings. The click callbacks read mActivity
            // when a button is pressed, so a new activity takes effect on the next click without
            // reattaching listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes the same lifecycle as this binding.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included toolbar, is observed; any other id reports no
                // change.
                return onChangeIncludedToolbar((com.valralor.therock.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(ToolbarBinding IncludedToolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and reports a change; other field ids from the toolbar
            // binding return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean progressVisible = false;
        boolean webVisible = false;
        int progressVisibleViewVISIBLEViewINVISIBLE = 0;
        int webVisibleViewVISIBLEViewINVISIBLE = 0;

        progressVisible = mProgressVisible;
        webVisible = mWebVisible;

        // 0x12 matches either the progressVisible bit or the full-refresh bit. For example, after
        // setProgressVisible(true) the flags are 0x2, so the bar becomes VISIBLE, while the 0x14
        // test fails and the web view is left alone. A false value gives INVISIBLE, which keeps
        // the view's space in the layout.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= progressVisible ? 0x40L : 0x20L;
            }
            // read progressVisible ? VISIBLE : INVISIBLE
            progressVisibleViewVISIBLEViewINVISIBLE = ((progressVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= webVisible ? 0x100L : 0x80L;
            }
            // read webVisible ? VISIBLE : INVISIBLE
            webVisibleViewVISIBLEViewINVISIBLE = ((webVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are attached only on a full refresh because the listener objects never change;
        // the activity they call is looked up on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnBrowserBack.setOnClickListener(mCallback9);
            this.btnBrowserFwd.setOnClickListener(mCallback10);
            this.btnBrowserRefresh.setOnClickListener(mCallback11);
            this.btnBrowserShare.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.prgLoading.setVisibility(progressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.webPage.setVisibility(webVisibleViewVISIBLEViewINVISIBLE);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valralor.therock.newmvvm.activities.MWWebActivity activity = mActivity;

        // In every case, a click made while no activity is set is ignored.
        switch(sourceId) {
            case 1: {
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackClickListener();
                }
                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onFwdClickListener();
                }
                break;
            }
            case 3: {
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onRefreshClickListener();
                }
                break;
            }
            case 4: {
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onShareClickListener();
                }
                break;
            }
        }
    }
}

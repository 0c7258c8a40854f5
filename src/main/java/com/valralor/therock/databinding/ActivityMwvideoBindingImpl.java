/*
 * Concrete binding for activity_mwvideo that stores the root layout, close image, progress bar and
 * player view from the inflated tree. It tracks changed variables in mDirtyFlags and applies them
 * in executeBindings. Of the three variables, only hideProgressBar drives a view, switching the
 * progress bar between GONE and VISIBLE. The activity is read when the close image is clicked, and
 * the player is only stored. The other setters set their bit under the object lock before they
 * request a rebind.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class ActivityMwvideoBindingImpl extends ActivityMwvideoBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts here. The player view, found by id, takes index 3 after
        // the three tagged views at 0 to 2, which fills the 4 slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vwExoPlayer, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): hideProgressBar
        flag 2 (0x4L): player
        flag 3 (0x8L): null
    flag mapping end*/
    public ActivityMwvideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMwvideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, nothing is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set until this call narrows it to the full-refresh bit
        // 0x8. mCallback72 carries source id 1, the only case that _internalCallbackOnClick
        // handles.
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
        if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWVideoActivity) variable);
        }
        else if (52 == variableId) {
            // A null value for this id throws NullPointerException when it is unboxed, and a value
            // that is not a Boolean throws ClassCastException.
            setHideProgressBar((boolean) variable);
        }
        else if (237 == variableId) {
            setPlayer((com.google.android.exoplayer2.SimpleExoPlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWVideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setHideProgressBar(boolean HideProgressBar) {
        this.mHideProgressBar = HideProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setPlayer(@Nullable com.google.android.exoplayer2.SimpleExoPlayer Player) {
        // Unlike the other setters, this one sets no dirty bit, sends no notification and requests
        // no rebind, so no view is updated from it.
        this.mPlayer = Player;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.valralor.therock.newmvvm.activities.MWVideoActivity activity = mActivity;
        boolean hideProgressBar = mHideProgressBar;
        int androidxDatabindingViewDataBindingSafeUnboxHideProgressBarViewGONEViewVISIBLE = 0;

        // 0xa combines hideProgressBar (0x2) with full refresh (0x8). For example,
        // setHideProgressBar(true) sets 0x2, so the next pass sets the progress bar to GONE, and
        // false gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            if(hideProgressBar) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideProgressBar) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHideProgressBarViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(hideProgressBar)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The close listener is attached only on a full refresh, since it never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideProgressBarViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.valralor.therock.newmvvm.activities.MWVideoActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // The activity is read when the click happens; if none is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onCloseClickListener();
                }
                break;
            }
        }
    }
}

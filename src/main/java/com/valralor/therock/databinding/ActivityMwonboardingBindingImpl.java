/*
 * Binds the onboarding screen's layout to seven settable values and sends its two text-view clicks
 * to an MWOnboardingActivity. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock, then updates
 * only the views whose bits are set. The constructor must run mapBindings first, then build the
 * listeners, then call invalidateAll, so that the first pass sees bit 0x80 and attaches the
 * listeners and all visibilities. Clicks arrive through _internalCallbackOnClick, which reads the
 * current activity at click time rather than at bind time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class ActivityMwonboardingBindingImpl extends ActivityMwonboardingBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here and fills slots only from tags
     * and from sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the toolbar and content frame ids to slots 5 and 6 of the array that mapBindings
        // fills. The constructor reads slots 0 to 4 for the root, the back button and the three
        // text views, which is why seven slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLogin, 5);
        sViewsWithIds.put(R.id.lytContentFrame, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    /**
     * Uses source id 1 and is attached to mboundView3; a click ends in onClickSkipForNow.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public ActivityMwonboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMwonboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Tags are cleared only after mapBindings has used them to place each view in its slot.
        this.btnBackLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback125 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is the full-refresh bit, and every test in
                // executeBindings includes it, so all views are rewritten on the next pass; for
                // example, 0x80 & 0x82 is nonzero, so the skip-for-now visibility is recomputed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when the flags hold 0x80, until executeBindings takes
            // them and sets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes an id to its setter and returns false for any other id, so the caller knows
        // nothing was set. A value of the wrong type throws ClassCastException, and null for a
        // Boolean id throws NullPointerException because the flag setters take a primitive
        // boolean.
        boolean variableSet = true;
        if (138 == variableId) {
            setPageTitle((String) variable);
        }
        else if (133 == variableId) {
            setShowSkipForNow((Boolean) variable);
        }
        else if (166 == variableId) {
            setShowPageTitle((Boolean) variable);
        }
        else if (204 == variableId) {
            setPageTitleTalkBack((String) variable);
        }
        else if (57 == variableId) {
            setShowBackBtn((Boolean) variable);
        }
        else if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWOnboardingActivity) variable);
        }
        else if (43 == variableId) {
            setShowSkipOnboarding((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its own bit under the lock, notify
     * listeners with the same id that setVariable uses, then schedule executeBindings.
     */
    public void setPageTitle(@Nullable String PageTitle) {
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public void setShowSkipForNow(boolean ShowSkipForNow) {
        this.mShowSkipForNow = ShowSkipForNow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setShowPageTitle(boolean ShowPageTitle) {
        this.mShowPageTitle = ShowPageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    public void setPageTitleTalkBack(@Nullable String PageTitleTalkBack) {
        this.mPageTitleTalkBack = PageTitleTalkBack;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    public void setShowBackBtn(boolean ShowBackBtn) {
        this.mShowBackBtn = ShowBackBtn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is set here, but no view update in executeBindings tests it. The activity is read
     * when a click arrives, so a new activity takes effect on the next click without waiting for a
     * rebind.
     */
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWOnboardingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setShowSkipOnboarding(boolean ShowSkipOnboarding) {
        this.mShowSkipOnboarding = ShowSkipOnboarding;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every view update in this pass uses one consistent set of
        // values.
        java.lang.String pageTitle = mPageTitle;
        boolean showSkipForNow = mShowSkipForNow;
        boolean showPageTitle = mShowPageTitle;
        java.lang.String pageTitleTalkBack = mPageTitleTalkBack;
        boolean showBackBtn = mShowBackBtn;
        com.valralor.therock.newmvvm.activities.MWOnboardingActivity activity = mActivity;
        boolean showSkipOnboarding = mShowSkipOnboarding;
        int showSkipForNowViewVISIBLEViewGONE = 0;
        int showPageTitleViewVISIBLEViewGONE = 0;
        int showBackBtnViewVISIBLEViewGONE = 0;
        int showSkipOnboardingViewVISIBLEViewGONE = 0;

        // Worked case: after setShowSkipForNow(true) alone, the flags are 0x2. 0x2 & 0x82 is
        // nonzero, so VISIBLE is chosen and later set on mboundView3, while 0x2 & 0x80 is zero, so
        // the click listeners are not reattached.
        if ((dirtyFlags & 0x82L) != 0) {
            if((dirtyFlags & 0x82L) != 0) {
                if(showSkipForNow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read showSkipForNow ? View.VISIBLE : View.GONE
            showSkipForNowViewVISIBLEViewGONE = ((showSkipForNow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if((dirtyFlags & 0x84L) != 0) {
                if(showPageTitle) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read showPageTitle ? View.VISIBLE : View.GONE
            showPageTitleViewVISIBLEViewGONE = ((showPageTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if((dirtyFlags & 0x90L) != 0) {
                if(showBackBtn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read showBackBtn ? View.VISIBLE : View.GONE
            showBackBtnViewVISIBLEViewGONE = ((showBackBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if((dirtyFlags & 0xc0L) != 0) {
                if(showSkipOnboarding) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read showSkipOnboarding ? View.VISIBLE : View.GONE
            showSkipOnboardingViewVISIBLEViewGONE = ((showSkipOnboarding) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x90 covers the showBackBtn bit and the full-refresh bit. Only visibility is bound on
        // the back button; no click listener is set on it here.
        if ((dirtyFlags & 0x90L) != 0) {
            // api target 1

            this.btnBackLogin.setVisibility(showBackBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The content description is written only when getBuildSdkInt reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(pageTitleTalkBack);
            }
        }
        // mboundView2 takes its text, talkback description and visibility from three separate
        // bits, so changing one of them does not rewrite the other two.
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pageTitle);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(showPageTitleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback125);
            this.mboundView4.setOnClickListener(mCallback126);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(showSkipForNowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(showSkipOnboardingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the ids passed when the listeners were built; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.valralor.therock.newmvvm.activities.MWOnboardingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // When no activity is set, the click is dropped silently.
                if (activityJavaLangObjectNull) {



                    activity.onClickSkipForNow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.valralor.therock.newmvvm.activities.MWOnboardingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickSkipOnboarding();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageTitle
        flag 1 (0x2L): showSkipForNow
        flag 2 (0x4L): showPageTitle
        flag 3 (0x8L): pageTitleTalkBack
        flag 4 (0x10L): showBackBtn
        flag 5 (0x20L): activity
        flag 6 (0x40L): showSkipOnboarding
        flag 7 (0x80L): null
        flag 8 (0x100L): showBackBtn ? View.VISIBLE : View.GONE
        flag 9 (0x200L): showBackBtn ? View.VISIBLE : View.GONE
        flag 10 (0x400L): showSkipForNow ? View.VISIBLE : View.GONE
        flag 11 (0x800L): showSkipForNow ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): showPageTitle ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): showPageTitle ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): showSkipOnboarding ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): showSkipOnboarding ? View.VISIBLE : View.GONE
    flag mapping end*/
}

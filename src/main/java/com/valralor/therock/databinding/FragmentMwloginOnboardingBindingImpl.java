/*
 * Implements the onboarding binding: it holds the progress bar and button that have no public
 * field, stores each of the four bound values, and pushes them into views in executeBindings. Each
 * setter sets its own bit in mDirtyFlags (fragment 0x1, hideProgressBar 0x2, buttonText 0x4,
 * adapter 0x8) and requests a rebind. Bit 0x10 marks a full refresh and is set by invalidateAll
 * from the constructor. Button clicks go through mCallback115 into _internalCallbackOnClick, which
 * forwards them to the current fragment.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valralor.therock.R;
import com.valralor.therock.generated.callback.OnClickListener;
import com.valralor.therock.newmvvm.adapters.MWOnboardingCarouselAdapter;
import com.valralor.therock.newmvvm.fragments.login.MWOnboardingFragment;
import com.valralor.therock.newmvvm.views.MWViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class FragmentMwloginOnboardingBindingImpl extends FragmentMwloginOnboardingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id; this entry puts the page indicator in
        // slot 4 of the five-slot array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vwCirclePageIndicator, 4);
    }
    // views
    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final Button mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback115;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentMwloginOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMwloginOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CirclePageIndicator) bindings[4]
            , (MWViewPager) bindings[1]
            );
        this.lytOnboardingTopPart.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.vwPgrOnboarding.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids are matched one at a time; an unknown id returns false, and a value of the wrong
        // type fails its cast.
        if (249 == variableId) {
            setFragment((MWOnboardingFragment) variable);
        }
        else if (52 == variableId) {
            setHideProgressBar((Boolean) variable);
        }
        else if (40 == variableId) {
            setButtonText((String) variable);
        }
        else if (42 == variableId) {
            setAdapter((MWOnboardingCarouselAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MWOnboardingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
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
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable MWOnboardingCarouselAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MWOnboardingFragment fragment = mFragment;
        boolean hideProgressBar = mHideProgressBar;
        String buttonText = mButtonText;
        MWOnboardingCarouselAdapter adapter = mAdapter;
        int hideProgressBarViewGoneViewVisible = 0;

        // Mask 0x12 covers a change to hideProgressBar or a full refresh: true hides the bar with
        // GONE, and false shows it.
        if ((dirtyFlags & 0x12L) != 0) {
            // read hideProgressBar ? View.GONE : View.VISIBLE
            hideProgressBarViewGoneViewVisible = ((hideProgressBar) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setVisibility(hideProgressBarViewGoneViewVisible);
        }
        // Only a full refresh attaches the click listener, since the listener object never changes
        // and reads the fragment at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback115);
        }
        // Example: setButtonText("Next") alone leaves dirtyFlags at 0x4. Then 0x4 & 0x14 is
        // non-zero, so the text is written, while every other mask (0x12, 0x10, 0x18, 0x11) gives
        // 0, so no other view is touched.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, buttonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.vwPgrOnboarding.setAdapter(adapter);
        }
        // The fragment is passed to MWViewPager.setPageChangeListener whenever it changes,
        // including when it is set to null.
        if ((dirtyFlags & 0x11L) != 0) {

            MWViewPager.setPageChangeListener(this.vwPgrOnboarding, fragment);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MWOnboardingFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A null fragment makes the click a no-op; sourceId is not checked because 1 is the only
        // callback id created here.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onNextClickListener();
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): hideProgressBar
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): adapter
    flag mapping end*/
}

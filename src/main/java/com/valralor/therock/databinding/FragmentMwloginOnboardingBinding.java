/*
 * Declares the binding surface for the fragment_mwlogin_onboarding layout: three views that the
 * layout gives ids to, and four bindable values (the onboarding fragment, the carousel adapter,
 * button text and a progress-bar flag). The setters are abstract, so the concrete subclass can
 * record which value changed and refresh only the matching views. The getters just return the
 * stored field. The static inflate and bind methods build an instance either from a LayoutInflater
 * or from a view that is already inflated.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.adapters.MWOnboardingCarouselAdapter;
import com.valralor.therock.newmvvm.fragments.login.MWOnboardingFragment;
import com.valralor.therock.newmvvm.views.MWViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class FragmentMwloginOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lytOnboardingTopPart;

    @NonNull
    public final CirclePageIndicator vwCirclePageIndicator;

    @NonNull
    public final MWViewPager vwPgrOnboarding;

    /**
     * These protected fields are written only by the subclass setters, and reading them through a
     * getter never triggers a rebind.
     */
    @Bindable
    protected MWOnboardingFragment mFragment;

    @Bindable
    protected MWOnboardingCarouselAdapter mAdapter;

    @Bindable
    protected String mButtonText;

    /**
     * A primitive, so it reads false until setHideProgressBar is called.
     */
    @Bindable
    protected boolean mHideProgressBar;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the view arguments
     * arrive already found in the inflated tree.
     */
    protected FragmentMwloginOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lytOnboardingTopPart, CirclePageIndicator vwCirclePageIndicator,
        MWViewPager vwPgrOnboarding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytOnboardingTopPart = lytOnboardingTopPart;
        this.vwCirclePageIndicator = vwCirclePageIndicator;
        this.vwPgrOnboarding = vwPgrOnboarding;
    }

    public abstract void setFragment(@Nullable MWOnboardingFragment fragment);
    @Nullable
    public MWOnboardingFragment getFragment() {
        return mFragment;
    }

    public abstract void setAdapter(@Nullable MWOnboardingCarouselAdapter adapter);
    @Nullable
    public MWOnboardingCarouselAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setButtonText(@Nullable String buttonText);
    @Nullable
    public String getButtonText() {
        return mButtonText;
    }

    public abstract void setHideProgressBar(boolean hideProgressBar);
    public boolean getHideProgressBar() {
        return mHideProgressBar;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil; when attachToRoot is
     * true, the inflated tree is added to root.
     */
    @NonNull
    public static FragmentMwloginOnboardingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwloginOnboardingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMwloginOnboardingBinding>inflateInternal(inflater, R.layout.fragment_mwlogin_onboarding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMwloginOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwloginOnboardingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return ViewDataBinding.<FragmentMwloginOnboardingBinding>inflateInternal(inflater, R.layout.fragment_mwlogin_onboarding, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a tree inflated from fragment_mwlogin_onboarding for the cast
     * to this binding type to hold.
     */
    public static FragmentMwloginOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMwloginOnboardingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentMwloginOnboardingBinding)bind(bindingComponent, view, R.layout.fragment_mwlogin_onboarding);
    }
}

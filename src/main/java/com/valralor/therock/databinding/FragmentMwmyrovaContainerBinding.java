/*
 * Declares the binding for the container layout: one public FrameLayout and a bindable fragment
 * reference, whose setter is left abstract. The static inflate and bind factories all resolve to
 * the fragment_mwmyrova_container layout.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.valralor.therock.R;

public abstract class FragmentMwmyrovaContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout lytMyRovaContentFrame;
    // variables
    @Bindable
    protected com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment mFragment;

    protected FragmentMwmyrovaContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout lytMyRovaContentFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytMyRovaContentFrame = lytMyRovaContentFrame;
    }

    public abstract void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment Fragment);
    @Nullable
    public com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment getFragment() {
        return mFragment;
    }

    /**
     * The overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate to
     * the deprecated ones, which do the actual inflation.
     */
    @NonNull
    public static FragmentMwmyrovaContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwmyrovaContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMwmyrovaContainerBinding)androidx.databinding.ViewDataBinding.<FragmentMwmyrovaContainerBinding>inflateInternal(inflater, R.layout.fragment_mwmyrova_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMwmyrovaContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwmyrovaContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (FragmentMwmyrovaContainerBinding)androidx.databinding.ViewDataBinding.<FragmentMwmyrovaContainerBinding>inflateInternal(inflater, R.layout.fragment_mwmyrova_container, null, false, bindingComponent);
    }
    public static FragmentMwmyrovaContainerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMwmyrovaContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (FragmentMwmyrovaContainerBinding)bind(bindingComponent, view, R.layout.fragment_mwmyrova_container);
    }
}

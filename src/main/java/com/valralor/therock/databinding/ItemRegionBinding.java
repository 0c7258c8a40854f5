/*
 * Declares the binding for the region list item layout. It holds four bindable variables (click
 * listener, enabled flag, position and region) with getters, and leaves their setters abstract for
 * the implementing class. Static inflate and bind helpers produce a binding for
 * R.layout.item_region, using the default component from DataBindingUtil unless a component is
 * passed.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWRegionItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemRegionBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MWViewUtils.RecyclerAdapterItemSelectedListener mClickListener;
    @Bindable
    protected boolean mRegionEnabled;
    @Bindable
    protected int mPosition;
    @Bindable
    protected MWRegionItem mRegion;

    /**
     * Keeps no view references of its own; the implementing class holds them.
     */
    protected ItemRegionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener);
    public abstract void setRegionEnabled(boolean RegionEnabled);
    public abstract void setPosition(int Position);
    public abstract void setRegion(@Nullable com.valralor.therock.newmvvm.models.MWRegionItem Region);

    @Nullable
    public com.valralor.therock.newmvvm.models.MWRegionItem getRegion() {
        return mRegion;
    }

    public boolean getRegionEnabled() {
        return mRegionEnabled;
    }

    public int getPosition() {
        return mPosition;
    }

    @Nullable
    public MWViewUtils.RecyclerAdapterItemSelectedListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_region and returns the binding for it, typed as
        // this class.
        return ViewDataBinding.<ItemRegionBinding>inflateInternal(inflater, R.layout.item_region, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<ItemRegionBinding>inflateInternal(inflater, R.layout.item_region, null, false, component);
    }
    public static ItemRegionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRegionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds the binding for an existing view of item_region; the cast throws
        // ClassCastException if a different binding type comes back.
        return (ItemRegionBinding)bind(component, view, R.layout.item_region);
    }
}

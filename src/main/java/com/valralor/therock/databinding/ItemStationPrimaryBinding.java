/*
 * Declares the binding for the primary station item layout. It exposes the layout's icon ImageView
 * as a public final field and holds three bindable variables (station position, station item and
 * click listener) with getters. Their setters are left abstract. Static inflate and bind helpers
 * produce a binding for R.layout.item_station_primary.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemStationPrimaryBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the view the implementing class maps out of the
     * layout.
     */
    @NonNull
    public final ImageView imgGalleryItemIcon;
    // variables
    @Bindable
    protected int mPrimaryStationPosition;
    @Bindable
    protected MWStationItem mStationItem;
    @Bindable
    protected MWViewUtils.RecyclerAdapterItemSelectedListener mPrimaryClickListener;

    /**
     * The icon is passed in rather than looked up here, so the subclass decides which mapped view
     * fills this field.
     */
    protected ItemStationPrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgGalleryItemIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGalleryItemIcon = imgGalleryItemIcon;
    }
    public abstract void setPrimaryStationPosition(int PrimaryStationPosition);
    public abstract void setStationItem(@Nullable MWStationItem StationItem);
    public abstract void setPrimaryClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener PrimaryClickListener);

    @Nullable
    public MWStationItem getStationItem() {
        return mStationItem;
    }

    public int getPrimaryStationPosition() {
        return mPrimaryStationPosition;
    }

    @Nullable
    public MWViewUtils.RecyclerAdapterItemSelectedListener getPrimaryClickListener() {
        return mPrimaryClickListener;
    }

    @NonNull
    public static ItemStationPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; attachToRoot decides whether the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemStationPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_station_primary, optionally into root, and returns its binding
        // typed as this class.
        return ViewDataBinding.<ItemStationPrimaryBinding>inflateInternal(inflater, R.layout.item_station_primary, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStationPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemStationPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<ItemStationPrimaryBinding>inflateInternal(inflater, R.layout.item_station_primary, null, false, component);
    }
    public static ItemStationPrimaryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStationPrimaryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view of item_station_primary; the cast throws
        // ClassCastException if another binding type is returned.
        return (ItemStationPrimaryBinding)bind(component, view, R.layout.item_station_primary);
    }
}

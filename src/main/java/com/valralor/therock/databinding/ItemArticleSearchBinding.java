/*
 * Typed binding for the item_article_search layout. It holds an article item, its list position
 * and an item-selection listener as bindable values, and a concrete subclass supplies their
 * setters. No view references are exposed. The static inflate and bind methods resolve through
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when none is
 * given.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWArticleItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

public abstract class ItemArticleSearchBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected MWViewUtils.RecyclerAdapterItemSelectedListener mAllChannelsClickListener;
    @Bindable
    protected MWArticleItem mArticleItem;
    @Bindable
    protected int mPosition;

    /**
     * Only the count of observed slots is passed up, since this layout exposes no views.
     */
    protected ItemArticleSearchBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Abstract so the subclass can flag a rebind; the getter returns the last stored position,
     * which is 0 before any set.
     */
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setArticleItem(@Nullable MWArticleItem ArticleItem);
    @Nullable
    public MWArticleItem getArticleItem() {
        return mArticleItem;
    }
    public abstract void setAllChannelsClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener AllChannelsClickListener);
    @Nullable
    public MWViewUtils.RecyclerAdapterItemSelectedListener getAllChannelsClickListener() {
        return mAllChannelsClickListener;
    }

    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemArticleSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the caller must add the returned root view itself.
        return (ItemArticleSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_search, null, false, bindingComponent);
    }
    public static ItemArticleSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemArticleSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast, so the view must be the root of an item_article_search layout.
        return (ItemArticleSearchBinding)bind(bindingComponent, view, com.valralor.therock.R.layout.item_article_search);
    }
}

/*
 * SwipeRefreshLayout subclass that exposes three data-binding attributes: the refresh listener,
 * the refreshing flag and whether the pull gesture is enabled. Each static adapter returns early
 * if the view is null, and otherwise calls the matching SwipeRefreshLayout or View setter. @Keep
 * stops code shrinking from removing or renaming the class, which layouts refer to by name.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

@Deprecated
@Keep
public class MWSwipeRefreshLayout extends SwipeRefreshLayout {

    public MWSwipeRefreshLayout(final Context context) {

        super(context);
    }

    public MWSwipeRefreshLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {

        super(context, attrs);
    }

    @BindingAdapter(value = {"onSwipeRefreshListener"}, requireAll = false)
    public static void setOnSwipeRefreshListener(final MWSwipeRefreshLayout context, final OnRefreshListener onRefreshListener) {

        if (context == null) {
            return;
        }
        context.setOnRefreshListener(onRefreshListener);
    }

    /**
     * setRefreshing(true) shows the spinner without calling the refresh listener; only a user pull
     * triggers onRefresh.
     */
    @BindingAdapter(value = {"isRefreshing"}, requireAll = false)
    public static void setIsRefreshing(final MWSwipeRefreshLayout context, final boolean refreshing) {

        if (context == null) {
            return;
        }
        context.setRefreshing(refreshing);
    }

    @BindingAdapter(value = {"isRefreshingEnabled"}, requireAll = false)
    public static void setIsRefreshingEnabled(final MWSwipeRefreshLayout context, final boolean isRefreshingEnabled) {

        if (context == null) {
            return;
        }
        // When the view is disabled, SwipeRefreshLayout does not start the pull-to-refresh
        // gesture.
        context.setEnabled(isRefreshingEnabled);
    }
}

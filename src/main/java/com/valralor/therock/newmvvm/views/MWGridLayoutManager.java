/*
 * Grid layout manager whose only change is that any Exception thrown while laying out children is
 * caught and written to the debug log instead of propagating out of the RecyclerView's layout
 * pass.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.newmvvm.utils.DLog;

public class MWGridLayoutManager extends GridLayoutManager {

    public MWGridLayoutManager(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final int defStyleRes) {

        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public MWGridLayoutManager(final Context context, int spanCount) {

        super(context, spanCount);
    }

    public MWGridLayoutManager(final Context context, final int spanCount, final int orientation, final boolean reverseLayout) {

        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {

        // Only Exception subclasses are caught, so Errors still propagate; a caught failure leaves
        // no trace beyond the log line.
        try {
            super.onLayoutChildren(recycler, state);
        }
        catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with GridLayoutManager onLayoutChildren " + e.toString());
        }
    }
}

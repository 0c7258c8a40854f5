/*
 * RecyclerView that installs its own horizontal, non-reversed LinearLayoutManager from every
 * constructor, and that manager's layout pass catches and logs any Exception. Because init runs
 * after the super constructor, it replaces any layout manager given in XML attributes. A manager
 * set later through setLayoutManager replaces this one and does not have the exception guard.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.newmvvm.utils.DLog;

public class MWHorizontalRecyclerView extends RecyclerView {
    /**
     * Kept so init can build the layout manager after super returns.
     */
    Context context;

    public MWHorizontalRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MWHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MWHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        this.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with onLayoutChildren: " + e.toString());
                }
            }
        });
    }
}

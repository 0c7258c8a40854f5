/*
 * Lays out its items in a single vertical column and keeps the app running if a layout pass
 * throws. Each constructor stores the context and then installs a LinearLayoutManager that logs
 * and drops any exception from laying out children.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.newmvvm.utils.DLog;

public class MWVerticalRecyclerView extends RecyclerView {

    /**
     * Kept so init can pass it to the layout manager it builds.
     */
    Context context;

    public MWVerticalRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MWVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MWVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Runs at the end of all three constructors, after the context is stored, because the layout
     * manager is built from it.
     */
    private void init(){
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutChildren(Recycler recycler, State state) {
                // Any exception from the standard layout pass is logged and swallowed, so that
                // pass ends early instead of crashing the app.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS","Exception with onLayoutChildren "+e.toString());
                }
            }
        });
    }
}

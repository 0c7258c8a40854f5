/*
 * Horizontal carousel that snaps one item to the center, enlarges items near the middle of the
 * screen and reports the snapped adapter position. Init attaches a LinearSnapHelper and installs a
 * horizontal layout manager that logs layout exceptions. It also adds a scroll listener that
 * rescales every visible child on each scroll step. When scrolling settles, onScrollStateChanged
 * asks the snap helper for the centered view and calls the position listener only if that position
 * differs from oldPosition. scrollToPosition sets oldPosition first, so a jump made in code is not
 * reported. stationItemSize is used by both the scaling math and the center calculation.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.newmvvm.adapters.MWStationsAdapter;
import com.valralor.therock.newmvvm.utils.DLog;

public class MWHorizontalSnappyRecyclerView extends RecyclerView {

    public interface StationsPositionListener {
        void onStationPositionChange(int position);
    }

    private LinearSnapHelper linearSnapHelper;
    private LinearLayoutManager stationsLayoutManager;
    private int oldPosition;
    private int currentPosition;
    /**
     * With POW at 1, the interpolator's (t - 1)^1 + 1 reduces to t, so smooth scrolls move at a
     * constant rate.
     */
    private static final int POW = 1;
    private StationsPositionListener positionListener;
    private Interpolator interpolator;
    private boolean enabled = true;
    /**
     * Item width in pixels, assumed rather than measured; it must match the real item width for
     * the center and scaling math to line up with what is drawn.
     */
    private float stationItemSize = 200;

    public MWHorizontalSnappyRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public MWHorizontalSnappyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MWHorizontalSnappyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Narrows the return type and returns the manager created in init; if setLayoutManager is
     * called again, this no longer matches the manager RecyclerView uses.
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        return stationsLayoutManager;
    }

    private void init() {
        createInterpolator();
        this.setNestedScrollingEnabled(false);

        linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(this);

        stationsLayoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with onLayoutChildren " + e.toString());
                }
            }
        };
        this.setLayoutManager(stationsLayoutManager);

        this.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleView = recyclerView.getChildCount();

                    for (int i = 0; i < visibleView; i++) {
                        // Uses the screen's midpoint, not this view's, so the scaling assumes the
                        // list spans the display width starting at x = 0.
                        int screenMidPos = getContext().getResources().getDisplayMetrics().widthPixels / 2;
                        View child = recyclerView.getChildAt(i);
                        float childMidPos = getViewCenterPos(child);
                        float distanceToCenter = Math.abs(screenMidPos - childMidPos);

                        // Both branches compute the same scale within one stationItemSize of the
                        // midpoint. With size 200, midpoint 540 and a child center at 590, the
                        // distance is 50, the fraction is 1 - 50/200 = 0.75 and the scale is 1 +
                        // 0.75 * 1.5 = 2.125. A centered child gets 2.5, and one at exactly 200
                        // away gets 1.
                        if (childMidPos >= screenMidPos && childMidPos <= screenMidPos + stationItemSize) {
                            float distanceToCenterFrac = 1 - (distanceToCenter / stationItemSize);
                            float scale = 1 + distanceToCenterFrac * 1.5f;
                            child.setScaleX(scale);
                            child.setScaleY(scale);
                        } else if (childMidPos <= screenMidPos && childMidPos >= screenMidPos - stationItemSize) {
                            float distanceToCenterFrac = 1 - (distanceToCenter / stationItemSize);
                            float scale = 1 + distanceToCenterFrac * 1.5f;
                            child.setScaleX(scale);
                            child.setScaleY(scale);
                        } else {
                            child.setScaleX(1);
                            child.setScaleY(1);
                        }
                    }
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with onScrolled " + e.toString());
                }
            }
        });
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // velocityX is an int, so the compound assignment truncates toward zero: 1000 px/s becomes
        // 300 and 3 becomes 0, which super.fling treats as too slow to fling.
        velocityX *= .3;
        return super.fling(velocityX, velocityY);
    }

    private void createInterpolator() {
        interpolator = new Interpolator() {
            public float getInterpolation(float t) {
                t -= 1.0f;
                return (float) (java.lang.Math.pow(t, POW) + 1);
            }
        };
    }

    /**
     * Overrides RecyclerView's two-argument smoothScrollBy so that these scrolls use the
     * interpolator built in createInterpolator.
     */
    public void smoothScrollBy(int dx, int dy) {
        super.smoothScrollBy(dx, dy, interpolator);
    }

    private float getViewCenterPos(@Nullable View v) {
        if (v == null) {
            return 0;
        } else {
            // Adds half the assumed item size to getX instead of using the measured width; scaling
            // about the default center pivot does not move getX. A null child counts as centered
            // at 0.
            return v.getX() + (stationItemSize / 2);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (stationsLayoutManager == null) {
                return;
            }

            View v = linearSnapHelper.findSnapView(stationsLayoutManager);
            // Stays -1 when there is no snap view; getAdapterPosition also returns -1
            // (NO_POSITION) while an adapter update is pending, and the check below skips both
            // cases.
            int position = -1;
            if (v != null) {
                RecyclerView.ViewHolder holder = this.getChildViewHolder(v);
                if (holder != null) {
                    position = holder.getAdapterPosition();
                }
            }
            if (position >= 0) {
                currentPosition = position;
                // oldPosition starts at 0, so settling on the first item before any other has been
                // selected is not reported.
                if (currentPosition != oldPosition) {
                    if (positionListener != null) {
                        positionListener.onStationPositionChange(currentPosition);
                    }
                    oldPosition = currentPosition;
                }
            }
        }
    }

    public void setPositionListener(@Nullable StationsPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Only the upper bound is checked. Offset 0 puts the item at the start edge, and setting
     * oldPosition first stops the next idle settle from reporting this position.
     */
    public void scrollToPosition(int position) {
        if (stationsLayoutManager != null && position < stationsLayoutManager.getItemCount()) {
            oldPosition = position;
            stationsLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When enabled is false the list never intercepts touches, so children receive them all.
        if (enabled) {
            return super.onInterceptTouchEvent(e);
        }
        return false;
    }

    @BindingAdapter(value = {"positionListener"}, requireAll = false)
    public static void setPositionListener(MWHorizontalSnappyRecyclerView context, StationsPositionListener listener) {
        if (context != null) {
            context.setPositionListener(listener);
        }
    }

    @BindingAdapter(value = {"stationsAdapter"}, requireAll = false)
    public static void setStationsAdapter(MWHorizontalSnappyRecyclerView context, MWStationsAdapter adapter) {
        context.setAdapter(adapter);
    }

    @BindingAdapter(value = {"isFixedSize"}, requireAll = false)
    public static void setIsFixedSize(MWHorizontalSnappyRecyclerView context, Boolean isFixedSize) {
        context.setHasFixedSize(isFixedSize);
    }

    @BindingAdapter(value = {"stationItemSize"}, requireAll = false)
    public static void setStationItemSize(MWHorizontalSnappyRecyclerView context, Float stationItemSize0) {
        // Takes effect on the next scroll callback; children already on screen are not rescaled
        // immediately.
        context.stationItemSize = stationItemSize0;
    }
}

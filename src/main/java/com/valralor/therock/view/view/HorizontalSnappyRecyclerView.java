package com.valralor.therock.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal RecyclerView that reports the item position it comes to rest on. The constructor
 * installs a horizontal LinearLayoutManager and passes itself to snapHelper.a. Y() asks
 * snapHelper.d for an item view once scrolling goes idle, and it calls positionListener only when
 * that position differs from lastNotifiedPosition. j0() jumps to a position and records it, so the
 * jump itself is not reported.
 */
public class HorizontalSnappyRecyclerView extends RecyclerView {
    public interface PositionListener {
        void positionSettled(int index);
    }

    public static final int INITIAL_POSITION = 0;

    public Interpolator scrollInterpolator;

    public PositionListener positionListener;
    public LinearLayoutManager layoutManager;
    public j.y.b.t snapHelper;
    public int settledPosition;
    /**
     * Starts at 0, so coming to rest on item 0 before any other notification produces no callback.
     */
    public int lastNotifiedPosition;
    /**
     * When false, onInterceptTouchEvent returns false and touches go on to the child views.
     */
    public boolean interceptTouchEnabled = true;
    public float snapSpeed = 200;
    public boolean scrolled = false;

    public HorizontalSnappyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollInterpolator = new InterpolatorToCubic(this); // used for smooth scrolling in l0()

        setNestedScrollingEnabled(false);

        snapHelper = new j.y.b.t();
        snapHelper.a(this);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        this.h(new RecyclerView.t() {
        });
    }

    @Override
    public boolean H(int velocityX, int velocityY) {
        // damp the horizontal fling velocity
        velocityX *= 0.3;
        // The compound assignment truncates toward zero: 1000 becomes 300, 7 becomes 2 and -7
        // becomes -2.
        boolean flung = super.H(velocityX, velocityY);
        return flung;
    }

    @Override
    public void Y(int newState) {
        Log.d("HorizontalSnappyRecyclerView", "onScrollStateChanged()");
        Log.d("HorizontalSnappyRecyclerView", "isScrolled: " + scrolled);
        Log.d("HorizontalSnappyRecyclerView", "state == SCROLL_STATE_IDLE: " + (newState == SCROLL_STATE_IDLE));


        // Only the idle state is handled; other states just log.
        if (newState == SCROLL_STATE_IDLE) {
            // When scrolling stops, get the nearest position
            if (layoutManager == null) return;
                View view = snapHelper.d(layoutManager);
                // Stays -1 when no view is found, and the check below then skips the update.
                int nearestPosition = -1;
                if (view != null) {
                    nearestPosition = R(view);
                }

                // Notify a new position
                if (nearestPosition >= 0) {

                    settledPosition = nearestPosition;

                    // Notify only if the new item is different than the previous item
                    if (settledPosition != lastNotifiedPosition) {

                        if (positionListener != null) {
                            positionListener.positionSettled(nearestPosition);
                         }

                         lastNotifiedPosition = nearestPosition;
                    }
                }
        }
    }

    @Override
    public void Z(int dx, int dy) {
        // True only for purely horizontal movement: (5, 0) gives true, while (5, 1) and (0, 0)
        // give false.
        scrolled = dy == 0 && dx !=0 ? true : false;

    }


    @Override
    public void j0(int position) {
        if (layoutManager != null) {
            // Positions not below layoutManager.J() are ignored.
            if (position < layoutManager.J()) {
                // Recording the target here means a later settle on this same position is not
                // reported by Y().
                lastNotifiedPosition = position;

                layoutManager.z_2 = position;
                layoutManager.A = 0;

                if (layoutManager.B != null) {
                    layoutManager.B.a = -1;
                }
                layoutManager.K0();
            }
        }
    }

    @Override
    public void l0(int dx, int dy) {
        // smooth scroll using the custom interpolator
        m0(dx,dy, scrollInterpolator, Integer.MIN_VALUE, false);
    }

    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (interceptTouchEnabled) {
            return super.onInterceptTouchEvent(e);
        } else {
            return false;
        }
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    /**
     * The curve is of degree five; its slope 5(input - 1)^4 is 5 at the start and 0 at the end, so
     * motion starts fast and eases to a stop.
     */
    public class InterpolatorToCubic implements Interpolator {

        /**
         * The recycler argument is not stored, and the interpolator keeps no state.
         */
        public InterpolatorToCubic(RecyclerView recycler) {

        }

        public float getInterpolation(float input) {
            float t = input - 1.0f;
            // The curve is (input - 1)^5 + 1: input 0 gives 0, 0.5 gives 0.96875, and 1 gives 1.
            float interpolation = t * t * t * t * t + 1.0f;
            return interpolation;
        }
    }
}

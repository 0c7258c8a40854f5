/*
 * ViewPager that reports single taps to a click listener while leaving swipes to the pager. A
 * touch listener feeds every event to a GestureDetector, and its SingleTapListener calls the
 * stored listener.
 */
package com.valralor.therock.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ClickableViewPager extends androidx.viewpager.widget.ViewPager {

    public View.OnClickListener clickListener;

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        GestureDetector gestureDetector = new GestureDetector(context, new SingleTapListener(this));

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                // Returning false leaves the event unconsumed, so the pager's own touch handling
                // still pages.
                return false;
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // Stores the listener instead of calling super, so taps reach it only through the gesture
        // detector.
        this.clickListener = clickListener;
    }

    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        public final View view;

        public SingleTapListener(final View view) {
            this.view = view;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (clickListener != null)
                clickListener.onClick(view);
            return true;
        }
    }
}

/*
 * Lets a NestedScrollView take over a touch gesture only when the gesture is mostly vertical.
 * onInterceptTouchEvent adds up the absolute finger movement since ACTION_DOWN. Once the parent
 * scroll logic wants to intercept and that sum passes the touch slop, the dominant axis is fixed
 * for the rest of the gesture. Horizontal gestures stay with the child views.
 */
package com.valralor.therock.newmvvm.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class MWNestedScrollView(context: Context, attributeSet: AttributeSet?):androidx.core.widget.NestedScrollView(context, attributeSet) {

    private var totalDx = 0.0f
    private var totalDy = 0.0f
    private var lastY = 0f
    private var lastX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Scroll direction detected for the current gesture (0 means vertical)
    private var scrollDirection = 0

    // Horizontal scroll
    private val DIRECTION_HORIZONTAL = 1

    // No direction is detected yet
    private val DIRECTION_NONE = -1

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val eventX = ev.x
                val eventY = ev.y
                val dX = abs(eventX - lastX)
                val dY = abs(eventY - lastY)
                totalDx += dX
                totalDy += dY
                lastX = eventX
                lastY = eventY
            }
            MotionEvent.ACTION_DOWN -> {
                totalDx = 0f
                totalDy = 0f
                lastX = ev.x
                lastY = ev.y
                scrollDirection = DIRECTION_NONE
            }
        }

        if (super.onInterceptTouchEvent(ev)) {
            // The direction is decided once per gesture. For example, with a slop of 16, totalDy
            // 30 and totalDx 10 pick vertical, and a tie picks horizontal. Before the slop is
            // passed the direction stays -1, so the event is not intercepted even when super wants
            // it.
            if ((totalDy > touchSlop || totalDx > touchSlop) && scrollDirection == DIRECTION_NONE) {
                scrollDirection = if (abs(totalDy) > abs(totalDx)) 0 else DIRECTION_HORIZONTAL
            }

            // Only vertical scrolls are intercepted
            if (scrollDirection == 0) {
                return true
            }
        }

        return false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
    }
}

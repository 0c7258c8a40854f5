/*
 * Supplies an app bar behavior that, before each nested pre-scroll, compares the scrolling view's
 * top with the toolbar's bottom on screen and tells the scrolling view through
 * NestedScrollListener whether it sits under the toolbar, along with the vertical delta. The
 * toolbar is found once by a depth-first search and cached, and the default AppBarLayout handling
 * runs afterwards.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import f.l.a.u.d.NestedScrollListener

/**
 * Custom AppbarLayout for use with NestedScrollListener
 */
class AIMNestedWebViewAppBarLayout: AppBarLayout {
	constructor(context: Context) : super(context)

	open class Behavior() : AppBarLayout.Behavior() {

		// This is the appbars toolbar.
		@JvmField
		var toolbar: Toolbar? = null

		override fun onNestedPreScroll(
				coordinatorLayout: CoordinatorLayout,
				child: AppBarLayout,
				target: View,
				dx: Int,
				dy: Int,
				consumed: IntArray,
				type: Int) {

			// Without a toolbar it returns before super, so the app bar does not react to this
			// scroll.
			if (toolbar == null) {
				toolbar = findToolbar(child)
				if (toolbar == null)
					return
			}

			val toolbarLocation = intArrayOf(0, 0)
			toolbar?.getLocationOnScreen(toolbarLocation)
			val targetLocation = intArrayOf(0, 0)
			target.getLocationOnScreen(targetLocation)

			val toolbarBottom = toolbarLocation[1] + (toolbar?.height ?: 0)

			val childLocation = intArrayOf(0, 0)
			child.getLocationOnScreen(childLocation)

			// Throws ClassCastException if the scrolling target does not implement
			// NestedScrollListener.
			val nestedScrollListener = target as NestedScrollListener
			// Example: a toolbar at y=50 with height 100 ends at 150, so a target top at 150
			// counts as under it and 151 does not.
			if (targetLocation[1] <= toolbarBottom) {
					nestedScrollListener.updateToolbar(true, dy)
			}
			else {
				nestedScrollListener.updateToolbar(false, dy)
			}

			super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
		}

		fun findToolbar(viewGroup: ViewGroup): Toolbar? {
			var ret: Toolbar? = null
			val children = viewGroup.childCount
			var index = 0
			// Stops at the first match, and a nested group is searched fully before its later
			// siblings.
			while (index < children && ret == null) {
				val view = viewGroup.getChildAt(index)
				if (view is Toolbar) {
					ret = view
				} else if (view is ViewGroup) {
					ret = findToolbar(view)
				}
				index++
			}
			return ret
		}

	}

}

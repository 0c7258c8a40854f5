/*
 * Wraps GridLayoutManager so that exceptions thrown while laying out children are logged under
 * APP_LOG instead of propagated.
 */
package com.valralor.therock.view.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Exception handling for the grid layout manager
 *
 */
class MWGridLayoutManager :
    GridLayoutManager {
    /**
     * Only the four-argument constructor exists, which is the form RecyclerView uses when a layout
     * manager is named in XML attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {}

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Log.d("APP_LOG", "Exception with GridLayoutManager onLayoutChildren $e")
        }
    }
}

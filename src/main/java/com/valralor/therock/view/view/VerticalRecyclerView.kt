/*
 * Provides a RecyclerView that builds its own vertical, non-reversed LinearLayoutManager in the
 * constructor.
 */
package com.valralor.therock.view.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Exception handling for the base recycler view
 *
 */
class VerticalRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = object :
            LinearLayoutManager(context, VERTICAL, false) {
            override fun onLayoutChildren(recycler: Recycler, state: State) {
                try {
                    // Any exception from this layout pass is logged under the APP_LOG tag and
                    // dropped instead of reaching the caller.
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    Log.d("APP_LOG", "Exception with onLayoutChildren $e")
                }
            }
        }
    }
}

/*
 * Reports a settled page to a PagerListener. Each time ViewPager reports scrolling with an offset
 * of exactly 0, the position goes to the listener's view as onPageChanged.
 */
package com.valralor.therock.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.valralor.therock.viewmodel.fragment.pager.PagerListener

class MWViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs), ViewPager.OnPageChangeListener {

    private var pageChangeListener: CustomPageChangeListener? = null


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // The stored listener must be a PagerListener for this cast. Its view may be null, in
        // which case nothing is called.
        if (positionOffset == 0f && pageChangeListener != null) {
            (pageChangeListener as PagerListener).view?.onPageChanged(position)
        }
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    interface CustomPageChangeListener

    fun setCustomPageChangeListener(pageChangeListener: CustomPageChangeListener) {
        this.pageChangeListener = pageChangeListener
    }

}

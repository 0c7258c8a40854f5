/*
 * Tells a single listener which page is showing once the pager has settled on it. The listener is
 * set through a data-binding attribute. onPageScrolled, which runs while pages move, is where the
 * report is made. The other page-change callbacks are empty.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

public class MWViewPager extends ViewPager implements ViewPager.OnPageChangeListener{

    private OnCustomPageChangeListener listener;

    public MWViewPager(@NonNull Context context) {
        super(context);
    }

    public MWViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        super.onPageScrolled(i, v, i1);
        // The offset v lies between 0 and 1 while moving from page i towards page i+1. Only
        // exactly 0, meaning page i fully on screen, is reported, so partial scroll steps produce
        // no calls.
        if(v == 0.0){
            if(listener != null) {
                listener.onPageChanged(i);
            }
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Data binding calls this for the setPageChangeListener attribute, and requireAll=false lets
     * it apply with no other attributes present. A new value replaces the old listener, and null
     * stops the reports.
     */
    @BindingAdapter(requireAll = false, value = {"setPageChangeListener"})
    public static void setPageChangeListener(MWViewPager viewPager, OnCustomPageChangeListener listener){
        viewPager.setCustomPageChangeListener(listener);
    }

    private void setCustomPageChangeListener(OnCustomPageChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCustomPageChangeListener {
        void onPageChanged(int i2);
    }
}

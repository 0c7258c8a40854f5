/*
 * Bottom navigation view that adds one data-binding hook: layouts can bind an
 * onNavigationItemSelectedListener attribute, and the static adapter passes it to the view's own
 * setter. The constructors only pass through to the Material base class.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MWBottomNavigationView extends BottomNavigationView {

    public MWBottomNavigationView(Context context) {

        super(context);
    }

    public MWBottomNavigationView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
    }

    public MWBottomNavigationView(Context context, AttributeSet attributeSet, int defStyle) {

        super(context, attributeSet, defStyle);
    }

    /**
     * With requireAll false and a single attribute, the adapter runs whenever that attribute is
     * bound, and whatever listener value it gets is passed on unchanged.
     */
    @BindingAdapter(value = {"onNavigationItemSelectedListener"}, requireAll = false)
    public static void setOnNavigationItemSelectedListener(final MWBottomNavigationView view, final BottomNavigationView.OnNavigationItemSelectedListener
            onNavigationItemSelectedListener) {

        view.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
    }
}

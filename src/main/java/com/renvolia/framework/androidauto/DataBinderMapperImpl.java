/*
 * Resolves one layout, the Android Auto lock-screen activity, to its binding class, and lists
 * seven other mappers through a(). b() turns the resource id into a small local code through the
 * static table, checks the root view's tag, and builds the binding only when the tag matches the
 * expected string. c() runs the same tag check but returns null in every case.
 */
package com.renvolia.framework.androidauto;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.renvolia.framework.androidauto.databinding.ActivityAndroidAutoLockScreenBindingImpl;

import j.m.e;
import j.m.f_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends e {

  /**
   * Local code for the single layout; it must be above 0 because the lookup returns 0 for an id it
   * does not hold.
   */
  private static final int LAYOUT_ACTIVITYANDROIDAUTOLOCKSCREEN = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Runs once when the class loads, so the table is filled before any instance calls b() or c().
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_android_auto_lock_screen, LAYOUT_ACTIVITYANDROIDAUTOLOCKSCREEN);
  }

  @Override
  public List<e> a() {
    ArrayList<e> result = new ArrayList<e>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(f_2 bindingComponent, View view,
      int layoutId) {
    // Ids of any other layout give 0 here and fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANDROIDAUTOLOCKSCREEN: {
          // equals on the literal accepts only a String tag with exactly this text; a tag of
          // another type or with other text reaches the throw below.
          if ("layout/activity_android_auto_lock_screen_0".equals(tag)) {
            return new ActivityAndroidAutoLockScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_android_auto_lock_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(f_2 bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

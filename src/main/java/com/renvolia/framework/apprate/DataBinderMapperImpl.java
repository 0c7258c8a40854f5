/*
 * Supplies four other mappers of type e through a() and binds no layouts itself, because its
 * lookup table is never filled.
 */
package com.renvolia.framework.apprate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import j.m.e;
import j.m.f_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends e {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<e> a() {
    // Four slots for the four instances added below; callers get a fresh list of fresh mappers on
    // each call.
    ArrayList<e> result = new ArrayList<e>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(f_2 bindingComponent, View view,
      int layoutId) {
    // Returns 0 for every id because the table is empty, so no tag is read and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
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
    // Reached only with at least one view; like b(), it returns null whatever the layout id.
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

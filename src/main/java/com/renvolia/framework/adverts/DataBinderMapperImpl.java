/*
 * Maps layout ids to bindings for its package and lists further mappers of the base type e. Its
 * lookup table holds no entries, so both binding methods return null, and a() is the only member
 * that yields anything.
 */
package com.renvolia.framework.adverts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import j.m.e;
import j.m.f_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends e {
  /**
   * Empty from creation; SparseIntArray.get returns 0 for an absent key, so the "> 0" checks below
   * never pass with this table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<e> a() {
    // Capacity 3 matches the three mappers added, and every call builds a new list of new
    // instances.
    ArrayList<e> result = new ArrayList<e>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(f_2 bindingComponent, View view,
      int layoutId) {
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

/*
 * Reports six other mappers of type e through a() and resolves no layouts of its own. Its lookup
 * table is empty, so b() and c() return null for every layout id they receive.
 */
package com.renvolia.framework.adverts.obleno;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import j.m.e;
import j.m.f_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends e {
  /**
   * No put calls fill this table, and SparseIntArray.get yields 0 for missing keys, so
   * localizedLayoutId is always 0 and the tag checks are skipped.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<e> a() {
    // Sized for exactly six entries; the list returns them in the order they are added.
    ArrayList<e> result = new ArrayList<e>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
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
    // A null or empty array returns here before views[0] is read, so that index cannot go out of
    // bounds.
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

/*
 * Concrete binding for the all-channels layout. Four views are mapped: the root RelativeLayout
 * (slot 0), a LinearLayout (1), the station recycler (2) and the included search binding (3).
 * mDirtyFlags records what changed: bit 0 the included binding, bit 1 hasContentReturned, bit 2
 * fragment and bit 3 a full invalidate. Setters set their bit and request a rebind.
 * executeBindings takes and clears the flags, sets the LinearLayout's visibility and the
 * recycler's adapter, then runs the included binding.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMwradioAllchannelsBindingImpl extends FragmentMwradioAllchannelsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized for the four bindings; the entry places layout_search under root index 0 and stores
    // its binding in slot 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_search"},
        new int[] {3},
        new int[] {com.valralor.therock.R.layout.layout_search});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentMwradioAllchannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentMwradioAllchannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed, the included binding, as local field id 0.
    super(bindingComponent, root, 1
        , (com.valralor.therock.databinding.LayoutSearchBinding) bindings[3]
        , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rcvAllStations.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 is in both masks used by executeBindings: 0x8 & 0xa = 0x8 and 0x8 & 0xc = 0x8, so
        // a full invalidate refreshes both the visibility and the adapter.
        mDirtyFlags = 0x8L;
    }
    // The included layout is invalidated too, so its views are also refreshed on the next pass.
    lytIncludedFilterAllChannels.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts as pending here.
    if (lytIncludedFilterAllChannels.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 192 is hasContentReturned and 249 is fragment. Because the value is cast to boolean,
      // passing null for 192 throws a NullPointerException when it is unboxed.
      if (192 == variableId) {
        setHasContentReturned((boolean) variable);
      }
      else if (249 == variableId) {
        setFragment((com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setHasContentReturned(boolean HasContentReturned) {
    this.mHasContentReturned = HasContentReturned;
    synchronized(this) {
        // Bit 1 is the only trigger besides bit 3 for recomputing visibility.
        mDirtyFlags |= 0x2L;
    }
    // Observers of this binding as an Observable are told that property 192 changed before the
    // rebind is scheduled.
    notifyPropertyChanged(192);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(249);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner, so both layouts follow the same
    // lifecycle.
    lytIncludedFilterAllChannels.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included binding; other ids are ignored.
        return onChangeLytIncludedFilterAllChannels((com.valralor.therock.databinding.LayoutSearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLytIncludedFilterAllChannels(LayoutSearchBinding LytIncludedFilterAllChannels, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets bit 0, and bit 0 is in neither of executeBindings' masks. It only
      // keeps hasPendingBindings true until the next pass.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset are done together under the lock, so a setter that runs after this
      // point leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasContentReturned = mHasContentReturned;
    int hasContentReturnedVisibilityMwvisibleGone = 0;
    com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment fragment = mFragment;
    com.valralor.therock.newmvvm.adapters.MWAllChannelsAdapter fragmentAdapter = null;

    // 0xa covers bits 1 and 3, meaning hasContentReturned changed or the whole binding was
    // invalidated.
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if (hasContentReturned) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      // read hasContentReturned ? View.GONE : View.VISIBLE
      hasContentReturnedVisibilityMwvisibleGone = ((hasContentReturned) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0xc covers bits 2 and 3; a null fragment leaves the adapter null, so the recycler's adapter
    // is cleared.
    if ((dirtyFlags & 0xcL) != 0) {
      // read fragment.getAdapter()

      if (fragment != null) {
        // read fragment.getAdapter()
        fragmentAdapter = fragment.getAdapter();
      }
    }

    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView1.setVisibility(hasContentReturnedVisibilityMwvisibleGone);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.rcvAllStations.setAdapter(fragmentAdapter);
    }
    // The included layout's pending bindings run after this layout's own bindings.
    executeBindingsOn(lytIncludedFilterAllChannels);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): LytIncludedFilterAllChannels
      flag 1 (0x2L): hasContentReturned
      flag 2 (0x4L): fragment
      flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Concrete binding for activity_mwradio that maps the inflated view tree into the fields declared
 * by ActivityMwradioBinding. It tracks which variables changed in the mDirtyFlags bit set, and
 * each executeBindings pass pushes only the changed values into the views, then runs the two
 * included bindings. Each setter stores its value, sets its bit under the object lock and requests
 * a rebind. Changes reported by the included bindings set bits 0x1 and 0x2. The two bottom sheet
 * buttons route clicks through numbered callbacks to whatever fragment is set at the moment of the
 * click.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

public class ActivityMwradioBindingImpl extends ActivityMwradioBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 1 of the bindings array, the RelativeLayout mboundView1, holds the toolbar and
        // player bar includes, which land at indices 6 and 7 of the 12 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar", "persistent_player_bar"},
            new int[] {6, 7},
            new int[] {com.valralor.therock.R.layout.toolbar,
                com.valralor.therock.R.layout.persistent_player_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take indices 8 to 11. Tagged views take 0 to 5 and the includes take 6
        // and 7, which fills all 12 slots that mapBindings receives.
        sViewsWithIds.put(R.id.lytContentFrame, 8);
        sViewsWithIds.put(R.id.viewBottomNavBorder, 9);
        sViewsWithIds.put(R.id.lytBottomSheetBackground, 10);
        sViewsWithIds.put(R.id.lytBottomSheet, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 1 for the first button, and this one carries id 2 for cancel;
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): includedPlayerBar
        flag 2 (0x4L): fragment
        flag 3 (0x8L): bottomSheetTitle
        flag 4 (0x10L): bottomSheetButton1Text
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
    public ActivityMwradioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMwradioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 2, includedToolbar gets slot 0 and includedPlayerBar gets
        // slot 1, the ids that onFieldChange switches on. The bindings indices follow the layout
        // tags, so the player bar (7) is read from a higher index than the toolbar (6) even though
        // it comes first in the parameter list.
        super(bindingComponent, root, 2
            , (com.valralor.therock.newmvvm.views.MWBottomNavigationView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.valralor.therock.databinding.PersistentPlayerBarBinding) bindings[7]
            , (com.valralor.therock.databinding.ToolbarBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Once each view is stored in a field, the tag that mapBindings used to find it is
        // cleared.
        this.bottomNavigation.setTag(null);
        this.btnBottomSheetButton1.setTag(null);
        this.btnBottomSheetButtonCancel.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtBottomSheetTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts with every bit set, and this call narrows it to 0x40, the
        // full-refresh bit. It runs last so the first pass sees every view field and both
        // listeners already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any earlier bits, because 0x40 on its own
                // already makes executeBindings apply every binding.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so a full refresh reaches the toolbar and
        // the player bar.
        includedToolbar.invalidateAll();
        includedPlayerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if this binding or either included binding still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedPlayerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.MWBaseFragment) variable);
        }
        else if (83 == variableId) {
            setBottomSheetTitle((java.lang.String) variable);
        }
        else if (226 == variableId) {
            setBottomSheetButton1Text((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWRadioActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.MWBaseFragment Fragment) {
        // executeBindings never tests bit 0x4; the fragment only matters when a click callback
        // reads it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetTitle(@Nullable java.lang.String BottomSheetTitle) {
        this.mBottomSheetTitle = BottomSheetTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetButton1Text(@Nullable java.lang.String BottomSheetButton1Text) {
        this.mBottomSheetButton1Text = BottomSheetButton1Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWRadioActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on, so the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedPlayerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot chosen in the constructor. Returning true tells the base class
        // that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.valralor.therock.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludedPlayerBar((com.valralor.therock.databinding.PersistentPlayerBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.valralor.therock.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Only field id 0 sets the include's dirty bit; any other id is left unhandled and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedPlayerBar(com.valralor.therock.databinding.PersistentPlayerBarBinding IncludedPlayerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.fragments.MWBaseFragment fragment = mFragment;
        java.lang.String bottomSheetTitle = mBottomSheetTitle;
        java.lang.String bottomSheetButton1Text = mBottomSheetButton1Text;
        com.valralor.therock.newmvvm.activities.MWRadioActivity activity = mActivity;

        // 0x60 combines the activity bit (0x20) with the full-refresh bit (0x40); a null activity
        // is passed on unchanged.
        if ((dirtyFlags & 0x60L) != 0) {
            com.valralor.therock.newmvvm.views.MWBottomNavigationView.setOnNavigationItemSelectedListener(this.bottomNavigation, activity);
        }
        // Only the full-refresh bit attaches the click listeners, because the listener objects
        // never change after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnBottomSheetButton1.setOnClickListener(mCallback1);
            this.btnBottomSheetButtonCancel.setOnClickListener(mCallback2);
        }
        // 0x50 pairs the button text bit (0x10) with 0x40. For example, calling only
        // setBottomSheetButton1Text leaves 0x10, so this setText runs and the title is not
        // touched.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBottomSheetButton1, bottomSheetButton1Text);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBottomSheetTitle, bottomSheetTitle);
        }
        // The included bindings run after this layout's own views are updated.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedPlayerBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.valralor.therock.newmvvm.fragments.MWBaseFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read once, when the click happens. Case 1 is the first button and case 2
        // is cancel, and with no fragment set the click does nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onBottomSheetButton1ClickListener();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onBottomSheetCancelClickListener();
                }
                break;
            }
        }
    }
}

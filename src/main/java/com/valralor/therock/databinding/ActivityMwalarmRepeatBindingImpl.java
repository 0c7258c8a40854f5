/*
 * Concrete binding for activity_mwalarm_repeat that pushes the activity's adapter into the
 * RecyclerView and keeps the included toolbar binding up to date. Setters and change callbacks
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings then reads and
 * clears those bits under the object lock and updates only the views that depend on them.
 * invalidateAll, setLifecycleOwner and executeBindings each pass the same call on to the toolbar
 * child, so parent and child stay in step.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

public class ActivityMwalarmRepeatBindingImpl extends ActivityMwalarmRepeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots match the three bound views; slot 0 (the root LinearLayout) holds an include
        // tagged "toolbar" whose binding lands in slot 2, built from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Null means no view is looked up by id; the RecyclerView in slot 1 is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // bit 0: includedToolbar, bit 1: activity, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMwalarmRepeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMwalarmRepeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included toolbar binding is observed as local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.valralor.therock.databinding.ToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags after mapping leaves the views with no leftover tag values.
        this.mboundView0.setTag(null);
        this.recItems.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass sets the adapter even if setActivity
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the full-rebind bit 0x4 is set, and that bit alone
                // satisfies every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, so callers that check this
        // also wait for the toolbar.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 is the same id setActivity reports through notifyPropertyChanged; unknown ids
        // return false so the caller knows the variable was not taken.
        if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWAlarmRepeatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWAlarmRepeatActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 records an activity change; the lock guards against executeBindings clearing
            // the flags at the same moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.valralor.therock.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.valralor.therock.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Only field id 0 marks the toolbar bit 0x1; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing under the lock means a setter that runs during binding
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valralor.therock.newmvvm.adapters.MWAlarmDayItemAdapter activityRecAdapter = null;
        com.valralor.therock.newmvvm.activities.MWAlarmRepeatActivity activity = mActivity;

        // Mask 0x6 covers the activity bit 0x2 and the full-rebind bit 0x4; a toolbar-only change
        // (0x1) gives 0x1 & 0x6 = 0 and leaves the adapter alone.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null activity the adapter stays null, so the RecyclerView's adapter is
                // cleared.
                if (activity != null) {
                    // read activity.adapter
                    activityRecAdapter = activity.getAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recItems.setAdapter(activityRecAdapter);
        }
        // Runs on every pass whatever the dirty bits, so the toolbar's own pending changes are
        // applied here too.
        executeBindingsOn(includedToolbar);
    }
}

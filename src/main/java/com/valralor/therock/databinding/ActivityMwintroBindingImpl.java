/*
 * Concrete binding for activity_mwintro that pushes the activity's version text and the video Uri
 * and listeners into the views. Each of the four setters sets its own bit in mDirtyFlags, reports
 * its id through notifyPropertyChanged and requests a rebind. executeBindings reads and clears the
 * bits under the lock, then for each view target tests a mask made of that variable's bit plus the
 * full-rebind bit 0x10. No observable fields are tracked, so only setters and invalidateAll cause
 * updates.
 */
package com.valralor.therock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

public class ActivityMwintroBindingImpl extends ActivityMwintroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress bar has no binding expression, so it is found by its id and stored in slot
        // 3, which is why the constructor leaves its tag alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 3);
    }
    // variables
    // bit 0: onErrorListener, bit 1: videoUri, bit 2: activity, bit 3: onCompletionListener, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMwintroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0, the VideoView in 1, the TextView in 2 and the ProgressBar in
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMwintroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[1]
            );
        this.lytRoot.setTag(null);
        this.txtVersion.setTag(null);
        this.vidBackground.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies all four variables, even ones that
        // stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and it is part of every mask used in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so the dirty bits alone decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unmatched id
        // returns false and nothing changes.
        if (148 == variableId) {
            setOnErrorListener((android.media.MediaPlayer.OnErrorListener) variable);
        }
        else if (61 == variableId) {
            setVideoUri((android.net.Uri) variable);
        }
        else if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWIntroActivity) variable);
        }
        else if (117 == variableId) {
            setOnCompletionListener((android.media.MediaPlayer.OnCompletionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnErrorListener(@Nullable android.media.MediaPlayer.OnErrorListener OnErrorListener) {
        this.mOnErrorListener = OnErrorListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setVideoUri(@Nullable android.net.Uri VideoUri) {
        this.mVideoUri = VideoUri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWIntroActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setOnCompletionListener(@Nullable android.media.MediaPlayer.OnCompletionListener OnCompletionListener) {
        this.mOnCompletionListener = OnCompletionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.media.MediaPlayer.OnErrorListener onErrorListener = mOnErrorListener;
        android.net.Uri videoUri = mVideoUri;
        com.valralor.therock.newmvvm.activities.MWIntroActivity activity = mActivity;
        android.media.MediaPlayer.OnCompletionListener onCompletionListener = mOnCompletionListener;
        // Stays null unless the activity bit or full rebind is set and an activity exists.
        java.lang.String activityVersion = null;

        // 0x14 combines the activity bit 0x4 and full-rebind bit 0x10; after only setVideoUri the
        // flags are 0x2, so 0x2 & 0x14 = 0 and the text is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
                if (activity != null) {
                    // read activity.version
                    activityVersion = activity.version;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null activity writes null text, clearing the version label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, activityVersion);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs for the video Uri bit 0x2 or a full rebind; with flags 0x2, 0x2 & 0x12 = 0x2,
            // so this is the only block that runs.
            this.vidBackground.setVideoURI(videoUri);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mask 0x11 pairs the error-listener bit 0x1 with full rebind, so a null listener is
            // also pushed on the first pass.
            this.vidBackground.setOnErrorListener(onErrorListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 pairs the completion-listener bit 0x8 with full rebind.
            this.vidBackground.setOnCompletionListener(onCompletionListener);
        }
    }
}

/*
 * Wires the player bar layout to seven bindable values and three click targets. Each setter stores
 * its value, ORs in its own dirty bit, notifies its property id and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * bits are set. Bit 0x80 stands for a full pass that sets every view. Clicks on three views reach
 * _internalCallbackOnClick with source ids 1 to 3, which dispatches to the activity's player bar
 * handlers by reading mActivity at click time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PersistentPlayerBarBindingImpl extends PersistentPlayerBarBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Each callback wraps this binding with a source id (mCallback17 → 1, mCallback18 → 2,
     * mCallback19 → 3) that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public PersistentPlayerBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersistentPlayerBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imgRovaCircleLogo.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.persistentPlayerBarContainer.setTag(null);
        this.txtNowPlayingDesc.setTag(null);
        this.txtNowPlayingTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings, so this one bit forces
                // a full pass that rewrites every bound view and reattaches the click listeners,
                // while the per-variable bits stay clear.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; for example, 183
        // calls setPlayerButton, which notifies 183. An id not listed leaves the binding unchanged
        // and returns false.
        if (183 == variableId) {
            setPlayerButton((android.graphics.drawable.Drawable) variable);
        }
        else if (235 == variableId) {
            setStationName((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setTalkBackPlayerButton((java.lang.String) variable);
        }
        else if (211 == variableId) {
            setTintColour((java.lang.String) variable);
        }
        else if (63 == variableId) {
            // The cast unboxes, so a null variable for id 63 throws NullPointerException.
            setShowBuffering((boolean) variable);
        }
        else if (55 == variableId) {
            setActivity((com.valralor.therock.newmvvm.activities.MWRadioActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerButton(@Nullable android.graphics.drawable.Drawable PlayerButton) {
        this.mPlayerButton = PlayerButton;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x81 in executeBindings, so apart from full passes just
            // the drawable on mboundView6 is reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        // requestRebind schedules a pass rather than running it here, so several setters in a row
        // share one executeBindings run. For example, setTitle then setStationName leave flags at
        // 0x6, which match masks 0x84 and 0x82, so both text views update.
        super.requestRebind();
    }
    public void setStationName(@Nullable java.lang.String StationName) {
        this.mStationName = StationName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTalkBackPlayerButton(@Nullable java.lang.String TalkBackPlayerButton) {
        this.mTalkBackPlayerButton = TalkBackPlayerButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setTintColour(@Nullable java.lang.String TintColour) {
        this.mTintColour = TintColour;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    public void setShowBuffering(boolean ShowBuffering) {
        this.mShowBuffering = ShowBuffering;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.valralor.therock.newmvvm.activities.MWRadioActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x40 appears in no mask in executeBindings, so a new activity changes no view;
            // the click callbacks pick it up by reading mActivity when they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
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
            // Flags are taken and cleared under the lock, so a setter that runs after this point
            // sets its bit again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable playerButton = mPlayerButton;
        java.lang.String stationName = mStationName;
        java.lang.String title = mTitle;
        java.lang.String talkBackPlayerButton = mTalkBackPlayerButton;
        java.lang.String tintColour = mTintColour;
        boolean showBuffering = mShowBuffering;
        com.valralor.therock.newmvvm.activities.MWRadioActivity activity = mActivity;
        int showBufferingViewVISIBLEViewGONE = 0;

        // Mask 0xa0 is 0x80 | 0x20, so the visibility is only worked out on a full pass or after
        // setShowBuffering.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read showBuffering ? @android:integer/VISIBLE : @android:integer/GONE
            showBufferingViewVISIBLEViewGONE = ((showBuffering) ? (0) : (8));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1
            this.imgRovaCircleLogo.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            this.mboundView5.setOnClickListener(mCallback19);
        }
        // Mask 0x90 covers setTintColour and full passes; the same hex string tints the logo and
        // colours the description text.
        if ((dirtyFlags & 0x90L) != 0) {
            // api target 1

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTintIcon(this.imgRovaCircleLogo, tintColour);
            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtNowPlayingDesc, tintColour);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mboundView5.setContentDescription(talkBackPlayerButton);
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, playerButton);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(showBufferingViewVISIBLEViewGONE);
        }
        // The description line shows the station name, while its colour comes from the tint step
        // above.
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNowPlayingDesc, stationName);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNowPlayingTitle, title);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.valralor.therock.newmvvm.activities.MWRadioActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // mActivity is read once into a local, so the null check and the call use the same
        // reference; with no activity set the click is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // Clicks on imgRovaCircleLogo (source 1) end here.
            activity.onPlayerbarRovaIconClickListener();
        }
    }
    private void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.valralor.therock.newmvvm.activities.MWRadioActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // Clicks on mboundView2 (source 2) end here.
            activity.onPlayerbarOpenClickListener();
        }
    }
    private void _internalCallbackOnClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.valralor.therock.newmvvm.activities.MWRadioActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // Clicks on mboundView5 (source 3) end here.
            activity.onPlayerbarPlayStopClickListener();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the OnClickListener constructor calls; an id other than 1 to 3
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                this._internalCallbackOnClick0(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                this._internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerButton
        flag 1 (0x2L): stationName
        flag 2 (0x4L): title
        flag 3 (0x8L): talkBackPlayerButton
        flag 4 (0x10L): tintColour
        flag 5 (0x20L): showBuffering
        flag 6 (0x40L): activity
        flag 7 (0x80L): null
    flag mapping end*/
}

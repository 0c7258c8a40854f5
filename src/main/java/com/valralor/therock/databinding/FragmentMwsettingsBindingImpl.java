/*
 * Implements the settings screen binding. The static block gives seven id-only images slots 11–17
 * of the 18-slot array that mapBindings fills, and the constructor casts every slot into a typed
 * field. The constructor also creates eight click listeners, with ids 1–8, that call back into
 * this object. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind, so
 * several set calls can be served by a single executeBindings pass. That pass updates only the
 * views whose bits are set. Row taps return through _internalCallbackOnClick, which routes each
 * listener id to one method on the current fragment.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * This class is the Listener for every click listener it creates, which is why the tap dispatch
 * lives in _internalCallbackOnClick here.
 */
public class FragmentMwsettingsBindingImpl extends FragmentMwsettingsBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views reached by id. Slots 0–10 hold the views that carry bindings, and
        // mapBindings finds those through the tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAppSettings, 11);
        sViewsWithIds.put(R.id.imgManageProfile, 12);
        sViewsWithIds.put(R.id.imgSleepTimer, 13);
        sViewsWithIds.put(R.id.imgAlarm, 14);
        sViewsWithIds.put(R.id.imgHowTo, 15);
        sViewsWithIds.put(R.id.imgHelp, 16);
        sViewsWithIds.put(R.id.imgAbout, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Private TextView at slot 10 that receives mSignInOutText; unlike the rows, the base class
     * does not expose it.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public FragmentMwsettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 covers the root at slot 0, the bound views at 1–10 and the id-only
        // images at 11–17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMwsettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. For example, imgAbout takes bindings[17]
        // because sViewsWithIds puts R.id.imgAbout at 17, and lytAppSettings takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Resets the tags that located these views; the images at 11–17 were found by id and are
        // left alone.
        this.imgSignOut.setTag(null);
        this.lytAbout.setTag(null);
        this.lytAlarm.setTag(null);
        this.lytAppSettings.setTag(null);
        this.lytHelp.setTag(null);
        this.lytHowTo.setTag(null);
        this.lytManageProfile.setTag(null);
        this.lytSignOut.setTag(null);
        this.lytSleepTimer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // listeners
        mCallback104 = new com.valralor.therock.generated.callback.OnClickListener(this, 7);
        mCallback102 = new com.valralor.therock.generated.callback.OnClickListener(this, 5);
        mCallback100 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback99 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.valralor.therock.generated.callback.OnClickListener(this, 8);
        mCallback103 = new com.valralor.therock.generated.callback.OnClickListener(this, 6);
        mCallback98 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        // Queues the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value with bit 0x10 alone. That bit attaches the click
            // listeners, and the checks for 0x18, 0x14 and 0x11 also match it, so every bound view
            // is set once.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings clears the field to zero under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A wrong type throws ClassCastException,
        // and a null variable for id 154 throws NullPointerException when it is unboxed to
        // boolean.
        if (101 == variableId) {
            setSignInOutText((String) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment) variable);
        }
        else if (142 == variableId) {
            setSignInOutIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (154 == variableId) {
            setManageProfileVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSignInOutText(@Nullable String SignInOutText) {
        this.mSignInOutText = SignInOutText;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x11, so it updates just the sign-in/out TextView.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter, and listeners are notified before
        // the rebind is queued.
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings; a new fragment still takes effect
            // because the click handlers read mFragment when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setSignInOutIcon(@Nullable android.graphics.drawable.Drawable SignInOutIcon) {
        this.mSignInOutIcon = SignInOutIcon;
        synchronized(this) {
            // Bit 0x4 matches mask 0x14, which redraws only imgSignOut.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setManageProfileVisible(boolean ManageProfileVisible) {
        this.mManageProfileVisible = ManageProfileVisible;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18, which recomputes and applies the manage-profile row
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // new bit and queues another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views get the same value within one pass.
        java.lang.String signInOutText = mSignInOutText;
        com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
        android.graphics.drawable.Drawable signInOutIcon = mSignInOutIcon;
        boolean manageProfileVisible = mManageProfileVisible;

        int manageProfileVisibilityViewVISIBLEViewGONE = 0;

        // Example: setManageProfileVisible(false) leaves bit 0x8, so 0x18 matches and the computed
        // value is View.GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            if (manageProfileVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // manage profile row is shown only when manageProfileVisible is set
            manageProfileVisibilityViewVISIBLEViewGONE = ((manageProfileVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSignOut, signInOutIcon);
        }
        // Listeners are attached only when bit 0x10 is set. They never need replacing, because
        // each one looks up mFragment at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.lytAbout.setOnClickListener(mCallback104);
            this.lytAlarm.setOnClickListener(mCallback101);
            this.lytAppSettings.setOnClickListener(mCallback98);
            this.lytHelp.setOnClickListener(mCallback103);
            this.lytHowTo.setOnClickListener(mCallback102);
            this.lytManageProfile.setOnClickListener(mCallback99);
            this.lytSignOut.setOnClickListener(mCallback105);
            this.lytSleepTimer.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.lytManageProfile.setVisibility(manageProfileVisibilityViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips the call when the text is unchanged, which avoids a
        // needless relayout.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, signInOutText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to rows as wired in the constructor: 1 app settings, 2 manage profile, 3 sleep
        // timer, 4 alarm, 5 how-to, 6 help, 7 about, 8 sign-out. Each case does nothing when no
        // fragment is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openAppSettings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openManageProfile();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openSleepTimer();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openAlarm();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openHowTo();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openHelp();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openAbout();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment
                com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 8 calls signOut whatever label or icon the row currently shows.
                    fragment.signOut();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInOutText
        flag 1 (0x2L): fragment
        flag 2 (0x4L): signInOutIcon
        flag 3 (0x8L): manageProfileVisible
        flag 4 (0x10L): null
        flag 5 (0x20L): manageProfileVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): manageProfileVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}

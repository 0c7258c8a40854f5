/*
 * Keeps the views of an app-settings screen in step with sixteen bindable properties and routes
 * row and switch clicks back to a settings fragment. Each setter stores its value, sets its own
 * bit in mDirtyFlags, notifies its property id and asks for a rebind. executeBindings later takes
 * and clears those bits and writes only the views whose inputs changed, computing talkback
 * descriptions, colors, visibility and alpha from the booleans. Five click listeners built in the
 * constructor carry ids 1 to 5 into _internalCallbackOnClick, which calls the fragment held at
 * click time. Bit 0x10000, set by invalidateAll, forces every view update to run.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * Implements the Listener interface so that each OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick with the small integer id it was created with.
 */
public class FragmentMwsettingsAppBindingImpl extends FragmentMwsettingsAppBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; here the two text views land in slots 15 and 16, which the constructor hands to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtNotifications, 15);
        sViewsWithIds.put(R.id.txtSaveMobileData, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shows locationText; updated whenever bit 0x8 or the full-rebind bit is set.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Row whose click runs callback id 5, which calls openDataUsage on the fragment.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Shows appVersion; updated on bit 0x200 or a full rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Row whose click runs callback id 2 (openRegions); its content description is set from
     * locationName along with the text of mboundView4.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Shows locationName and is faded to alpha 0.3 while locationChecked is true, 1.0 otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Progress indicator shown as VISIBLE while checkingLocation is true and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Switch driven by autoPlayChecked, with autoPlayCheckedListener as its checked-change
     * listener.
     */
    @NonNull
    private final android.widget.Switch mboundView6;
    /**
     * Switch driven by autoDownloadChecked; it has no checked-change listener here, and its click
     * runs callback id 3 (switchAutoDownload).
     */
    @NonNull
    private final android.widget.Switch mboundView7;
    /**
     * Row whose click runs callback id 4, which calls deleteAll on the fragment.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Text whose color follows enableDeleteAll: the tangerine color when true, the very light grey
     * color when false.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    // OnClickListener for views
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Click listeners are final and created once; the number passed when each is built is the
     * sourceId later switched on in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and fills an array of 17 slots (0 to 16) with views
     * found by binding tag or by the ids in sViewsWithIds; the private constructor then casts each
     * slot to its view type.
     */
    public FragmentMwsettingsAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMwsettingsAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the count of observable fields this binding listens to, which is
        // why onFieldChange has nothing to handle; the switches come from slots 13, 2, 10 and 12
        // and the id-mapped text views from 15 and 16.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Each tagged view has its tag cleared once it has been captured, so the tag used to find
        // it during mapping is not left on the view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Switch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swcDownloadsWifi.setTag(null);
        this.swcLocation.setTag(null);
        this.swcNotifications.setTag(null);
        this.swcSaveMobileData.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Callback ids pair with views in executeBindings: 1 on swcLocation, 2 on mboundView3, 3
        // on mboundView7, 4 on mboundView8 and 5 on mboundView11.
        mCallback76 = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.valralor.therock.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Although mDirtyFlags starts with every bit set, invalidateAll replaces it with the
        // full-rebind bit, so the first executeBindings pass writes every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending per-property bits are dropped, which is
                // harmless because every update block in executeBindings also tests 0x10000 and so
                // runs anyway.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls made
        // together are written to the views in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or invalidateAll until executeBindings copies and zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setAutoDownloadChecked((boolean) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.settings.MWSettingsAppFragment) variable);
        }
        else if (228 == variableId) {
            setDownloadsWifiCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (24 == variableId) {
            setLocationText((java.lang.String) variable);
        }
        else if (213 == variableId) {
            setEnableDeleteAll((boolean) variable);
        }
        else if (191 == variableId) {
            setAutoPlayChecked((boolean) variable);
        }
        else if (185 == variableId) {
            setNotificationsChecked((boolean) variable);
        }
        else if (209 == variableId) {
            setAutoPlayCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (96 == variableId) {
            setCheckingLocation((boolean) variable);
        }
        else if (136 == variableId) {
            setAppVersion((java.lang.String) variable);
        }
        else if (69 == variableId) {
            setLocationChecked((boolean) variable);
        }
        else if (169 == variableId) {
            setDownloadsWifiChecked((boolean) variable);
        }
        else if (103 == variableId) {
            setSaveMobileDataChecked((boolean) variable);
        }
        else if (174 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else if (105 == variableId) {
            setSaveMobileDataCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (67 == variableId) {
            setNotificationsCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            // Unknown ids change nothing and report false so the caller can tell the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoDownloadChecked(boolean AutoDownloadChecked) {
        // The value is stored before its bit is set under the lock, so an executeBindings pass
        // that sees bit 0x1 also reads the new value; the same order holds in every setter below.
        this.mAutoDownloadChecked = AutoDownloadChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.settings.MWSettingsAppFragment Fragment) {
        // No block in executeBindings tests bit 0x2, so a new fragment changes no view; it is only
        // read when a click arrives in _internalCallbackOnClick.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setDownloadsWifiCheckedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener DownloadsWifiCheckedListener) {
        // Bit 0x4 only reinstalls the checked-change listener on swcDownloadsWifi; it does not
        // touch that switch's checked state.
        this.mDownloadsWifiCheckedListener = DownloadsWifiCheckedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setLocationText(@Nullable java.lang.String LocationText) {
        this.mLocationText = LocationText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setEnableDeleteAll(boolean EnableDeleteAll) {
        // Bit 0x10 recolors mboundView9; for example setEnableDeleteAll(false) makes the next pass
        // resolve the very light grey color resource.
        this.mEnableDeleteAll = EnableDeleteAll;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setAutoPlayChecked(boolean AutoPlayChecked) {
        this.mAutoPlayChecked = AutoPlayChecked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setNotificationsChecked(boolean NotificationsChecked) {
        this.mNotificationsChecked = NotificationsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setAutoPlayCheckedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener AutoPlayCheckedListener) {
        this.mAutoPlayCheckedListener = AutoPlayCheckedListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setCheckingLocation(boolean CheckingLocation) {
        // Bit 0x100 toggles the progress bar: true gives View.VISIBLE, false gives View.GONE.
        this.mCheckingLocation = CheckingLocation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setAppVersion(@Nullable java.lang.String AppVersion) {
        this.mAppVersion = AppVersion;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setLocationChecked(boolean LocationChecked) {
        // Bit 0x400 drives three things at once: swcLocation's checked state, its content
        // description and the alpha of mboundView4.
        this.mLocationChecked = LocationChecked;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setDownloadsWifiChecked(boolean DownloadsWifiChecked) {
        this.mDownloadsWifiChecked = DownloadsWifiChecked;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setSaveMobileDataChecked(boolean SaveMobileDataChecked) {
        this.mSaveMobileDataChecked = SaveMobileDataChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setLocationName(@Nullable java.lang.String LocationName) {
        // Bit 0x2000 updates both mboundView4's text and mboundView3's content description, so the
        // row is read aloud with the location name.
        this.mLocationName = LocationName;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setSaveMobileDataCheckedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener SaveMobileDataCheckedListener) {
        this.mSaveMobileDataCheckedListener = SaveMobileDataCheckedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setNotificationsCheckedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener NotificationsCheckedListener) {
        // Bit 0x8000 reinstalls the listener on swcNotifications; its checked state follows bit
        // 0x40 instead.
        this.mNotificationsCheckedListener = NotificationsCheckedListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one synchronized block, so a setter that runs while views
        // are being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every property is copied to a local, so the whole pass works from one consistent set of
        // values even if a setter changes a field midway.
        boolean autoDownloadChecked = mAutoDownloadChecked;
        com.valralor.therock.newmvvm.fragments.settings.MWSettingsAppFragment fragment = mFragment;
        android.widget.CompoundButton.OnCheckedChangeListener downloadsWifiCheckedListener = mDownloadsWifiCheckedListener;
        java.lang.String locationText = mLocationText;
        boolean enableDeleteAll = mEnableDeleteAll;
        boolean autoPlayChecked = mAutoPlayChecked;
        boolean notificationsChecked = mNotificationsChecked;
        android.widget.CompoundButton.OnCheckedChangeListener autoPlayCheckedListener = mAutoPlayCheckedListener;
        boolean checkingLocation = mCheckingLocation;
        java.lang.String appVersion = mAppVersion;
        boolean locationChecked = mLocationChecked;
        boolean downloadsWifiChecked = mDownloadsWifiChecked;
        boolean saveMobileDataChecked = mSaveMobileDataChecked;
        java.lang.String locationName = mLocationName;
        android.widget.CompoundButton.OnCheckedChangeListener saveMobileDataCheckedListener = mSaveMobileDataCheckedListener;
        android.widget.CompoundButton.OnCheckedChangeListener notificationsCheckedListener = mNotificationsCheckedListener;
        java.lang.String autoDownloadContentDescription = null;
        int enableDeleteAllTextColor = 0;
        java.lang.String autoPlayContentDescription = null;
        java.lang.String notificationsContentDescription = null;
        int checkingLocationVisibility = 0;
        java.lang.String locationContentDescription = null;
        float locationCheckedAlpha = 0f;
        java.lang.String downloadsWifiContentDescription = null;
        java.lang.String saveMobileDataContentDescription = null;

        // Each derived value is computed only when its source bit or the full-rebind bit is set;
        // otherwise the local keeps its default and the matching view block below is skipped too,
        // since it tests the same mask.
        if ((dirtyFlags & 0x10001L) != 0) {

                if((dirtyFlags & 0x10001L) != 0) {
                    if(autoDownloadChecked) {
                            // The bits ORed here (0x20000 and up) record which branch was taken,
                            // but they go only into the local dirtyFlags copy, never back into
                            // mDirtyFlags.
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read autoDownloadChecked ? @string/talkback_settings_app_settings_auto_download_switch_on : @string/talkback_settings_app_settings_auto_download_switch_off
                autoDownloadContentDescription = ((autoDownloadChecked) ? (mboundView7.getResources().getString(R.string.talkback_settings_app_settings_auto_download_switch_on)) : (mboundView7.getResources().getString(R.string.talkback_settings_app_settings_auto_download_switch_off)));
        }
        // Color is resolved through getColorFromResource on mboundView9, so the chosen resource is
        // read with that view's resources.
        if ((dirtyFlags & 0x10010L) != 0) {

                if((dirtyFlags & 0x10010L) != 0) {
                    if(enableDeleteAll) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read enableDeleteAll ? @color/colorTangerine : @color/colorVeryLightGrey
                enableDeleteAllTextColor = ((enableDeleteAll) ? (getColorFromResource(mboundView9, R.color.colorTangerine)) : (getColorFromResource(mboundView9, R.color.colorVeryLightGrey)));
        }
        if ((dirtyFlags & 0x10020L) != 0) {

                if((dirtyFlags & 0x10020L) != 0) {
                    if(autoPlayChecked) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                // read autoPlayChecked ? @string/talkback_settings_app_settings_auto_stream_switch_on : @string/talkback_settings_app_settings_auto_stream_switch_off
                autoPlayContentDescription = ((autoPlayChecked) ? (mboundView6.getResources().getString(R.string.talkback_settings_app_settings_auto_stream_switch_on)) : (mboundView6.getResources().getString(R.string.talkback_settings_app_settings_auto_stream_switch_off)));
        }
        if ((dirtyFlags & 0x10040L) != 0) {

                if((dirtyFlags & 0x10040L) != 0) {
                    if(notificationsChecked) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read notificationsChecked ? @string/talkback_settings_app_settings_notifications_switch_on : @string/talkback_settings_app_settings_notifications_switch_off
                notificationsContentDescription = ((notificationsChecked) ? (swcNotifications.getResources().getString(R.string.talkback_settings_app_settings_notifications_switch_on)) : (swcNotifications.getResources().getString(R.string.talkback_settings_app_settings_notifications_switch_off)));
        }
        // Maps the boolean straight to a visibility constant; false hides the progress bar with
        // GONE, so it takes no layout space.
        if ((dirtyFlags & 0x10100L) != 0) {

                if((dirtyFlags & 0x10100L) != 0) {
                    if(checkingLocation) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                // read checkingLocation ? View.VISIBLE : View.GONE
                checkingLocationVisibility = ((checkingLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One check yields two values: locationChecked true gives the switch-on description and
        // alpha 0.3, false gives the switch-off description and alpha 1.0.
        if ((dirtyFlags & 0x10400L) != 0) {

                if((dirtyFlags & 0x10400L) != 0) {
                    if(locationChecked) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }


                // read locationChecked ? @string/talkback_settings_app_settings_location_switch_on : @string/talkback_settings_app_settings_location_switch_off
                locationContentDescription = ((locationChecked) ? (swcLocation.getResources().getString(R.string.talkback_settings_app_settings_location_switch_on)) : (swcLocation.getResources().getString(R.string.talkback_settings_app_settings_location_switch_off)));
                // read locationChecked ? 0.3f : 1.0f
                locationCheckedAlpha = ((locationChecked) ? (0.3f) : (1.0f));
        }
        // The description string is read through swcDownloadsWifi's own resources, matching the
        // view it is written to.
        if ((dirtyFlags & 0x10800L) != 0) {

                if((dirtyFlags & 0x10800L) != 0) {
                    if(downloadsWifiChecked) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read downloadsWifiChecked ? @string/talkback_settings_app_settings_wifi_downloads_switch_on : @string/talkback_settings_app_settings_wifi_downloads_switch_off
                downloadsWifiContentDescription = ((downloadsWifiChecked) ? (swcDownloadsWifi.getResources().getString(R.string.talkback_settings_app_settings_wifi_downloads_switch_on)) : (swcDownloadsWifi.getResources().getString(R.string.talkback_settings_app_settings_wifi_downloads_switch_off)));
        }
        // Same pattern for the save-data switch: true picks the save_data on string, false the off
        // string.
        if ((dirtyFlags & 0x11000L) != 0) {

                if((dirtyFlags & 0x11000L) != 0) {
                    if(saveMobileDataChecked) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read saveMobileDataChecked ? @string/talkback_settings_app_settings_save_data_switch_on : @string/talkback_settings_app_settings_save_data_switch_off
                saveMobileDataContentDescription = ((saveMobileDataChecked) ? (swcSaveMobileData.getResources().getString(R.string.talkback_settings_app_settings_save_data_switch_on)) : (swcSaveMobileData.getResources().getString(R.string.talkback_settings_app_settings_save_data_switch_off)));
        }
        // batch finished
        if ((dirtyFlags & 0x10008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, locationText);
        }
        // Tests only the full-rebind bit, so the final click listeners are attached on the first
        // pass and after invalidateAll, never on an ordinary property change.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            this.mboundView11.setOnClickListener(mCallback77);
            this.mboundView3.setOnClickListener(mCallback74);
            this.mboundView7.setOnClickListener(mCallback75);
            this.mboundView8.setOnClickListener(mCallback76);
            this.swcLocation.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, appVersion);
        }
        // Mask 0x12000 is the locationName bit plus the full-rebind bit.
        if ((dirtyFlags & 0x12000L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {

                this.mboundView3.setContentDescription(locationName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationName);
        }
        // Alpha is written only when getBuildSdkInt reports 11 or higher; the checked state and
        // description below do not depend on that check.
        if ((dirtyFlags & 0x10400L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.mboundView4.setAlpha(locationCheckedAlpha);
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcLocation, locationChecked);
            if (getBuildSdkInt() >= 4) {

                this.swcLocation.setContentDescription(locationContentDescription);
            }
        }
        // Bit 0x100 alone decides the progress bar's visibility.
        if ((dirtyFlags & 0x10100L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(checkingLocationVisibility);
        }
        // The checked state is written before the listener block at mask 0x10080, so on the first
        // pass the switch is set while no checked listener is attached yet; the same order holds
        // for every switch that gets a listener.
        if ((dirtyFlags & 0x10020L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, autoPlayChecked);
            if (getBuildSdkInt() >= 4) {

                this.mboundView6.setContentDescription(autoPlayContentDescription);
            }
        }
        // A null InverseBindingListener means only the supplied OnCheckedChangeListener is
        // installed; user toggles are not written back into autoPlayChecked.
        if ((dirtyFlags & 0x10080L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, autoPlayCheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
        // The auto-download switch gets its state and description here but no checked listener,
        // only the click callback set on a full rebind.
        if ((dirtyFlags & 0x10001L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, autoDownloadChecked);
            if (getBuildSdkInt() >= 4) {

                this.mboundView7.setContentDescription(autoDownloadContentDescription);
            }
        }
        // Writes the color chosen above; on a pass without bit 0x10 or 0x10000 this block is
        // skipped, so the default 0 is never applied.
        if ((dirtyFlags & 0x10010L) != 0) {
            // api target 1

            this.mboundView9.setTextColor(enableDeleteAllTextColor);
        }
        // Mask 0x10800 covers downloadsWifiChecked and a full rebind.
        if ((dirtyFlags & 0x10800L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcDownloadsWifi, downloadsWifiChecked);
            if (getBuildSdkInt() >= 4) {

                this.swcDownloadsWifi.setContentDescription(downloadsWifiContentDescription);
            }
        }
        // Reached on bit 0x4 or a full rebind; after the first pass, the switch's listener changes
        // only when setDownloadsWifiCheckedListener is called or invalidateAll runs.
        if ((dirtyFlags & 0x10004L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcDownloadsWifi, downloadsWifiCheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Mask 0x10040 covers notificationsChecked and a full rebind.
        if ((dirtyFlags & 0x10040L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcNotifications, notificationsChecked);
            if (getBuildSdkInt() >= 4) {

                this.swcNotifications.setContentDescription(notificationsContentDescription);
            }
        }
        // Mask 0x18000 covers notificationsCheckedListener and a full rebind.
        if ((dirtyFlags & 0x18000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcNotifications, notificationsCheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Mask 0x11000 covers saveMobileDataChecked and a full rebind.
        if ((dirtyFlags & 0x11000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcSaveMobileData, saveMobileDataChecked);
            if (getBuildSdkInt() >= 4) {

                this.swcSaveMobileData.setContentDescription(saveMobileDataContentDescription);
            }
        }
        // Mask 0x14000 covers saveMobileDataCheckedListener and a full rebind, the last view
        // update of the pass.
        if ((dirtyFlags & 0x14000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcSaveMobileData, saveMobileDataCheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull;
        // fragment
        com.valralor.therock.newmvvm.fragments.settings.MWSettingsAppFragment fragment = mFragment;


        // mFragment is read once into a local before the switch, and each case checks that local
        // for null, so a click that arrives before setFragment does nothing; a sourceId outside 1
        // to 5 matches no case and also does nothing.
        switch(sourceId) {
            // Id 2 comes from the mboundView3 row.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openRegions();
                }
                break;
            }
            // Id 4 comes from the mboundView8 row.
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.deleteAll();
                }
                break;
            }
            // Id 1 comes from swcLocation; the click handler runs switchLocation, while the
            // switch's checked state is set from locationChecked during binding.
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.switchLocation();
                }
                break;
            }
            // Id 5 comes from the mboundView11 row.
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openDataUsage();
                }
                break;
            }
            // Id 3 comes from the auto-download switch mboundView7.
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.switchAutoDownload();
                }
                break;
            }
        }
    }

    /**
     * Always false: the superclass was told there are 0 observable fields, so no field change
     * should reach this method and none triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

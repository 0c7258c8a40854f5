/*
 * Shows and edits app-level settings: location mode (automatic or manual region), autoplay,
 * notifications, auto-download, mobile data saving, Wi-Fi-only downloads and deleting all
 * downloads. Each choice is stored in mwApp.settings under an "app_settings_*" key and mirrored
 * into the data binding. On first creation the screen compares the manually chosen region with the
 * stored "app_selected_region" and, if they differ, fetches a location. The location callbacks, an
 * error, or a declined location dialog then lead to refreshDataAfterRegionChanged, which stores
 * the new region and starts a full API refresh. Permission results for request codes 1001
 * (storage) and 1004 (location) come back through onCustomPermissionResult from the hosting
 * activity.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsettingsAppBinding;
import com.valralor.therock.newmvvm.activities.MWBaseActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.network.MWDownloadRepo;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWPodcastViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWRegionViewModel;
import com.segment.analytics.Properties;
import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEventListener;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the activity and download-manager callback interfaces so those objects can call back
 * into this screen; the host activity must be an MWRadioActivity because getActivityCustom casts
 * to it.
 */
public class MWSettingsAppFragment
        extends MWBaseFragment
        implements
        MWBaseActivity.CustomLocationListener,
        MWRadioActivity.CustomPermissionResultListener,
        MWBaseActivity.CustomGoogleDialogResultListener,
        AIMDownloadEventListener {

    /**
     * Created in onCreateView; every setter call below assumes it is already set, so none of the
     * callbacks may run before the view exists.
     */
    private FragmentMwsettingsAppBinding binding;
    private MWRegionViewModel regionViewModel;
    private MWPodcastViewModel podcastViewModel;

    /**
     * Local copy of the downloaded podcasts, used only to decide whether the delete-all control is
     * enabled; it is rebuilt from MWDownloadRepo on every download event.
     */
    private ArrayList<MWPodcastItem> downloadedPodcasts = new ArrayList<>();
    /*Region*/
    private boolean comingFromRegionSelection;

    /*INIT*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and cleared in onDestroy, so permission results reach this
        // fragment for its whole life, not just while its view exists.
        getActivityCustom().setCustomPermissionResultListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsettings_app, container, false);
        binding.setFragment(this);
        // Runs after the binding exists because initViewModels ends by calling
        // binding.setEnableDeleteAll; the download listener added next is removed again in
        // onDestroyView.
        initViewModels();
        /*Listeners*/
        DownloadManager.INSTANCE.addDownloadListener(this);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*Setting up real data on the screen*/
        if (savedInstanceState == null) {
            // Runs only on a fresh creation, so a restored fragment neither re-checks the region
            // nor logs the screen view a second time.
            checkRegionChanged();
            mwAnalyticsHelper.logScreenAnalytics("settings-app-settings");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addDownloadListener in onCreateView, so download events stop touching the
        // binding once the view is gone.
        DownloadManager.INSTANCE.removeDownloadListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both listeners on the activity so it stops calling back into a destroyed
        // fragment.
        getActivityCustom().setCustomLocationListener(null);
        getActivityCustom().setCustomPermissionResultListener(null);
    }

    /**
     * Both view models are scoped to this fragment; the podcast one also receives the activity's
     * downloadHelper. The delete-all result is observed with the fragment as lifecycle owner.
     */
    private void initViewModels() {
        /*Region*/
        regionViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWRegionViewModel.class);
        /*Podcasts*/
        podcastViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()), getBaseActivity().downloadHelper)).get(MWPodcastViewModel.class);
        podcastViewModel.isDeleteAllSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isDeleteAllSuccessful) {
                // Null and false values are ignored. Only a successful result shows the toast.
                if (isDeleteAllSuccessful != null && isDeleteAllSuccessful) {
                    DLog.i("MEDIA_WORKS", "onChanged isDeleteAllSuccessful " + isDeleteAllSuccessful);
                    MWViewUtils.showToast(getActivity(), R.string.snackbar_message_delete_all_success);
                }
            }
        });
        // initialise downloads
        downloadedPodcasts.addAll(MWDownloadRepo.getDownloads());
        // The delete-all control is enabled only when at least one download exists; the null test
        // never matters, because the list is created with the field.
        binding.setEnableDeleteAll(downloadedPodcasts == null || !downloadedPodcasts.isEmpty());
    }

    /**
     * Example: manual id "region-b" with stored "app_selected_region" "region-a" differ, so
     * comingFromRegionSelection is set and a location fetch starts. If "app_selected_region" is
     * absent, the manual id is compared with itself and nothing happens. initControls runs in
     * every case, before any location callback arrives.
     */
    private void checkRegionChanged() {
        DLog.i("MEDIA_WORKS", "checkRegionChanged");
        if (mwApp.settings.contains("MANUALLY_SELECTED_REGION_ID") && mwApp.settings.getString("MANUALLY_SELECTED_REGION_ID") != null) {
            String manuallySelectedRegion = mwApp.settings.getString("MANUALLY_SELECTED_REGION_ID");
            DLog.d("MEDIA_WORKS", "manuallySelectedRegion: " + manuallySelectedRegion);
            String appSelectedRegion = mwApp.settings.contains("app_selected_region") ? mwApp.settings.getString("app_selected_region") : manuallySelectedRegion;
            if (!appSelectedRegion.equalsIgnoreCase(manuallySelectedRegion)) {
                DLog.d("MEDIA_WORKS", "Region changed");
                comingFromRegionSelection = true;
                getLocation();
            }
        }
        initControls();
    }

    /**
     * Common end point of the location flow: the location-set, error, disabled and dialog-declined
     * callbacks all call it. It clears the region-selection flag first, so later disabled-location
     * events show the dialog again instead of coming back here.
     */
    private void refreshDataAfterRegionChanged() {
        DLog.i("MEDIA_WORKS", "refreshDataAfterRegionChanged");
        comingFromRegionSelection = false;
        String manuallySelectedRegion = mwApp.settings.getString("MANUALLY_SELECTED_REGION_ID");
        DLog.d("MEDIA_WORKS", "manuallySelectedRegion: " + manuallySelectedRegion);
        // In automatic mode the stored manual selection is dropped, but the local copy read above
        // still drives this one refresh decision.
        if (mwApp.settings.getBoolean("app_settings_location")) {
            mwApp.settings.delete("MANUALLY_SELECTED_REGION_ID");
            mwApp.settings.save();
        }
        // If no region was stored yet, the manual id counts as the previous one, so no reload
        // happens. A missing manual id never counts as a change.
        String previousRegionId = mwApp.settings.contains("app_selected_region") ? mwApp.settings.getString("app_selected_region") : manuallySelectedRegion;
        if (manuallySelectedRegion != null && !previousRegionId.equalsIgnoreCase(manuallySelectedRegion)) {
            DLog.i("MEDIA_WORKS", "Starting refresh after region");
            DLog.d("MEDIA_WORKS", "previousRegionId " + previousRegionId);
            DLog.d("MEDIA_WORKS", "manuallySelectedRegion " + manuallySelectedRegion);
            // The stored region is updated only after procedure() runs, and the refresh flag is
            // set before the API refresh starts.
            mwApp.procedure();
            mwApp.settings.set("app_selected_region", manuallySelectedRegion);
            mwApp.settings.save();
            getBaseActivity().setRefreshEverythingOngoing(true);
            getBaseActivity().refreshEverythingFromApi(getActivityCustom());
            // Reruns initControls so the location label matches the newly stored region.
            initControls();
        }
    }

    /**
     * Writes defaults for missing keys once and saves them: location on, notifications on,
     * auto-download off, save mobile data on, Wi-Fi-only downloads on. Autoplay gets no default
     * here. Each switch is then bound to the stored value.
     */
    private void initControls() {
        DLog.i("MEDIA_WORKS", "initControls");
        /*Location*/
        if (!mwApp.settings.contains("app_settings_location")) {
            mwApp.settings.set("app_settings_location", true);
            mwApp.settings.save();
        }
        if (mwApp.settings.getBoolean("app_settings_location")) {
            // In automatic mode the name of the last known location is shown; without one, the
            // default region is stored and its label shown.
            if (mwApp.mwCurrentLocation != null && mwApp.mwCurrentLocation.name != null) {
                binding.setLocationName(mwApp.mwCurrentLocation.name);
            } else {
                setDefaultLocation();
            }
            binding.setLocationText(getString(R.string.settings_app_settings_location_auto));
        } else {
            // In manual mode the name is looked up by the manual id first, then by
            // "app_selected_region"; if neither resolves to a known region, the default is used.
            String manuallySelectedRegion = null;
            if (mwApp.settings.contains("MANUALLY_SELECTED_REGION_ID") && mwApp.settings.getString("MANUALLY_SELECTED_REGION_ID") != null) {
                manuallySelectedRegion = mwApp.settings.getString("MANUALLY_SELECTED_REGION_ID");
            } else if (mwApp.settings.contains("app_selected_region") && mwApp.settings.getString("app_selected_region") != null) {
                manuallySelectedRegion = mwApp.settings.getString("app_selected_region");
            }
            if (manuallySelectedRegion != null && regionViewModel != null && regionViewModel.getRegionById(manuallySelectedRegion) != null) {
                binding.setLocationName(regionViewModel.getRegionById(manuallySelectedRegion).name);
            } else {
                setDefaultLocation();
            }
            binding.setLocationText(getString(R.string.settings_app_settings_location_manual));
        }
        // Clears the location-checking state after either branch has set the label.
        binding.setCheckingLocation(false);
        binding.setLocationChecked(mwApp.settings.getBoolean("app_settings_location"));
        /*AutoPlay*/
        binding.setAutoPlayChecked(mwApp.settings.getBoolean("app_settings_auto_play"));
        binding.setAutoPlayCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The isChecked argument is ignored; switchAutoPlay flips the stored value, so
                // each callback toggles it exactly once.
                switchAutoPlay();
            }
        });
        /*Notifications*/
        if (!mwApp.settings.contains("app_settings_notifications")) {
            mwApp.settings.set("app_settings_notifications", true);
            mwApp.settings.save();
        }
        binding.setNotificationsChecked(mwApp.settings.getBoolean("app_settings_notifications"));
        binding.setNotificationsCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unlike the other toggles, the new state comes from the switch itself rather than
                // from flipping the stored value.
                switchNotifications(isChecked);
            }
        });

        /*AutoDownloads*/
        if (!mwApp.settings.contains("app_settings_auto_download")) {
            mwApp.settings.set("app_settings_auto_download", false);
            mwApp.settings.save();
        }
        // No change listener is attached for auto-download here; changes go through
        // switchAutoDownload, which first checks storage permission.
        binding.setAutoDownloadChecked(mwApp.settings.getBoolean("app_settings_auto_download"));

        /*Save Mobile Data*/
        if (!mwApp.settings.contains("app_settings_save_mobile_data")) {
            mwApp.settings.set("app_settings_save_mobile_data", true);
            mwApp.settings.save();
        }
        binding.setSaveMobileDataChecked(mwApp.settings.getBoolean("app_settings_save_mobile_data"));
        binding.setSaveMobileDataCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                switchSaveMobileData();
            }
        });

        /*Downloads over Wi-Fi only*/
        if (!mwApp.settings.contains("app_settings_downloads_wifi")) {
            mwApp.settings.set("app_settings_downloads_wifi", true);
            mwApp.settings.save();
        }
        binding.setDownloadsWifiChecked(mwApp.settings.getBoolean("app_settings_downloads_wifi"));
        binding.setDownloadsWifiCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                switchDownloadsWifi();
            }
        });

        /*App version*/
        binding.setAppVersion(getString(R.string.settings_app_version) + Utils.getVersionName(mwApp, this.getClass()));
    }

    /**
     * Stores "auckland" as the selected region, shows the default location label and ends any
     * checking state.
     */
    private void setDefaultLocation() {
        mwApp.settings.set("app_selected_region", "auckland");
        mwApp.settings.save();
        binding.setLocationName(getString(R.string.settings_app_settings_default_location));
        binding.setCheckingLocation(false);
    }

    /**
     * Same as setDefaultLocation but leaves the checking state as it is, for use while a location
     * fetch is about to start.
     */
    private void onGettingLocationForAuto() {
        mwApp.settings.set("app_selected_region", "auckland");
        mwApp.settings.save();
        binding.setLocationName(getString(R.string.settings_app_settings_default_location));
    }

    /*SETTINGS_ACTIONS*/
    public void switchLocation() {
        // Toggles location mode. Turning it off stores the default region, then shows that
        // region's name if the region view model knows the id, and switches to manual. Turning it
        // on needs coarse-location permission: with it, the default is stored and getLocation
        // waits for callbacks that replace the name; without it, the switch stays off and request
        // 1004 is made.
        DLog.i("MEDIA_WORKS_LOCATION", "switchLocation");
        if (mwApp.settings.getBoolean("app_settings_location")) {
            setDefaultLocation();
            if (mwApp.settings.contains("app_selected_region") && regionViewModel != null && mwApp.settings.getString("app_selected_region") != null && regionViewModel.getRegionById(mwApp.settings.getString("app_selected_region")) != null) {
                binding.setLocationName(regionViewModel.getRegionById(mwApp.settings.getString("app_selected_region")).name);
            }
            mwApp.settings.set("app_settings_location", false);
            mwApp.settings.save();
            binding.setLocationText(getString(R.string.settings_app_settings_location_manual));
            binding.setLocationChecked(false);
        } else {
            if (ContextCompat.checkSelfPermission(getActivityCustom(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (mwApp.mwCurrentLocation != null && mwApp.mwCurrentLocation.name != null) {
                    binding.setLocationName(mwApp.mwCurrentLocation.name);
                } else {
                    setDefaultLocation();
                }
                mwApp.settings.set("app_settings_location", true);
                mwApp.settings.save();
                binding.setLocationText(getString(R.string.settings_app_settings_location_auto));
                binding.setLocationChecked(true);
                onGettingLocationForAuto();
                getLocation();
                /*Analytics*/
                Properties properties = mwAnalyticsHelper.getDefaultProperties();
                properties.putValue("settings-change", "on");
                mwAnalyticsHelper.logActionAnalytics("auto-location-toggle", properties);
            } else {
                binding.setLocationChecked(false);
                // The user's answer arrives in onCustomPermissionResult under case 1004, which
                // then finishes turning automatic location on.
                ActivityCompat.requestPermissions(getActivityCustom(), new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1004);
            }
        }
    }

    public void switchAutoPlay() {
        // Flips and saves first, then reads the saved value back, so the analytics event and the
        // switch both report the new state.
        mwApp.settings.set("app_settings_auto_play", !mwApp.settings.getBoolean("app_settings_auto_play"));
        mwApp.settings.save();
        /*Analytics*/
        Properties properties = mwAnalyticsHelper.getDefaultProperties();
        if (mwApp.settings.getBoolean("app_settings_auto_play")) {
            properties.putValue("settings-change", "on");
        } else {
            properties.putValue("settings-change", "off");
        }
        mwAnalyticsHelper.logActionAnalytics("autoplay-toggle", properties);
        binding.setAutoPlayChecked(mwApp.settings.getBoolean("app_settings_auto_play"));
    }

    public void switchNotifications(boolean isChecked) {
        // Logs the "on" event only when the stored value was false or missing before this change,
        // whatever isChecked is; this method never logs an "off" event.
        if (!mwApp.settings.contains("app_settings_notifications") || (mwApp.settings.contains("app_settings_notifications") && !mwApp.settings.getBoolean("app_settings_notifications"))) {
            /*Analytics*/
            Properties properties = mwAnalyticsHelper.getDefaultProperties();
            properties.putValue("settings-change", "on");
            mwAnalyticsHelper.logActionAnalytics("smart-notifications-toggle", properties);
        }
        mwApp.settings.set("app_settings_notifications", isChecked);
        mwApp.settings.save();
        binding.setNotificationsChecked(isChecked);
    }

    public void switchAutoDownload() {
        // Without storage permission, request 1001 is made and the switch is forced off; a grant
        // later sets auto-download to true in onCustomPermissionResult.
        if (isStorageAccessPermissionGranted()) {
            boolean isChecked = !mwApp.settings.getBoolean("app_settings_auto_download");
            mwApp.settings.set("app_settings_auto_download", isChecked);
            mwApp.settings.save();
            /*Analytics*/
            Properties properties = mwAnalyticsHelper.getDefaultProperties();
            if (isChecked) {
                properties.putValue("settings-change", "on");
            } else {
                properties.putValue("settings-change", "off");
            }
            mwAnalyticsHelper.logActionAnalytics("autodownload-podcasts-toggle", properties);

            binding.setAutoDownloadChecked(isChecked);
        } else {
            binding.setAutoDownloadChecked(false);
        }
    }

    public void deleteAll() {
        // With nothing downloaded, no confirmation dialog is shown.
        if (downloadedPodcasts.isEmpty()) {
            return;
        }
        MWViewUtils.showAlertDialog(getActivityCustom(),
                getString(R.string.podcasts_dialog_title_delete_all_downloads),
                getString(R.string.podcasts_dialog_message_delete_all_confirmation),
                getString(R.string.yes),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a confirmed dialog clears the downloads and disables the control;
                        // the local list itself is refilled only when a download event arrives.
                        MWDownloadRepo.clearDownloads();
                        binding.setEnableDeleteAll(false);
                        /*Analytics*/
                        Properties properties = mwAnalyticsHelper.getDefaultProperties();
                        properties.putValue("settings-change", "on");
                        mwAnalyticsHelper.logActionAnalytics("delete-all-downloads", properties);
                    }
                });
    }

    public void switchSaveMobileData() {
        // Same flip, save and read-back order as switchAutoPlay.
        mwApp.settings.set("app_settings_save_mobile_data", !mwApp.settings.getBoolean("app_settings_save_mobile_data"));
        mwApp.settings.save();
        /*Analytics*/
        Properties properties = mwAnalyticsHelper.getDefaultProperties();
        if (mwApp.settings.getBoolean("app_settings_save_mobile_data")) {
            properties.putValue("settings-change", "on");
        } else {
            properties.putValue("settings-change", "off");
        }
        mwAnalyticsHelper.logActionAnalytics("save-mobile-data", properties);

        binding.setSaveMobileDataChecked(mwApp.settings.getBoolean("app_settings_save_mobile_data"));
    }

    public void switchDownloadsWifi() {
        // Same flip, save and read-back order as switchAutoPlay.
        mwApp.settings.set("app_settings_downloads_wifi", !mwApp.settings.getBoolean("app_settings_downloads_wifi"));
        mwApp.settings.save();
        /*Analytics*/
        Properties properties = mwAnalyticsHelper.getDefaultProperties();
        if (mwApp.settings.getBoolean("app_settings_downloads_wifi")) {
            properties.putValue("settings-change", "on");
        } else {
            properties.putValue("settings-change", "off");
        }
        mwAnalyticsHelper.logActionAnalytics("limit-downloads", properties);

        binding.setDownloadsWifiChecked(mwApp.settings.getBoolean("app_settings_downloads_wifi"));
    }

    public void openRegions() {
        // The region list opens only in manual mode; while automatic location is checked, tapping
        // does nothing.
        if (!binding.getLocationChecked()) {
            getActivityCustom().loadSettingsRegionFragment();
            mwAnalyticsHelper.logScreenAnalytics("settings-location");
        }
    }

    public void openDataUsage() {
        // Records the history entry before the data usage screen is loaded.
        setSettingsHistory(MWDataUsageFragment.class, null, null, null, null);
        getActivityCustom().loadSettingsDataUsageFragment();
    }

    /*LOCATION*/
    @Override
    public void onLocationSetCustom() {
        DLog.i("MEDIA_WORKS_LOCATION", "onLocationSetCustom");
        // The listener is removed first, so a single fetch is handled only once. The name is taken
        // from the new location only when the screen is not marked as checking; the refresh below
        // then decides whether to reload.
        getActivityCustom().setCustomLocationListener(null);
        if (!getActivityCustom().isFinishing()) {
            if (mwApp.mwCurrentLocation != null && mwApp.mwCurrentLocation.name != null && !binding.getCheckingLocation()) {
                DLog.d("MEDIA_WORKS_LOCATION", "mwApp.mwCurrentLocation.name " + mwApp.mwCurrentLocation.name);
                binding.setLocationName(mwApp.mwCurrentLocation.name);
            }
            binding.setLocationChecked(true);
            binding.setCheckingLocation(false);
            refreshDataAfterRegionChanged();
        }
    }

    @Override
    public void onLocationErrorCustom() {
        DLog.i("MEDIA_WORKS_LOCATION", "onLocationErrorCustom");
        // A failed fetch still goes through the refresh path, which reloads only if the manual
        // region differs from the stored one.
        getBaseActivity().setCustomLocationListener(null);
        if (!getActivityCustom().isFinishing()) {
            refreshDataAfterRegionChanged();
        }
    }

    @Override
    public void onLocationDisabledCustom() {
        DLog.i("MEDIA_WORKS_LOCATION", "onLocationDisabledCustom");
        getBaseActivity().setCustomLocationListener(null);
        // During a region change the refresh continues without asking; otherwise the activity
        // shows its location-disabled prompt and the answer arrives in onGpClickYes or
        // onGpClickNo.
        if (comingFromRegionSelection) {
            refreshDataAfterRegionChanged();
        } else {
            getBaseActivity().setCustomGoogleDialogResultListener(this);
            getBaseActivity().showLocationDisabledMessage();
        }
    }

    @Override
    public void onGpClickYes() {
        DLog.i("MEDIA_WORKS", "onGpClickYes");
        // Re-registers the listener before retrying, because onLocationDisabledCustom removed it.
        getBaseActivity().setCustomLocationListener(this);
        mwApp.checkLocationEnabledAndGetLocation();
    }

    @Override
    public void onGpClickNo() {
        DLog.i("MEDIA_WORKS", "onGpClickNo");
        // Falls back to the name "Auckland" on an existing location object, then continues the
        // same refresh path as an error.
        getActivityCustom().setCustomLocationListener(null);
        if (mwApp.mwCurrentLocation != null) {
            mwApp.mwCurrentLocation.name = "Auckland";
        }
        refreshDataAfterRegionChanged();
    }

    private void getLocation() {
        // With permission, the fetching dialog is shown only if location is enabled, but the
        // listener is registered in either case so the disabled callback can arrive. Without
        // permission, a request is made unless a region change is under way; in that case the
        // refresh runs at once.
        if (ContextCompat.checkSelfPermission(getActivityCustom(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mwApp.checkLocationEnabled()) {
                getBaseActivity().showFetchingLocationDialog();
            }
            /*Set and wait for Callbacks*/
            getBaseActivity().setCustomLocationListener(this);
            mwApp.checkLocationEnabledAndGetLocation();
        } else if (!comingFromRegionSelection) {
            ActivityCompat.requestPermissions(getActivityCustom(), new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1004);
        } else {
            refreshDataAfterRegionChanged();
        }
    }
    /*HELPERS*/
    private MWRadioActivity getActivityCustom() {
        // Throws ClassCastException if the host activity is not an MWRadioActivity.
        return (MWRadioActivity) getActivity();
    }

    private MWBaseActivity getBaseActivity() {
        return (MWBaseActivity) getActivity();
    }

    private boolean isStorageAccessPermissionGranted() {
        // Returns false whenever a request had to be made; callers treat false as not granted and
        // wait for case 1001.
        if (ContextCompat.checkSelfPermission(getActivityCustom(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    getActivityCustom(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001
            );
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCustomPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the two request codes used by this fragment. An empty result array means the
        // request was cancelled and counts as a denial.
        switch (requestCode) {
            case 1001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DLog.d("MEDIA_WORKS", "STORAGE PERMISSION_GRANTED");
                    // A storage grant turns auto-download on directly instead of toggling it.
                    mwApp.settings.set("app_settings_auto_download", true);
                    mwApp.settings.save();
                    binding.setAutoDownloadChecked(true);
                }
            }
            break;
            case 1004: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DLog.d("MEDIA_WORKS_LOCATION", "LOCATION PERMISSION_GRANTED");
                    // Flips the stored location mode. Example: switchLocation asked while the
                    // stored value was false, so the flip gives true, the auto label is shown and
                    // getLocation starts the fetch.
                    boolean isLocationChecked = !mwApp.settings.getBoolean("app_settings_location");
                    onGettingLocationForAuto();
                    mwApp.settings.set("app_settings_location", isLocationChecked);
                    mwApp.settings.save();
                    binding.setLocationChecked(isLocationChecked);
                    if (isLocationChecked) {
                        binding.setLocationText(getString(R.string.settings_app_settings_location_auto));
                        getLocation();
                    } else {
                        binding.setLocationText(getString(R.string.settings_app_settings_location_manual));
                    }
                } else {
                    // A denial leaves the switch off, shows the denied message, and then runs the
                    // same refresh path as a location error.
                    binding.setLocationChecked(false);
                    getActivityCustom().showLocationPermissionDeniedMessage();
                    onLocationErrorCustom();
                }
            }
            break;
            default:
                // Any other request code is passed to the fragment's standard permission-result
                // handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void downloadEventReceived(@NotNull AIMDownloadEvent aimDownloadEvent) {
        // Any download event rebuilds the list from MWDownloadRepo and updates whether delete-all
        // is enabled.
        downloadedPodcasts.clear();
        downloadedPodcasts.addAll(MWDownloadRepo.getDownloads());
        binding.setEnableDeleteAll(downloadedPodcasts == null || !downloadedPodcasts.isEmpty());
    }
}

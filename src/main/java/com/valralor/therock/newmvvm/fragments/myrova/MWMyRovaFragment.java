/*
 * Shows the user's favourite radio channels and subscribed podcast shows as two lists. Each list
 * gets its items from a view model whose LiveData observers, registered in onCreate, fill an
 * adapter and set visibility and loading flags on the data binding. Before a loaded list is shown,
 * its size is compared with a pending id collection on mwApp. If the sizes differ, a bulk
 * favourite or subscribe is started, and when it finishes the list is reloaded. Taps, bottom-sheet
 * buttons and delete dialogs all route through the hosting MWRadioActivity, which the code assumes
 * is the host.
 */
package com.valralor.therock.newmvvm.fragments.myrova;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwmyrovaBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;
import com.segment.analytics.Properties;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;

/**
 * The fragment is passed to both adapters as their item-selection listener and as their delete
 * listener, so clicks from either list arrive here and are told apart by the item's type.
 */
public class MWMyRovaFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener, MWMyRovaAdapter.OnDeleteClickListener {

    /**
     * Set in onCreateView. The observers write into it, and LiveData only delivers to them once
     * the fragment is started, which is after the view exists.
     */
    private FragmentMwmyrovaBinding binding;

    private MWStationViewModel stationViewModel;
    private MWShowViewModel showViewModel;

    private MWMyRovaAdapter favouriteChannelsAdapter;
    private MWMyRovaAdapter favouriteShowsAdapter;

    /**
     * Set by onMoreClickListener and read by onBottomSheetButton1ClickListener, so the bottom
     * sheet acts on the row whose "more" button was tapped last.
     */
    private MWShowItem selectedShow;
    private int selectedShowPosition;
    /**
     * Edit-mode toggles for the two lists. Each starts false and flips on every tap of its edit
     * control.
     */
    private boolean editChannels;
    private boolean editShows;

    //
    // LIFECYCLE METHODS
    //
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.i("MEDIA_WORKS", "onCreate");

        // The adapters are created here rather than in onCreateView, so the same instances outlive
        // a recreated view.
        favouriteChannelsAdapter = new MWMyRovaAdapter(getActivity(), this, this);
        favouriteShowsAdapter = new MWMyRovaAdapter(getActivity(), this, this);
        initStationsViewModel();
        initShowsViewModel();

        // If MyRova was last to be displayed
        checkMyRovaFragmentHistory();

        // Requires the host to be an MWRadioActivity; getActivityCustom casts without a check.
        getActivityCustom().requestRovaOrangeLogoFocusForAccessibility();
    }

    private void initStationsViewModel() {
        // The view model is scoped to this fragment and built by a factory backed by the app's
        // database instance.
        stationViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWStationViewModel.class);

        stationViewModel.favouriteStations.observe(this, (Observer<ArrayList<MWStationItem>>) (stations) -> {
            if (stations != null) {
                DLog.d("MEDIA_WORKS", "favouriteChannels " + stations.size());
                DLog.d("MEDIA_WORKS", "mwApp.favIds " + mwApp.favIds.size());
                // Perform initial check on favourites
                DLog.w("MEDIA_WORKS", "Performing initial check on favourites");
                // Only the sizes are compared. For example, if favIds holds 3 ids and 1 station
                // loads, content is hidden and all 3 are favourited. When that finishes, favIds is
                // cleared and stations reload, so the next pass takes the else branch. An empty
                // favIds always shows the list directly.
                if (!mwApp.favIds.isEmpty() && stations.size() != mwApp.favIds.size()) {
                    binding.setHasContentReturned(false);
                    stationViewModel.favouriteMultipleStations(mwApp.favIds);
                } else {
                    favouriteChannelsAdapter.setFavouriteChannels(stations);
                    binding.setChannelsVisible(!stations.isEmpty());
                    binding.setHasContentReturned(true);
                    // Clearing here stops this reconciliation from running again on later
                    // deliveries.
                    mwApp.favIds.clear();
                }
            }
        });

        // The error payload is ignored; any error shows the same fixed toast.
        stationViewModel.favouriteStationsErrors.observe(this, (Observer<String>) (s) -> MWViewUtils.showToast(getActivity(), R.string.my_rova_favourites_load_error));

        // The Boolean is only logged. The list reloads and favIds is cleared whether the bulk
        // favouriting reports true or false.
        stationViewModel.favouritingFinished.observe(this, (Observer<Boolean>) (finished) -> {
            DLog.i("MEDIA_WORKS", "favouritingDone " + finished);
            stationViewModel.loadFavouriteStations();
            mwApp.favIds.clear();
        });
    }

    private void initShowsViewModel() {
        showViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWShowViewModel.class);

        showViewModel.subscribedShows.observe(this, (Observer<ArrayList<MWShowItem>>) (shows) -> {
            if (shows != null) {
                DLog.d("MEDIA_WORKS", "favouriteShows: " + shows.size());
                DLog.d("MEDIA_WORKS", "mwApp.subsIdsAndSubDates " + mwApp.subsIdsAndSubDates.size());
                // Perform initial check on subscriptions
                DLog.w("MEDIA_WORKS", "Performing initial check on subscriptions");
                // Mirrors the station check using the pending subscription map. Differing sizes
                // trigger a bulk subscribe, whose finish signal reloads the shows and clears the
                // map.
                if (!mwApp.subsIdsAndSubDates.isEmpty() && shows.size() != mwApp.subsIdsAndSubDates.size()) {
                    binding.setHasContentReturned(false);
                    showViewModel.subscribeMultipleShows(mwApp.subsIdsAndSubDates);
                } else {
                    favouriteShowsAdapter.setFavouriteShows(shows);
                    binding.setShowsVisible(!shows.isEmpty());
                    binding.setHasContentReturned(true);
                    mwApp.subsIdsAndSubDates.clear();
                }
            }
        });

        showViewModel.subscribedShowErrors.observe(this, (Observer<String>) (s) -> MWViewUtils.showToast(getActivity(), R.string.my_rova_subscriptions_load_error));

        // As with stations, the finished flag is not tested before reloading.
        showViewModel.subscribeFinished.observe(this, (Observer<Boolean>) (finished) -> {
            DLog.i("MEDIA_WORKS", "subscribingDone " + finished);
            showViewModel.loadSubscribedShows();
            mwApp.subsIdsAndSubDates.clear();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwmyrova, container, false);
        binding.setFragment(this);
        getActivityCustom().setFragmentForBottomSheet(this);
        // Points accessibility focus after the header at the favourite-channels title of this
        // layout.
        getActivityCustom().setViewForAccessibilityAfterHeaderOrange(binding.txtTitleFavouriteChannels.getId());
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Loading and screen analytics run only on a fresh creation. On a restore, the
        // fragment-scoped view models and their LiveData keep the last results.
        if (savedInstanceState == null) {
            refreshViewModels();
            mwAnalyticsHelper.logScreenAnalytics("my-rova");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapsing on pause keeps the shared activity bottom sheet from staying open after this
        // screen leaves.
        getActivityCustom().getBottomSheetView().collapse();
    }

    //
    // LISTENERS / CALLBACK METHODS
    //

    @Override
    public void onItemSelectedListener(int position, Object item) {
        DLog.i("MEDIA_WORKS", "onItemSelectedListener");
        // While the sheet is expanded, a tap only dismisses it and neither navigates nor logs.
        if (bottomSheet().isExpanded()) {
            bottomSheet().collapse();
        } else {
            Properties analyticsProperties = mwAnalyticsHelper.getDefaultProperties();
            if (item instanceof MWStationItem) {
                MWStationItem selectedStationItem = (MWStationItem) item;
                DLog.i("MEDIA_WORKS", "onItemSelectedListener " + selectedStationItem.id);
                // History is recorded before the container loads, so the same channel can be
                // reopened if My Rova was the last screen shown.
                setMyRovaHistory(MWChannelFragment.class, null, null, selectedStationItem.id, selectedStationItem.brand, null, null);
            getActivityCustom().loadMyRovaContainerFragment(null, null, selectedStationItem.id, selectedStationItem.brand, null, null);
                analyticsProperties.putValue("content-type", "radio");
                analyticsProperties.putValue("radio-brand", selectedStationItem.brandName);
                analyticsProperties.putValue("radio-channel", selectedStationItem.name);
                analyticsProperties.putValue("channel-type", selectedStationItem.type);
                analyticsProperties.putValue("belt-name", "my channels");

            } else if (item instanceof MWShowItem) {
                MWShowItem selectedShowItem = (MWShowItem) item;
                DLog.i("MEDIA_WORKS", "itemSelected showId " + selectedShowItem.showId);
                setMyRovaHistory(MWPodcastEpisodesFragment.class, selectedShowItem.showId, selectedShowItem.title, null, null, null, null);
            getActivityCustom().loadMyRovaContainerFragment(selectedShowItem.showId, selectedShowItem.title, null, null, null, null);
                analyticsProperties.putValue("content-type", "podcast");
                analyticsProperties.putValue("radio-brand", selectedShowItem.brandName);
                analyticsProperties.putValue("podcast", selectedShowItem.title);
                analyticsProperties.putValue("belt-name", "my podcasts");
            }
            // Adapter positions are 0-based and analytics are 1-based, so the first item in a belt
            // is logged as 1.
            analyticsProperties.putValue("position-in-belt", Integer.valueOf(position + 1));
            mwAnalyticsHelper.logActionAnalytics("myrova-item-selected", analyticsProperties);
        }
    }

    @Override
    public void onMoreClickListener(int position, Object item) {
        DLog.i("MEDIA_WORKS", "onMoreClickListener");
        // Only show rows open the bottom sheet; a "more" tap on a station item is ignored.
        if (item instanceof MWShowItem) {
            selectedShowPosition = position;
            selectedShow = (MWShowItem) item;
            getActivityCustom().setBottomSheetTitle(selectedShow.title);
            // The button label reflects the current state, so a subscribed show offers
            // "unsubscribe".
            getActivityCustom().setBottomSheetButton1Text(selectedShow.subscribed ? getString(R.string.bottom_sheet_unsubscribe) : getString(R.string.bottom_sheet_subscribe));
            bottomSheet().expand();
        }
    }

    @Override
    public void onBottomSheetButton1ClickListener() {
        DLog.i("MEDIA_WORKS", "onSubscribeClickListener");
        if (selectedShow != null) {
            // The flag is flipped first so that the view model, the show feed and the redrawn row
            // all see the new state. selectedShowPosition is the row saved when the sheet was
            // opened.
            selectedShow.subscribed = !selectedShow.subscribed;
            showViewModel.subscribeOrUnsubscribeShow(getContext(), selectedShow.showId, selectedShow.subscribed, System.currentTimeMillis());
            mwApp.showFeed.subscribeOrUnsubscribe(selectedShow.showId);
            favouriteShowsAdapter.refreshItem(selectedShowPosition);
            bottomSheet().collapse();
        }
    }

    @Override
    public void onBottomSheetCancelClickListener() {
        DLog.i("MEDIA_WORKS", "onCancelClickListener");
        bottomSheet().collapse();
    }

    public void onEditChannelsClickListener() {
        DLog.i("MEDIA_WORKS", "onEditChannelsClickListener");
        editChannels = !editChannels;
        // The adapter and the binding get the same flag so the row delete controls and the header
        // edit state stay in step.
        favouriteChannelsAdapter.setEditChannelsVisible(editChannels);
        binding.setEditChannels(editChannels);
    }

    public void onEditShowsClickListener() {
        DLog.i("MEDIA_WORKS", "onEditShowsClickListener");
        editShows = !editShows;
        favouriteShowsAdapter.setEditShowsVisible(editShows);
        binding.setEditShows(editShows);
    }

    public void onFindChannelsClickListener() {
        DLog.i("MEDIA_WORKS", "onFindChannelsClickListener");
        setMyRovaHistory(MWAllChannelsFragment.class, null, null, null, null, null, null);
        // All-null arguments make the container open the full channel list that was just recorded
        // in history.
        getActivityCustom().loadMyRovaContainerFragment(null, null, null, null, null, null);
    }

    public void onFindShowsClickListener() {
        DLog.i("MEDIA_WORKS", "onFindShowsClickListener");
        // Finding shows switches the bottom-navigation tab instead of loading into the My Rova
        // container.
        getActivityCustom().setBottomNavigationSelectedItem(R.id.bottom_navigation_action_podcasts);
    }

    @Override
    public void onDeleteStationFromFavourites(int listItemPosition, final MWStationItem stationItem) {
        DLog.i("MEDIA_WORKS", "onDeleteStationFromFavourites " + stationItem.brand);
        // Nothing changes until the user confirms; the negative button only dismisses.
        MWViewUtils.showAlertDialog(getActivity(), R.style.MWMyRovaAlertDialogTheme, getString(R.string.my_rova_confirmation_dialog_remove_station),
                null, getString(R.string.my_rova_confirmation_dialog_remove_station_ok_button), getString(R.string.cancel),
                (DialogInterface.OnClickListener) (dialog, which) -> {
                    ArrayList<String> favouritedStationsIds = stationViewModel.getFavoritedStationIdsFromDB();
                    if (!Utils.isEmpty(favouritedStationsIds))
                        favouritedStationsIds.remove(stationItem.id);
                    // Persists the removal, with false meaning unfavourite.
                    stationViewModel.addOrRemoveStationToFavorites(getContext(), stationItem.id, false);
                    // The station list is reloaded only when the adapter reports that it removed
                    // the channel.
                    if (favouriteChannelsAdapter.deleteChannel(stationItem))
                        stationViewModel.loadFavouriteStations();
                    getActivity();
                    dialog.dismiss();
                },
                (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void onDeleteShowFromFavourites(int listItemPosition, final MWShowItem showItem) {
        DLog.i("MEDIA_WORKS", "onDeleteShowFromFavourites " + showItem.title);
        MWViewUtils.showAlertDialog(getActivity(), R.style.MWMyRovaAlertDialogTheme, getString(R.string.my_rova_confirmation_dialog_remove_show),
                null, getString(R.string.my_rova_confirmation_dialog_remove_show_ok_button), getString(R.string.cancel),
                (DialogInterface.OnClickListener) (dialog, which) -> {
                    // The stored subscribed ids, minus the deleted show, are given to the show
                    // feed below. If the database returns null, null is passed on.
                    ArrayList<String> showIds = showViewModel.loadSubscribedShowIdsFromDatabase();
                    if (showIds != null)
                        showIds.remove(showItem.showId);
                    // The current time is sent as the change timestamp, as with the bottom-sheet
                    // toggle.
                    showViewModel.subscribeOrUnsubscribeShow(getContext(), showItem.showId, false, System.currentTimeMillis());
                    mwApp.showFeed.setSubscribedShowsWithIds(showIds);
                    // As with channels, the shows reload only when the adapter confirms the
                    // removal.
                    if (favouriteShowsAdapter.deleteShow(showItem))
                        showViewModel.loadSubscribedShows();
                    getActivity();
                    dialog.dismiss();
                },
                (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss());
    }

    //
    // HELPER METHODS
    //
    private void refreshViewModels() {
        // Each load is answered through the observers registered in onCreate, which run the
        // reconciliation checks.
        stationViewModel.loadFavouriteStations();
        showViewModel.loadSubscribedShows();
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity type.
     */
    private MWRadioActivity getActivityCustom() {
        return (MWRadioActivity) getActivity();
    }

    /**
     * The sheet belongs to the activity and is shared. This fragment registers itself for its
     * callbacks in onCreateView.
     */
    private MWBottomSheetView bottomSheet() {
        return getActivityCustom().getBottomSheetView();
    }

    //
    // GETTERS / SETTERS
    //

    public MWMyRovaAdapter getFavouriteChannelsAdapter() {
        return favouriteChannelsAdapter;
    }

    public MWMyRovaAdapter getFavouriteShowsAdapter() {
        return favouriteShowsAdapter;
    }
}

/*
 * Lists every radio station loaded from the local database, sorted by sortName, together with a
 * filtered list driven by the inherited filter text. Tapping a station opens its channel screen in
 * whichever container, radio or My Rova, hosts this fragment. Toggling a favourite updates both
 * the view model and Firebase. All data arrives through LiveData observers registered in onCreate;
 * onViewCreated starts the initial database load only on a fresh creation. The toolbar's
 * all-stations title is switched on while the fragment is visible and switched off in onStop.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwradioAllchannelsBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWAllChannelsAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MWAllChannelsFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener, MWViewUtils.OnAddToFavouriteListener {

    private FragmentMwradioAllchannelsBinding binding;
    private MWAllChannelsAdapter adapter;
    private MWStationViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MWAllChannelsAdapter(getActivity(), this, this);
        // Every change to the inherited filter field runs a station query with the filter's
        // current text.
        filter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.loadStationsByQuery(filter.get());
            }
        });

        viewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWStationViewModel.class);
        // Observers are bound to this fragment's lifecycle. A network error shows a toast and sets
        // the content flag to true, which ends the loading state even though no stations arrived.
        viewModel.networkErrors.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String err) {
                MWViewUtils.showToast(getActivity(), R.string.mw_generic_network_error);
                binding.setHasContentReturned(true);
            }
        });
        viewModel.allStationsFromDatabase.observe(this, new Observer<ArrayList<MWStationItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWStationItem> stations) {
                MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvAllStations, null);
                // Collections.sort reorders the delivered list in place before the adapter
                // receives it.
                Collections.sort(stations, new SortNameComparator());
                adapter.setAllStations(stations);
                binding.setHasContentReturned(true);
            }
        });
        viewModel.filteredStations.observe(this, new Observer<ArrayList<MWStationItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWStationItem> stations) {
                // A null result is ignored. An empty result sets the content flag to false, so the
                // layout can show that nothing matched.
                if (stations != null) {
                    DLog.i("MEDIA_WORKS", "filteredStations " + stations.size());
                    adapter.setFilteredStations(stations);
                    binding.setHasContentReturned(!stations.isEmpty());
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwradio_allchannels, container, false);
        binding.setFragment(this);
        // The included filter layout receives this fragment as well, so its views can call back
        // into it.
        binding.lytIncludedFilterAllChannels.setFragment(this);
        // The toolbar title is switched on here and in onStart, and switched off again in onStop.
        getActivityCustom().setAllStationsTitleInToolbar(true);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The database load and the screen analytics run only when there is no saved state.
        if (savedInstanceState == null) {
            DLog.i("MEDIA_WORKS", "onViewCreated");
            viewModel.loadAllStationsFromDatabase();
            mwAnalyticsHelper.logScreenAnalytics("all-channels");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivityCustom().setAllStationsTitleInToolbar(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        DLog.i("MEDIA_WORKS", "onStop");
        getActivityCustom().setAllStationsTitleInToolbar(false);
    }

    @Override
    public void onItemSelectedListener(int position, Object data) {
        // The keyboard is hidden before the parent check, so it closes even when neither container
        // matches.
        MWViewUtils.hideSoftKeyboard(getActivity());
        if (data instanceof MWStationItem) {
            MWStationItem station = (MWStationItem) data;
            DLog.i("MEDIA_WORKS", "onItemSelectedListener " + station.id);
            // The parent fragment decides the history and container. Under the radio container,
            // the station id and brand fill the first two slots. Under My Rova they fill the third
            // and fourth slots, and the first two are null. Any other parent does nothing.
            if (getParentFragment() instanceof MWRadioContainerFragment) {
                setRadioHistory(MWChannelFragment.class, station.id, station.brand, null, null, null ,null);
                getActivityCustom().loadRadioContainerFragment(station.id, station.brand, null, null, null, null);
            } else if (getParentFragment() instanceof MWMyRovaContainerFragment) {
                setMyRovaHistory(MWChannelFragment.class, null, null, station.id, station.brand, null ,null);
                getActivityCustom().loadMyRovaContainerFragment(null, null, station.id, station.brand, null, null);
            }
        }
    }

    @Override
    public void onMoreClickListener(int position, Object data) {

    }

    @Override
    public void onAddToFavourite(int position, MWStationItem station) {
        // The event is logged before the flag is flipped, so it fires only when a station is being
        // added.
        if (!station.addedToFav) {
            Properties segmentProperties = mwAnalyticsHelper.getDefaultProperties();
            segmentProperties.putValue("content-type","radio");
            segmentProperties.putValue("radio-brand", station.brandName);
            segmentProperties.putValue("radio-channel", station.name);
            mwAnalyticsHelper.logActionAnalytics("add-favourite", segmentProperties);
        }

        // The flag is flipped in place on the adapter's station object; every later step uses the
        // new value.
        station.addedToFav = !station.addedToFav;
        ArrayList<String> favoritedStationIds = viewModel.getFavoritedStationIdsFromDB();
        if (favoritedStationIds != null) {
            if (station.addedToFav) {
                favoritedStationIds.add(station.id);
            } else {
                favoritedStationIds.remove(station.id);
            }
        }
        // The new state is saved through the view model and then through Firebase, each with the
        // same id and flag.
        viewModel.addOrRemoveStationToFavorites(getContext(), station.id, station.addedToFav);
        FirebaseDatabaseManager.getInstance().addOrRemoveStationToFavorites(getContext(), station.id, station.addedToFav);
        // The toast text follows the new state: "added" when addedToFav is now true, otherwise
        // "removed".
        MWViewUtils.showToast(getActivityCustom(), station.addedToFav ? R.string.my_rova_snackbar_message_added_to_my_rova : R.string.my_rova_snackbar_message_removed_from_my_rova);
    }

    private MWRadioActivity getActivityCustom() {
        return (MWRadioActivity)getActivity();
    }

    public MWAllChannelsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Orders stations by String.compareTo on sortName, which is case-sensitive: "Zed" sorts before
     * "alpha" because uppercase letters have lower code points.
     */
    public static class SortNameComparator implements Comparator<MWStationItem> {

        @Override
        public int compare(MWStationItem station1, MWStationItem station2) {
            return station1.sortName.compareTo(station2.sortName);
        }
    }

}

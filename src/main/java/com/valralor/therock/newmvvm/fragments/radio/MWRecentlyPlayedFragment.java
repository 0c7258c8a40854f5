/*
 * Lists recently played tracks for one channel, whose id comes from the fragment arguments, and
 * lets the user share a track through the activity's bottom sheet. The on-air view model loads the
 * list from the database, and its observer fills the adapter and clears the loading state. A load
 * runs on fresh view creation and whenever the application signals an on-air refresh, which
 * reaches this fragment only between onStart and onStop. Tapping an item's more button stores that
 * item and opens the sheet, whose share button builds its message from the stored item.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwchannelRecentlyPlayedBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWRecentlyPlayedAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWOnAirViewModel;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;

import java.util.ArrayList;

public class MWRecentlyPlayedFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener, MWApplication.OnAirDatabaseRefreshListener {
    private MWOnAirViewModel onAirViewModel;
    private FragmentMwchannelRecentlyPlayedBinding binding;
    /**
     * Null when no arguments were given; it is passed as-is into every recently played request.
     */
    private String channelId;
    /**
     * Set only by onMoreClickListener; the share button reads it, so the sheet has to be opened
     * from an item first.
     */
    private MWNowPlayingItem selectedNowPlayingItem;
    private MWRecentlyPlayedAdapter adapter;

    public MWRecentlyPlayedFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            channelId = getArguments().getString("INTENT_EXTRA_CHANNEL_ID");

            DLog.d("MEDIA_WORKS", "channelId: " + channelId);
        }

        // Registered in onStart and removed in onStop, so database refreshes reach this fragment
        // while it is started.
        adapter = new MWRecentlyPlayedAdapter(getActivity(), this);

        initOnAirViewModel();
    }

    private void initOnAirViewModel() {
        onAirViewModel = ViewModelProviders.of(this,
                Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity())))
                .get(MWOnAirViewModel.class);

        // Null lists are ignored, so the previous list and loading state stay.
        onAirViewModel.recentlyPlayed.observe(this, new Observer<ArrayList<MWNowPlayingItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWNowPlayingItem> recentlyPlayed) {
                if (recentlyPlayed != null) {
                    DLog.i("MEDIA_WORKS", "recently played " + recentlyPlayed.size());
                    adapter.setRecentlyPlayed(recentlyPlayed);
                    binding.setHasContentReturned(true);                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwchannel_recently_played, container, false);
        binding.setFragment(this);

        // The toolbar title is switched on here and in onStart, and switched off again in onStop.
        getActivityCustom().setRecentlyPlayedTitleInToolbar(true);

        //Set this fragment to catch the bottom sheet callbacks
        getActivityCustom().setFragmentForBottomSheet(this);

        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only on fresh creation; after recreation the view model scoped to this fragment still
        // holds its list, which LiveData delivers again to the observer.
        if (savedInstanceState == null) {
            refreshRecentlyPlayed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        getActivityCustom().setRecentlyPlayedTitleInToolbar(true);
        mwApp.addOnAirDatabaseRefreshListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        getActivityCustom().setRecentlyPlayedTitleInToolbar(false);

        mwApp.removeSelfFromOnAirDatabaseRefreshList(this);
    }

    public MWRecentlyPlayedAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void timeToRefreshOnAirFromDatabase() {
        refreshRecentlyPlayed();
    }

    private void refreshRecentlyPlayed() {
        RepositoryReqResModels.MWOnAirFeedDatabaseRequest onAirRequest =
                new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(channelId);
        // The result is delivered to the recentlyPlayed observer set up in initOnAirViewModel.
        onAirViewModel.getRecentlyPlayedFromDatabase(onAirRequest);
    }

    @Override
    public void onItemSelectedListener(int position, Object object) {
        // Tapping a track only logs it.
        if (object instanceof MWNowPlayingItem) {
            MWNowPlayingItem selectedItem = (MWNowPlayingItem) object;
            DLog.i("MEDIA_WORKS", "onItemSelectedListener " + selectedItem.title);
        }
    }

    @Override
    public void onMoreClickListener(int position, Object object) {
        if (object instanceof MWNowPlayingItem) {
            MWNowPlayingItem selectedItem = (MWNowPlayingItem) object;
            DLog.i("MEDIA_WORKS", "onMoreClickListener " + selectedItem.title);

            selectedNowPlayingItem = selectedItem;

            getActivityCustom().setBottomSheetTitle(selectedItem.title);
            // The shared bottom sheet's first button becomes Share, and its click comes back here
            // because onCreateView set this fragment as the sheet's fragment.
            getActivityCustom().setBottomSheetButton1Text("Share");

            bottomSheet().expand();
        }
    }

    @Override
    public void onBottomSheetButton1ClickListener() {
        DLog.i("MEDIA_WORKS", "onShareClickListener");

        // Example: title Song and artist Band give the message Song by Band.
        String shareMessage = selectedNowPlayingItem.title + " by " + selectedNowPlayingItem.artist;

        MWViewUtils.share(getActivityCustom(), shareMessage);
    }

    @Override
    public void onBottomSheetCancelClickListener() {
        DLog.i("MEDIA_WORKS", "onCancelClickListener");
        // Cancel only collapses the sheet; selectedNowPlayingItem keeps its value.
        bottomSheet().collapse();
    }

    //      ====================================================
    //      ===================== GETTERS ======================
    //      ====================================================

    private MWRadioActivity getActivityCustom() {
        // The cast throws ClassCastException if the host activity is of any other type.
        return ((MWRadioActivity) getActivity());
    }

    private MWBottomSheetView bottomSheet() {
        return getActivityCustom().getBottomSheetView();
    }
}

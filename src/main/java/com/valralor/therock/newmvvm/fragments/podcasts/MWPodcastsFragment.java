/*
 * Shows the podcast shows held in the application-wide show feed as a list, opens a show's
 * episodes when its row is tapped, and offers a subscribe or unsubscribe toggle in the activity's
 * bottom sheet when "more" is tapped. In onCreate the fragment registers as a java.util.Observer
 * of mwApp.showFeed. It removes itself on the first update it receives and redraws the list on the
 * UI thread. onCreateView also draws whatever the feed already holds. A subscription toggle is
 * written through the view model, the updated id list is pushed back into the feed, and the
 * adapter row is refreshed.
 */
package com.valralor.therock.newmvvm.fragments.podcasts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwpodcastsBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWGenericPodcastsAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class MWPodcastsFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener, Observer {

    private FragmentMwpodcastsBinding binding;
    private MWGenericPodcastsAdapter adapter;
    private MWShowViewModel showViewModel;
    private MWApplication mwApp;
    /**
     * Holds the feed's list reference once showPodcasts runs; the empty list is only the value
     * before that.
     */
    private ArrayList<MWShowItem> showItems = new ArrayList<>();
    /**
     * Set by onMoreClickListener and read by the bottom sheet's button handler, so the sheet
     * button depends on "more" having been tapped first.
     */
    private MWShowItem selectedShow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWShowViewModel.class);
        adapter = new MWGenericPodcastsAdapter(getActivity(), this);
        mwApp = MWApplication.getInstance();
        // This registration is removed either by the first matching update or in onDestroy,
        // whichever comes first.
        mwApp.showFeed.addObserver(this);
        checkPodcastFragmentHistory();
        ((MWRadioActivity)getActivity()).requestRovaOrangeLogoFocusForAccessibility();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before showPodcasts runs, because showPodcasts writes to the
        // recycler view and content flag through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwpodcasts, container, false);
        binding.setFragment(this);
        getActivityCustom().setFragmentForBottomSheet(this);
        rootView = binding.getRoot();
        showPodcasts();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null bundle means a fresh creation, so the screen view is logged once and not again on
        // restore.
        if (savedInstanceState == null) {
            mwAnalyticsHelper.logScreenAnalytics("all-podcasts");
        }
    }

    private MWBottomSheetView bottomSheet() {
        return getActivityCustom().getBottomSheetView();
    }

    private MWRadioActivity getActivityCustom() {
        return (MWRadioActivity)getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The bottom sheet belongs to the activity, so it is collapsed here rather than left open
        // after this fragment pauses.
        bottomSheet().collapse();
    }

    @Override
    public void onDestroy() {
        // Deregistering before super.onDestroy means no feed update can reach this fragment after
        // it is destroyed.
        mwApp.showFeed.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onItemSelectedListener(int position, Object data) {
        // A tap while the sheet is open only closes the sheet; navigation happens on the next tap.
        if (bottomSheet().isExpanded()) {
            bottomSheet().collapse();
        } else {
            if (data instanceof MWShowItem) {
                MWShowItem show = (MWShowItem) data;
                DLog.i("MEDIA_WORKS", "itemSelected showId " + show.showId);
                // The history entry is recorded first, then the activity loads the container for
                // the same show id and title.
                setPodcastsHistory(MWPodcastEpisodesFragment.class, show.showId, show.title, null, null);
                getActivityCustom().loadPodcastsContainerFragment(show.showId, show.title, null, null);
            }
        }
    }

    @Override
    public void onMoreClickListener(int position, Object data) {
        if (data instanceof MWShowItem) {
            selectedShow = (MWShowItem)data;
            getActivityCustom().setBottomSheetTitle(selectedShow.title);
            // The button label reflects the current state: a subscribed show offers "unsubscribe",
            // otherwise "subscribe".
            getActivityCustom().setBottomSheetButton1Text(selectedShow.subscribed ?
                    getString(R.string.bottom_sheet_unsubscribe) : getString(R.string.bottom_sheet_subscribe));
            bottomSheet().expand();
            binding.setSelectedShow(selectedShow);
        }
    }

    @Override
    public void onBottomSheetButton1ClickListener() {
        // toggle subscription of the selected podcast
        selectedShow.subscribed = !selectedShow.subscribed;
        // When the database returns null, the local add or remove is skipped and the feed below
        // receives null.
        ArrayList<String> subscribedShowIds = showViewModel.loadSubscribedShowIdsFromDatabase();
        if (subscribedShowIds != null) {
            if (selectedShow.subscribed) {
                subscribedShowIds.add(selectedShow.showId);
            } else {
                // List.remove(Object) drops only the first matching id string.
                subscribedShowIds.remove(selectedShow.showId);
            }
        }
        // The new state is persisted with the current wall-clock time in milliseconds.
        showViewModel.subscribeOrUnsubscribeShow(getContext(), selectedShow.showId, selectedShow.subscribed, System.currentTimeMillis());
        mwApp.showFeed.setSubscribedShowsWithIds(subscribedShowIds);
        adapter.refreshShow(selectedShow);
        binding.setSelectedShow(selectedShow);
        bottomSheet().collapse();
        // Analytics are logged only when subscribing; unsubscribing logs nothing.
        if (selectedShow.subscribed) {
            Properties segmentProperties = mwAnalyticsHelper.getDefaultProperties();
            segmentProperties.putValue("content-type","podcast");
            segmentProperties.putValue("podcast", selectedShow.title);
            mwAnalyticsHelper.logActionAnalytics("add-favourite", segmentProperties);
        }
    }

    @Override
    public void onBottomSheetCancelClickListener() {
        bottomSheet().collapse();
    }

    public MWGenericPodcastsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only notifications from the show feed count; the observer removes itself, so at most one
        // redraw comes from this path.
        if (observable == mwApp.showFeed) {
            mwApp.showFeed.deleteObserver(this);
            // Observable notifies on the caller's thread, so the redraw is posted to the UI
            // thread, and only while the activity is alive.
            if (getActivity() !=null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPodcasts();
                    }
                });
            }
        }
    }

    /**
     * A null feed returns early and leaves the content flag untouched. An empty feed shows the
     * network-error toast but still sets the flag to true. A non-empty feed animates the list and
     * hands the items to the adapter.
     */
    private void showPodcasts() {
        showItems = mwApp.showFeed.getItems();
        if (showItems == null) {
            return;
        }
        if (showItems.size() > 0) {
            DLog.d("MEDIA_WORKS", "shows.size: " + showItems.size());
            MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvPodcastChannels, null);
            adapter.setShows(showItems);
            binding.setHasContentReturned(true);
        } else {
            MWViewUtils.showToast(getActivity(), R.string.mw_generic_network_error);
            binding.setHasContentReturned(true);
        }
    }

}

/*
 * Loads one show's episode feed into a list, plays a tapped episode from its saved position, and
 * lets the bottom sheet download or delete the chosen episode. The show id and name arrive as
 * arguments; onViewCreated resolves the id through mwApp.showFeed and fetches the feed via
 * MWPodcastRepo, whose callbacks post adapter and binding updates to the UI thread. The sheet's
 * first button checks WRITE_EXTERNAL_STORAGE first. If the permission is missing it requests it
 * with code 1001, and the activity returns the answer through onCustomPermissionResult, which
 * retries the same download-or-delete. The permission listener is set on the activity in onCreate
 * and onStart and cleared in onStop, so only a started fragment receives results.
 */
package com.valralor.therock.newmvvm.fragments.podcasts;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwpodcastEpisodesBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWGenericPodcastsAdapter;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.network.MWNetworkHelper;
import com.valralor.therock.newmvvm.network.MWPodcastRepo;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.player.OnDemandItem;

import java.util.ArrayList;

public class MWPodcastEpisodesFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener, MWRadioActivity.CustomPermissionResultListener {

    private FragmentMwpodcastEpisodesBinding binding;
    private MWGenericPodcastsAdapter adapter;
    private MWPodcastItem selectedPodcast;
    private String selectedShowId, selectedShowName;

    /**
     * Rationale strings sent with both the download and the delete requests built here.
     */
    AIMPermissionsRationalText permissionRational = new AIMPermissionsRationalText("It won't download otherwise", "I'm sure", "Retry");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // These keys match the bundle MWPodcastsContainerFragment builds; without arguments
            // both fields stay null.
            selectedShowId = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_ID");
            selectedShowName = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_NAME");

            DLog.d("MEDIA_WORKS", "selectedShowId: " + selectedShowId);
            DLog.d("MEDIA_WORKS", "selectedShowName: " + selectedShowName);
        }
        // Also set again in onStart, because onStop clears it.
        getActivityCustom().setCustomPermissionResultListener(this);
        adapter = new MWGenericPodcastsAdapter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The feed is not fetched here; onViewCreated starts the fetch.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwpodcast_episodes, container, false);
        binding.setFragment(this);
        getActivityCustom().setFragmentForBottomSheet(this);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Feed loading and the screen log run only on a fresh creation, not when restoring from
        // saved state.
        if (savedInstanceState == null) {
            refreshPodcasts();

            String escapedShowName = MWAnalyticsHelper.escapeAlphaNumericCharacters(selectedShowName);
            // The %1$s placeholder puts the escaped show name after the fixed "podcast-episodes-"
            // prefix.
            mwAnalyticsHelper.logScreenAnalytics(String.format("podcast-episodes-%1$s", escapedShowName));
        }
    }

    private MWBottomSheetView bottomSheet() {
        return getActivityCustom().getBottomSheetView();
    }

    private MWRadioActivity getActivityCustom() {
        return (MWRadioActivity) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a sheet opened for one episode from staying expanded once the fragment pauses.
        bottomSheet().collapse();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivityCustom().setCustomPermissionResultListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the listener while stopped keeps permission results from reaching a fragment
        // that is no longer visible.
        getActivityCustom().setCustomPermissionResultListener(null);
    }

    @Override
    public void onItemSelectedListener(int position, Object item) {
        DLog.i("MEDIA_WORKS", "onItemSelectedListener");

        // While the sheet is open, a tap only closes it and never starts playback.
        if (bottomSheet().isExpanded()) {
            bottomSheet().collapse();

        } else if (item instanceof MWPodcastItem) {
            selectedPodcast = (MWPodcastItem) item;
            DLog.i("MEDIA_WORKS", "itemSelected showId " + selectedPodcast.showId);
            binding.setSelectedPodcast(selectedPodcast);

            try {
                mwApp.currentPodcast = selectedPodcast;

                mwApp.initOnDemand(getSingleOnDemandItem());

                // Playback starts only when initOnDemand produced a current item. The resume
                // position is the stored furthest position, or 0 when there is no info.
                if (mwApp.currentOnDemand != null) {
                    OnDemandInfo onDemandInfo = mwApp.getOnDemandInfo(mwApp.currentOnDemand.id);
                    int startPosition = (onDemandInfo != null ? onDemandInfo.furthestPosition : 0);
                    mwApp.startOnDemand(startPosition);
                }

            } catch (Exception e) {
                DLog.d("MEDIA_WORKS", "Exception with initOnDemand: " + e.toString());
            }
        }
    }

    private OnDemandItem getSingleOnDemandItem() {
        // selectedPodcast.link fills both the third and fourth constructor arguments and the last
        // argument is null; callers must set selectedPodcast first.
        return new OnDemandItem(selectedPodcast.title, selectedPodcast.description, selectedPodcast.link, selectedPodcast.link, selectedPodcast.thumbnailImageUrl, null);
    }

    @Override
    public void onMoreClickListener(int position, Object item) {
        DLog.i("MEDIA_WORKS", "onMoreClickListener");
        if (item instanceof MWPodcastItem) {
            selectedPodcast = (MWPodcastItem) item;
            DLog.i("MEDIA_WORKS", "selectedShow showId " + selectedPodcast.showId);
            binding.setSelectedPodcast(selectedPodcast);

            getActivityCustom().setBottomSheetTitle(selectedPodcast.title);
            // The label follows DownloadManager.isContentDownloaded, the check that
            // startDownloadOrDeleteDownload acts on.
            getActivityCustom().setBottomSheetButton1Text((DownloadManager.INSTANCE.isContentDownloaded(selectedPodcast) ? getString(R.string.bottom_sheet_delete_episode) : getString(R.string.bottom_sheet_download_episode)));
            bottomSheet().expand();
        }
    }

    @Override
    public void onBottomSheetButton1ClickListener() {
        DLog.i("MEDIA_WORKS", "onBottomSheetButton1ClickListener");

        // When permission is missing, this only requests it and returns; the action runs later
        // from onCustomPermissionResult, and the sheet stays open meanwhile.
        if (isStorageAccessPermissionGranted()) {
            startDownloadOrDeleteDownload();
        }
    }

    @Override
    public void onBottomSheetCancelClickListener() {
        DLog.i("MEDIA_WORKS", "onCancelClickListener");
        bottomSheet().collapse();
    }


    /**
     * Decides between download and delete from the downloaded state at click time, so a second
     * press on the same episode reverses the first.
     */
    private void startDownloadOrDeleteDownload() {
        DLog.i("MEDIA_WORKS", "startDownloadOrDeleteDownload");

        if (selectedPodcast != null) {
            if (DownloadManager.INSTANCE.isContentDownloaded(selectedPodcast)) {
                DownloadManager.INSTANCE.deleteDownload(new AIMDownloadRequest(null, permissionRational, selectedPodcast));
            } else {
                // A download gets a visible title such as "Downloading " plus the episode title,
                // and it needs the activity; deletion passes null for the title.
                DownloadManager.INSTANCE.startDownload(new AIMDownloadRequest("Downloading " + selectedPodcast.title, permissionRational, selectedPodcast), getActivity());
            }

            // The row is refreshed right after the request is issued, not when the download or
            // delete finishes, and the sheet is collapsed.
            refreshPodcastInLayout(selectedPodcast);
        }
    }

    private void refreshPodcastInLayout(MWPodcastItem podcastItem) {
        DLog.d("MEDIA_WORKS", "podcastItem.showId: " + podcastItem.showId);

        adapter.refreshPodcast(podcastItem);
        bottomSheet().collapse();
    }

    private boolean isStorageAccessPermissionGranted() {
        if (ContextCompat.checkSelfPermission(getActivityCustom(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            return false;
        } else {

            return true;
        }
    }

    private void refreshPodcasts() {
        // An unknown or null id returns silently, so the list stays empty and podcastsSize is
        // never set.
        final MWShowItem show = mwApp.showFeed.getItemById(selectedShowId);

        if (show == null)
            return;

        MWPodcastRepo.getInstance().getPodcastFeedFromXml(show, new MWNetworkHelper.RssFeedEventsListener() {
            @Override
            public void onFeedSuccess(final ArrayList<MWPodcastItem> items) {
                DLog.i("MEDIA_WORKS", "onChanged podcasts " + items.size());

                // The callback can arrive after the fragment has detached, so a missing activity
                // drops the result.
                if (getActivity() == null)
                    return;

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvPodcastEpisodes, null);

                        // The adapter's contents are replaced wholesale with the fetched items,
                        // and the count is passed to the binding for its size-dependent views.
                        adapter.setPodcasts(items);

                        binding.setPodcastsSize(items.size());
                    }
                });
            }

            @Override
            public void onFeedFailure(String failureMessage) {
                // A finishing activity is skipped too, so no toast appears while the screen
                // closes.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MWViewUtils.showToast(getActivity(), R.string.mw_generic_network_error);
                            // Zero items is recorded in the binding, the same value an empty feed
                            // would give.
                            binding.setPodcastsSize(0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCustomPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        DLog.i("MEDIA_WORKS", "onCustomPermissionResult");
        if (requestCode == 1001) {
            // An empty grantResults array, which a cancelled request yields, counts as a denial
            // and nothing runs.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startDownloadOrDeleteDownload();
            }

        } else {
            // Other request codes go to the Fragment's own onRequestPermissionsResult.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public MWGenericPodcastsAdapter getAdapter() {
        return adapter;
    }
}

/*
 * Lists the episodes held by MWDownloadRepo, plays a tapped one from its saved position, and
 * offers deletion through the hosting activity's bottom sheet. The fragment registers with
 * DownloadManager in onCreate and unregisters in onDestroy. Once a view is bound, each download
 * event re-reads the repo into the adapter and recomputes the binding's has-content flag. A tap or
 * the "more" action sets selectedPodcast, which the sheet's first button then deletes. The sheet
 * and its texts belong to MWRadioActivity, so these callbacks need the fragment attached to that
 * activity.
 */
package com.valralor.therock.newmvvm.fragments.podcasts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwpodcastDownloadsBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWGenericPodcastsAdapter;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.network.MWDownloadRepo;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;
import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEventListener;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.player.OnDemandItem;

import org.jetbrains.annotations.NotNull;

public class MWPodcastDownloadsFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener, AIMDownloadEventListener {

    private FragmentMwpodcastDownloadsBinding binding;
    private MWGenericPodcastsAdapter adapter;
    private MWPodcastItem selectedPodcast;

    /**
     * Rationale strings sent to DownloadManager inside each delete request built by this fragment.
     */
    AIMPermissionsRationalText permissionRational = new AIMPermissionsRationalText("It won't download otherwise", "I'm sure", "Retry");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DLog.i("MEDIA_WORKS", "onCreate");

        // The adapter is created here rather than in onCreateView, so it exists before any view
        // and survives view recreation; download events that arrive earlier are still filtered by
        // the binding check in refreshDownloadItems.
        adapter = new MWGenericPodcastsAdapter(getActivity(), this);

        // Registered for the whole fragment lifetime and removed in onDestroy, so events can
        // arrive while no view is bound.
        DownloadManager.INSTANCE.addDownloadListener(this);
    }

    private MWBottomSheetView bottomSheet() {
        // getActivityCustom returns null when the fragment is detached, so calling this then
        // throws a NullPointerException.
        return getActivityCustom().getBottomSheetView();
    }

    private MWRadioActivity getActivityCustom() {
        return (MWRadioActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DLog.i("MEDIA_WORKS", "onCreateView");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwpodcast_downloads, container, false);
        binding.setFragment(this);
        // Hands this fragment to the activity for its bottom sheet; the onBottomSheet overrides
        // below then act on selectedPodcast.
        getActivityCustom().setFragmentForBottomSheet(this);
        rootView = binding.getRoot();

        MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvPodcastEpisodes, null);

        adapter.setPodcasts(MWDownloadRepo.getDownloads());
        // The flag is true only for a non-null, non-empty list; a null or empty result shows the
        // no-content state.
        binding.setHasContentReturned((MWDownloadRepo.getDownloads() != null && !MWDownloadRepo.getDownloads().isEmpty()));

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DLog.i("MEDIA_WORKS", "onViewCreated");

        // A null bundle means a fresh creation rather than a restore, so the screen is logged once
        // and not again after rotation.
        if (savedInstanceState == null)
            mwAnalyticsHelper.logScreenAnalytics("downloads");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a sheet opened for one episode from staying expanded once the fragment pauses.
        bottomSheet().collapse();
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
                // The app-wide current podcast is set before initOnDemand, which is expected to
                // fill currentOnDemand from the item built below.
                mwApp.currentPodcast = selectedPodcast;

                mwApp.initOnDemand(getSingleOnDemandItem());

                // If currentOnDemand is still null here, the NullPointerException is caught below
                // and nothing plays.
                OnDemandInfo onDemandInfo = mwApp.getOnDemandInfo(mwApp.currentOnDemand.id);
                // Resumes from the stored furthest position for this id: with info holding 300
                // playback starts at 300, and with no info it starts at 0.
                int startPosition = (onDemandInfo != null ? onDemandInfo.furthestPosition : 0);
                mwApp.startOnDemand(startPosition);

            } catch (Exception e) {
                // Failures are only logged; the episode stays selected in the binding.
                DLog.d("MEDIA_WORKS", "Exception with initOnDemand: " + e.toString());
            }
        }
    }

    private void refreshDownloadItems() {
        // binding is null until the first onCreateView, so events received before then are
        // ignored.
        if (binding == null || adapter == null)
            return;

        DLog.i("MEDIA_WORKS", "onChanged downloadedPodcasts " + MWDownloadRepo.getDownloads().size());
        adapter.setPodcasts(MWDownloadRepo.getDownloads());
        binding.setHasContentReturned((MWDownloadRepo.getDownloads() != null && !MWDownloadRepo.getDownloads().isEmpty()));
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
            getActivityCustom().setBottomSheetTitle(selectedPodcast.title);
            // Only deletion is offered, because every row here comes from the downloads repo.
            getActivityCustom().setBottomSheetButton1Text(getString(R.string.bottom_sheet_delete_episode));
            bottomSheet().expand();
        }
    }

    @Override
    public void onBottomSheetCancelClickListener() {
        DLog.i("MEDIA_WORKS", "onCancelClickListener");
        bottomSheet().collapse();
    }


    @Override
    public void onBottomSheetButton1ClickListener() {
        DLog.i("MEDIA_WORKS", "onBottomSheetButton1ClickListener");

        // The list is not changed here; it is rebuilt only when a download event reaches
        // downloadEventReceived.
        if (selectedPodcast != null)
            DownloadManager.INSTANCE.deleteDownload(new AIMDownloadRequest(null, permissionRational, selectedPodcast));
        bottomSheet().collapse();
    }


    private void refreshLayoutAfterDelete(MWPodcastItem podcastItem) {
        try {
            DLog.d("MEDIA_WORKS", "podcastItem.showId: " + podcastItem.showId);

            boolean removed = adapter.removeItem(podcastItem);

            binding.setHasContentReturned(!removed);

        } catch (Exception e) {
            DLog.i("MEDIA_WORKS", "error " + e.getMessage());
        }
        bottomSheet().collapse();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this instance.
        DownloadManager.INSTANCE.removeDownloadListener(this);
        super.onDestroy();
    }

    public MWGenericPodcastsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void downloadEventReceived(@NotNull AIMDownloadEvent aimDownloadEvent) {
        // Every event, whatever its type, triggers a full reload from the repo.
        refreshDownloadItems();
    }
}

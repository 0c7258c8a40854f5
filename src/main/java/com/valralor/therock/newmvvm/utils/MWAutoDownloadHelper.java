/*
 * A WorkManager worker that downloads new episodes of the user's subscribed shows. doWork switches
 * to the main thread to build the show and podcast view models and observe their LiveData forever,
 * then blocks the worker thread on a latch with a count of one. Loaded subscribed shows have their
 * episodes requested one show every five seconds; each episode batch triggers a new-episodes
 * request for its show, and the results collect in a set. Once the last show is answered,
 * startDownload requests one download per second and releases the latch after the last one.
 * onStopped removes the observers.
 */
package com.valralor.therock.newmvvm.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valralor.therock.MWApplication;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWDownloadHelper;
import com.valralor.therock.newmvvm.viewmodels.MWPodcastViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWViewModelFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public class MWAutoDownloadHelper extends Worker {

    /**
     * Both handlers are created inside observer callbacks that run on the main thread, so their
     * runnables run on the main looper.
     */
    private Handler apiRequestHandler, downloadRequestHandler;
    private Runnable apiRequestRunnable, downloadRequestRunnable;
    /**
     * apiRequestCounter is the index of the next show to request and equals the show count once
     * every show has been requested; downloadRequestCounter indexes the current download snapshot.
     */
    private int apiRequestCounter = 0, downloadRequestCounter = 0;
    /**
     * Gate for startDownload, reset to false whenever a new show list restarts the queue.
     */
    private boolean allPodcastsLoaded;
    private CountDownLatch workCompletedLatch;

    /**
     * A set, so an episode reported more than once is queued once, as decided by MWPodcastItem's
     * equals and hashCode.
     */
    private HashSet<MWPodcastItem> newEpisodes = new HashSet<>();
    private ArrayList<MWShowItem> subscribedShows = new ArrayList<>();

    private Observer<ArrayList<MWPodcastItem>> podcastsObserver;
    private Observer<ArrayList<MWPodcastItem>> newEpisodesObserver;
    private Observer<MWPodcastItem> downloadedPodcastObserver;
    private Observer<ArrayList<MWShowItem>> subscribedShowsObserver;

    private MWPodcastViewModel podcastViewModel;
    private MWShowViewModel showViewModel;
    private MWDownloadHelper mwDownloadHelper;
    private MWApplication mwApp;

    public MWAutoDownloadHelper(@NonNull Activity context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        DLog.i("MEDIA_WORKS", "MWAutoDownloadHelper");
        // This helper is passed into the podcast view model's repository, which handles the
        // download requests.
        mwDownloadHelper = new MWDownloadHelper(context);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        DLog.i("MEDIA_WORKS", "doWork");
        // Set before the main-thread post so that downloadSubscribedPodcasts can read the
        // settings.
        mwApp = MWApplication.getInstance();

        // Count of one, decremented at the end of the download sequence in startDownload.
        // Auto download off, no permission or no subscribed shows release it early.
        workCompletedLatch = new CountDownLatch(1);
        // LiveData is observed on the main thread only; this worker's thread waits below.
        new Handler(Looper.getMainLooper()).post(() -> {
            initPodcastViewModel();
            initShowViewModel();
            downloadSubscribedPodcasts();
        });

        try {
            // Block until the queued downloads have all been requested.
            DLog.d("MEDIA_WORKS", "setLatch");
            // Waits with no timeout; only a countDown from the setup checks, an empty show list or
            // the end of the download sequence releases it.
            workCompletedLatch.await();
        } catch (InterruptedException e) {
            DLog.d("MEDIA_WORKS", "InterruptedException with doWork: "+e);
        }

        DLog.d("MEDIA_WORKS", "Latch released. Finishing.");
        // Success is reported however many downloads were requested, including after an
        // interruption.
        return ListenableWorker.Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        DLog.i("MEDIA_WORKS", "onStopped");
        // LiveData observers must be removed on the main thread, which is why the removal is
        // posted there.
        new Handler(Looper.getMainLooper()).post(() -> {
        try {
            if (podcastViewModel != null) {
                if (podcastsObserver != null) podcastViewModel.podcasts.removeObserver(podcastsObserver);
                if (newEpisodesObserver != null) podcastViewModel.newEpisodes.removeObserver(newEpisodesObserver);
                if (downloadedPodcastObserver != null) podcastViewModel.downloadedPodcast.removeObserver(downloadedPodcastObserver);
            }
            if (showViewModel != null) {
                if (subscribedShowsObserver != null) showViewModel.subscribedShows.removeObserver(subscribedShowsObserver);
            }
        } catch (IllegalStateException e) {
            DLog.d("MEDIA_WORKS", "Exception with onStopped removeObserver "+e);
        }
        });
    }

    private void downloadSubscribedPodcasts() {
        // Auto download runs only when storage permission is granted, the settings exist, the
        // auto-download key is present and its value is true; in every other case the latch is
        // released below.
        if (isStoragePermissionGranted() && mwApp.settings != null && mwApp.settings.contains("app_settings_auto_download")) {
            if (mwApp.settings.getBoolean("app_settings_auto_download")) {
                DLog.i("MEDIA_WORKS", "Storage Permission Granted. download Subscribed Podcasts");
                // Loading runs on a background thread; the result arrives through
                // subscribedShowsObserver on the main thread. Exceptions thrown here are only
                // logged.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showViewModel.loadSubscribedShows();
                            DLog.d("MEDIA_WORKS", "System has allowed Auto download to start");
                        } catch (Exception e) {
                            DLog.d("MEDIA_WORKS", "downloadSubscribedPodcasts: "+e);
                        }
                    }
                }).start();
                // Returns without releasing the latch, so doWork keeps waiting until the download
                // sequence ends.
                return;
            }
        }
        workCompletedLatch.countDown();
    }

    private void initPodcastViewModel() {
        DLog.i("MEDIA_WORKS", "initPodcastViewModel");
        // The download-helper overload is used because this view model requests the downloads.
        MWViewModelFactory factory = Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance
                (getApplicationContext()),mwDownloadHelper);
        podcastViewModel = factory.create(MWPodcastViewModel.class);

        podcastsObserver = new Observer<ArrayList<MWPodcastItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWPodcastItem> podcastItems) {
                // The batch is matched to its show through the first item's showId, so an empty
                // batch cannot be matched; if it answers the last request, downloads start directly.
                // The flag is set once the matched show is the last in the list,
                // which lets the next new-episode result start the downloads.
                if (podcastItems != null && !podcastItems.isEmpty()) {
                    DLog.i("MEDIA_WORKS", "Total episodes for this show "+podcastItems.size());
                    if (subscribedShows != null) {
                        for (int x = 0; x < subscribedShows.size(); x++) {
                            MWShowItem show = subscribedShows.get(x);
                            // Show IDs are matched ignoring case; the loop does not break, so
                            // every matching show gets a new-episodes request.
                            if (show.showId.equalsIgnoreCase(podcastItems.get(0).showId)) {
                                DLog.i("MEDIA_WORKS", "subscribedShows list index " + x);
                                RepositoryReqResModels.MWPodcastsRequest request =
                                        new RepositoryReqResModels.MWPodcastsRequest(show.showId,
                                                show.subscriptionDate,false);
                                podcastViewModel.loadNewEpisodesBySubscribedShowId(request);
                                // Example: with three shows, only a batch matching index 2 sets
                                // the flag, so the next new-episodes result starts the downloads.
                                if (x == subscribedShows.size() - 1) {
                                    allPodcastsLoaded = true;
                                }
                            }
                        }
                    }
                } else if (subscribedShows != null && apiRequestCounter == subscribedShows.size()) {
                    allPodcastsLoaded = true;
                    startDownload();
                }
            }
        };

        newEpisodesObserver = new Observer<ArrayList<MWPodcastItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWPodcastItem> podcastItems) {
                if (podcastItems != null) {
                    DLog.i("MEDIA_WORKS", "New episodes for this show "+podcastItems.size());
                    // Results for earlier shows only collect here, since startDownload does
                    // nothing until the flag is set. Each result after that restarts the download
                    // sequence with a fresh snapshot.
                    newEpisodes.addAll(podcastItems);
                    startDownload();
                } else {
                    DLog.d("MEDIA_WORKS", "newEpisodesItems == null");
                }
            }
        };

        downloadedPodcastObserver = new Observer<MWPodcastItem>() {
            @Override
            public void onChanged(@Nullable MWPodcastItem podcastItem) {
                if (podcastItem != null) {
                    // Only logs; completion of the work does not depend on these results.
                    DLog.i("MEDIA_WORKS", "downloaded: "+podcastItem.title);
                }
            }
        };

        // observeForever must be called on the main thread, hence the post in doWork. These
        // observers stay registered until onStopped removes them.
        podcastViewModel.podcasts.observeForever(podcastsObserver);
        podcastViewModel.newEpisodes.observeForever(newEpisodesObserver);
        podcastViewModel.downloadedPodcast.observeForever(downloadedPodcastObserver);
    }

    private void initShowViewModel() {
        DLog.i("MEDIA_WORKS", "initShowViewModel");
        MWViewModelFactory factory = Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance
                (getApplicationContext()));
        showViewModel = factory.create(MWShowViewModel.class);

        subscribedShowsObserver = new Observer<ArrayList<MWShowItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWShowItem> showItems) {
                if (showItems != null) {
                    DLog.i("MEDIA_WORKS", "onChanged subscribedShows.size() "+showItems.size());
                    // Each new emission replaces the list and restarts the request queue from the
                    // first show.
                    subscribedShows = showItems;
                    // An empty list releases the latch; the queue below still starts, but its
                    // first run stops immediately because 0 is not less than 0.
                    if (showItems.isEmpty()) workCompletedLatch.countDown();

                    // Load the episodes of the subscribed shows one show at a time.
                    queuePodcastEpisodesLoading();
                } else {
                    DLog.d("MEDIA_WORKS", "subscribedShows == null");
                }
            }
        };
        showViewModel.subscribedShows.observeForever(subscribedShowsObserver);
    }

    private void queuePodcastEpisodesLoading() {
        // Cancels any earlier queue and resets the counter and flag, so a changed show list starts
        // over.
        if (apiRequestHandler != null) apiRequestHandler.removeCallbacks(apiRequestRunnable);
        apiRequestCounter = 0; allPodcastsLoaded = false;
        apiRequestHandler = new Handler();
        apiRequestRunnable = new Runnable() {
            public void run() {
                // Example: with three shows, runs at 5 s, 10 s and 15 s request indices 0, 1 and
                // 2; the counter reaches 3, and the run at 20 s stops the queue.
                if (apiRequestCounter>=0 && apiRequestCounter<subscribedShows.size()) {
                    MWShowItem show = subscribedShows.get(apiRequestCounter);
                    apiRequestCounter++;
                    DLog.d("MEDIA_WORKS", "subscribed title: "+show.title);
                    RepositoryReqResModels.MWPodcastsRequest request =
                            new RepositoryReqResModels.MWPodcastsRequest(show.showId,true);
                    podcastViewModel.loadPodcastsWithShowId(request);
                    apiRequestHandler.postDelayed(this,5000);
                } else {
                    DLog.d("MEDIA_WORKS", "Stopping apiRequestRunnable");
                    apiRequestHandler.removeCallbacks(apiRequestRunnable);
                }
            }
        };
        // The first request also waits five seconds, and each later request is five seconds after
        // the previous one.
        apiRequestHandler.postDelayed(apiRequestRunnable,5000);
    }

    private void startDownload() {
        DLog.i("MEDIA_WORKS", "try to startDownload allPodcastsLoaded? "+allPodcastsLoaded);

        // Only start once the episodes of the last subscribed show have been requested.
        if (allPodcastsLoaded) {
            DLog.d("MEDIA_WORKS", "Number of total new episodes: "+newEpisodes.size());
            DLog.i("MEDIA_WORKS", "starting");

            // Snapshot of the collected new episodes.
            final ArrayList<MWPodcastItem> nonDuplicateList = new ArrayList<>(newEpisodes);
            downloadRequestCounter = 0;
            // A sequence that is still running is cancelled before the new one starts; it never
            // reaches its countDown, which leaves the release to the new sequence.
            if (downloadRequestHandler != null) downloadRequestHandler.removeCallbacks(downloadRequestRunnable);
            downloadRequestHandler = new Handler();
            // Requests one download per second.
            downloadRequestRunnable = new Runnable() {
                public void run() {
                    if (downloadRequestCounter>=0 && downloadRequestCounter<nonDuplicateList.size()) {
                        MWPodcastItem podcast = nonDuplicateList.get(downloadRequestCounter);
                        downloadRequestCounter++;
                        newEpisodes.remove(podcast);
                        // Already-downloaded episodes are skipped but still use a one-second slot.
                        if (!podcast.downloaded) {
                            podcastViewModel.downloadPodcast(new RepositoryReqResModels.
                                    MWPodcastDownloadRequest(podcast, false));
                        }
                        downloadRequestHandler.postDelayed(this,1000);
                    } else {
                        DLog.d("MEDIA_WORKS", "Stopping downloadRequestRunnable");
                        downloadRequestHandler.removeCallbacks(downloadRequestRunnable);
                        // Example: with four episodes, requests go out at 1 to 4 s; at 5 s the
                        // counter equals 4 and the latch is released. An empty snapshot releases
                        // it at 1 s.
                        if (downloadRequestCounter == nonDuplicateList.size()) {
                            workCompletedLatch.countDown();
                        }
                    }
                }
            };
            downloadRequestHandler.postDelayed(downloadRequestRunnable,1000);
        }
    }

    private boolean isStoragePermissionGranted() {
        DLog.i("MEDIA_WORKS", "isStoragePermissionGranted");

        // Without storage permission the podcasts are not downloaded.
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}

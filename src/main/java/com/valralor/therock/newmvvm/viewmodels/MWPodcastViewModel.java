/*
 * Turns podcast actions from the UI into repository calls and exposes their results as LiveData.
 * Each public method posts a request into a private MutableLiveData. A map on that request calls
 * the repository and yields a response object, and switchMap fields then mirror the feed, item or
 * error LiveData held inside that response. Repository calls in these chains run only while some
 * derived LiveData is observed.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;

import java.util.ArrayList;

public class MWPodcastViewModel extends ViewModel {

    /**
     * Read only inside the map lambdas, which run after a request is posted, so the constructor
     * has already assigned it even though the field initializers mention it earlier.
     */
    private MWAppRepository repository;

    //Get Podcasts with showId request and response
    private MutableLiveData<RepositoryReqResModels.MWPodcastsRequest> podcastsRequest = new MutableLiveData<>();
    /**
     * The map runs once per request value on the main thread, even though both podcasts and
     * networkErrors observe it, so each request makes one repository call.
     */
    private LiveData<RepositoryReqResModels.MWPodcastsResponse> podcastsResponse = Transformations
            .map(podcastsRequest, req -> repository.getPodcastsWithShowId(req));

    /**
     * switchMap drops the feed of the previous response when a new one arrives, so a slower older
     * request cannot overwrite the list for a newer show.
     */
    public LiveData<ArrayList<MWPodcastItem>> podcasts = Transformations.switchMap(podcastsResponse,
            response -> response._podcastFeed);
    public LiveData<String> networkErrors =  Transformations.switchMap(podcastsResponse,
            response -> response._networkErrors);

    //Get Downloaded Podcasts request and response
    private MutableLiveData<RepositoryReqResModels.MWPodcastsRequest> loadDownloadedPodcastsRequest = new MutableLiveData<>();
    /**
     * The request value is ignored; loadDownloadedPodcasts posts null, which still counts as a
     * change and triggers the repository read.
     */
    private LiveData<RepositoryReqResModels.MWPodcastsResponse> downloadedPodcastsResponse = Transformations
            .map(loadDownloadedPodcastsRequest, req -> repository.getAllDownloadedPodcasts());

    public LiveData<ArrayList<MWPodcastItem>> downloadedPodcasts = Transformations.switchMap(downloadedPodcastsResponse,
            response -> response._podcastFeed);
    public LiveData<String> downloadedPodcastsDbReadErrors =  Transformations.switchMap(downloadedPodcastsResponse,
            response -> response._networkErrors);

    //Get New Episodes from Subscribed Show Id request and response
    private MutableLiveData<RepositoryReqResModels.MWPodcastsRequest> newEpisodesPodcastsRequest = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWPodcastsResponse> newEpisodesResponse = Transformations
            .map(newEpisodesPodcastsRequest, req -> repository.getNewEpisodesFromSubscribedShowId(req));

    public LiveData<ArrayList<MWPodcastItem>> newEpisodes = Transformations.switchMap(newEpisodesResponse,
            response -> response._podcastFeed);

    //Download podcast request and response
    private MutableLiveData<RepositoryReqResModels.MWPodcastDownloadRequest> downloadPodcastRequest = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWPodcastDownloadResponse> downloadPodcastResponse = Transformations
            .map(downloadPodcastRequest, req -> repository.downloadPodcast(req));

    public LiveData<MWPodcastItem> downloadedPodcast = Transformations.switchMap(downloadPodcastResponse,
            response -> response._downloadedPodcast);

    /**
     * This error stream emits the MWPodcastItem whose download failed rather than a String
     * message.
     */
    public LiveData<MWPodcastItem> downloadError = Transformations.switchMap(downloadPodcastResponse,
            response -> response._downloadError);

    //Delete Podcast request and response
    private MutableLiveData<MWPodcastItem> deletePodcastRequest = new MutableLiveData<>();
    /**
     * Deletion reuses the download response type: its _downloadedPodcast field feeds
     * deletedPodcast and its _downloadError field feeds deletePodcastError.
     */
    private LiveData<RepositoryReqResModels.MWPodcastDownloadResponse> deletePodcastResponse = Transformations
            .map(deletePodcastRequest, req -> repository.deletePodcast(req));

    public LiveData<MWPodcastItem> deletedPodcast = Transformations.switchMap(deletePodcastResponse,
            response -> response._downloadedPodcast);

    public LiveData<MWPodcastItem> deletePodcastError = Transformations.switchMap(deletePodcastResponse,
            response -> response._downloadError);

    //Delete All Downloaded Podcasts request and response
    private MutableLiveData<ArrayList<MWPodcastItem>> deleteAllPodcastsRequest = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWPodcastsDeleteAllResponse> deleteAllPodcastsResponse = Transformations
            .map(deleteAllPodcastsRequest, req -> repository.deleteAllPodcastsInDb(req));

    public LiveData<Boolean> isDeleteAllSuccessful = Transformations.switchMap(deleteAllPodcastsResponse,
            response -> response._deleteAllSuccess);

    public LiveData<String> deleteAllErrors = Transformations.switchMap(deleteAllPodcastsResponse,
            response -> response._deleteAllError);

    public MWPodcastViewModel(MWAppRepository repository) {
        this.repository = repository;
    }

    public void loadPodcastsWithShowId (RepositoryReqResModels.MWPodcastsRequest request) {
        // postValue can be called from any thread; if several requests are posted before the main
        // thread handles them, only the last reaches the map.
        podcastsRequest.postValue(request);
    }

    public void loadNewEpisodesBySubscribedShowId (RepositoryReqResModels.MWPodcastsRequest request) {
        newEpisodesPodcastsRequest.postValue(request);
    }

    public void loadDownloadedPodcasts() {
        loadDownloadedPodcastsRequest.postValue(null);
    }

    public void downloadPodcast (RepositoryReqResModels.MWPodcastDownloadRequest request){
        downloadPodcastRequest.postValue(request);
    }

    public void markAsDownloaded (MWPodcastItem podcast) {
        // Calls the repository directly on the caller's thread and returns no LiveData, so callers
        // get no confirmation or error from this view model.
        repository.updatePodcastInDb(podcast);
    }

    public void deleteDownloadedPodcast (MWPodcastItem podcast) {
        deletePodcastRequest.postValue(podcast);
    }

    public void deleteAllDownloadedPodcasts (ArrayList<MWPodcastItem> podcasts) {
         deleteAllPodcastsRequest.postValue(podcasts);
    }

}

/*
 * Drives the on-air screen from two sources: one API call whose response carries an integer
 * LiveData, and three independent database reads for the on-air item, the current track and the
 * recently played list. Each read has its own MutableLiveData request feeding a lazy
 * Transformations.map to the repository, followed by a switchMap onto the LiveData in the
 * response. The three database methods take the same request type but post to separate streams, so
 * calling one refreshes only its own output. No error stream is exposed by this class.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;

import java.util.ArrayList;

public class MWOnAirViewModel extends ViewModel {

    private MWAppRepository repository;

    public MWOnAirViewModel(MWAppRepository repo) {
        repository = repo;
    }


    /**
     * Requests for the API fetch; posting here does nothing visible until
     * randomIntegerToSignifySuccess is observed, because map and switchMap only subscribe upstream
     * while they have an observer.
     */
    private MutableLiveData<RepositoryReqResModels.MWOnAirApiRequest> onAirApiRequest = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger> onAirApiResponse = Transformations.map(onAirApiRequest, new Function<RepositoryReqResModels.MWOnAirApiRequest, RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger>() {
        @Override
        public RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger apply(RepositoryReqResModels.MWOnAirApiRequest input) {
            return repository.getOnAirFromApi(input);
        }
    });

    /**
     * Follows the integer LiveData inside the latest API response; each new request swaps in a new
     * one, so values from an earlier call stop arriving.
     */
    public LiveData<Integer> randomIntegerToSignifySuccess = Transformations.switchMap(onAirApiResponse, new Function<RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger, LiveData<Integer>>() {
        @Override
        public LiveData<Integer> apply(RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger input) {
            return input._integerToSignifyApiSuccess;
        }
    });

    public void getOnAirFromApi(RepositoryReqResModels.MWOnAirApiRequest request) {
        onAirApiRequest.postValue(request);
    }

    /**
     * Three request holders of one type rather than one shared holder, so a now-playing refresh
     * does not also rerun the on-air and recently-played queries.
     */
    private MutableLiveData<RepositoryReqResModels.MWOnAirFeedDatabaseRequest> onAirDatabaseRequest = new MutableLiveData<>();

    private MutableLiveData<RepositoryReqResModels.MWOnAirFeedDatabaseRequest> nowPlayingDatabaseRequest = new MutableLiveData<>();

    private MutableLiveData<RepositoryReqResModels.MWOnAirFeedDatabaseRequest> recentlyPlayedDatabaseRequest = new MutableLiveData<>();

    /**
     * The repository is called on the main thread, because map applies its function there.
     */
    private LiveData<RepositoryReqResModels.MWOnAirDatabaseResponse> onAirDatabaseResponse = Transformations.map(onAirDatabaseRequest, new Function<RepositoryReqResModels.MWOnAirFeedDatabaseRequest, RepositoryReqResModels.MWOnAirDatabaseResponse>() {
        @Override
        public RepositoryReqResModels.MWOnAirDatabaseResponse apply(RepositoryReqResModels.MWOnAirFeedDatabaseRequest input) {
            return repository.getOnAirFromDb(input);
        }
    });

    private LiveData<RepositoryReqResModels.MWNowPlayingDatabaseResponse> nowPlayingDatabaseResponse = Transformations.map(nowPlayingDatabaseRequest, new Function<RepositoryReqResModels.MWOnAirFeedDatabaseRequest, RepositoryReqResModels.MWNowPlayingDatabaseResponse>() {
        @Override
        public RepositoryReqResModels.MWNowPlayingDatabaseResponse apply(RepositoryReqResModels.MWOnAirFeedDatabaseRequest input) {
            return repository.getNowPlayingFromDb(input);
        }
    });

    private LiveData<RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse> recentlyPlayedDatabaseResponse = Transformations.map(recentlyPlayedDatabaseRequest, new Function<RepositoryReqResModels.MWOnAirFeedDatabaseRequest, RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse>() {
        @Override
        public RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse apply(RepositoryReqResModels.MWOnAirFeedDatabaseRequest input) {
            return repository.getRecentlyPlayedFromDatabase(input);
        }
    });

    /**
     * switchMap calls the function once per new response and then re-emits whatever the response's
     * LiveData emits, so later values from that LiveData reach observers without another request.
     */
    public LiveData<MWNowPlayingItem> nowPlayingItem = Transformations.switchMap(nowPlayingDatabaseResponse, new Function<RepositoryReqResModels.MWNowPlayingDatabaseResponse, LiveData<MWNowPlayingItem>>() {
        @Override
        public LiveData<MWNowPlayingItem> apply(RepositoryReqResModels.MWNowPlayingDatabaseResponse input) {
            return input._nowPlayingItem;
        }
    });

    public LiveData<MWOnAirItem> onAirItem = Transformations.switchMap(onAirDatabaseResponse, new Function<RepositoryReqResModels.MWOnAirDatabaseResponse, LiveData<MWOnAirItem>>() {
        @Override
        public LiveData<MWOnAirItem> apply(RepositoryReqResModels.MWOnAirDatabaseResponse input) {
            return input._onAirItem;
        }
    });

    public LiveData<ArrayList<MWNowPlayingItem>> recentlyPlayed = Transformations.switchMap(recentlyPlayedDatabaseResponse, new Function<RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse, LiveData<ArrayList<MWNowPlayingItem>>>() {
        @Override
        public LiveData<ArrayList<MWNowPlayingItem>> apply(RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse input) {
            return input._recentlyPlayed;
        }
    });

    /**
     * Posting from any thread is allowed; only the most recent request posted before the main
     * thread handles it is used.
     */
    public void getOnAirFromDatabase(RepositoryReqResModels.MWOnAirFeedDatabaseRequest request) {
        onAirDatabaseRequest.postValue(request);
    }

    public void getNowPlayingFromDatabase(RepositoryReqResModels.MWOnAirFeedDatabaseRequest request) {
        nowPlayingDatabaseRequest.postValue(request);
    }

    public void getRecentlyPlayedFromDatabase(RepositoryReqResModels.MWOnAirFeedDatabaseRequest request) {
        recentlyPlayedDatabaseRequest.postValue(request);
    }
}

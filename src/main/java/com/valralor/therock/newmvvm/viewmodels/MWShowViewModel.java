/*
 * Exposes show lists, search results, subscription state and per-request errors to the UI as
 * LiveData chains over MWAppRepository. Each chain starts with a private MutableLiveData that a
 * public load or subscribe method posts to. Transformations.map turns each posted value into one
 * repository call. Transformations.switchMap then exposes the LiveData fields of the response that
 * call returns. Some methods instead call the repository or FirebaseDatabaseManager directly on
 * the caller's thread and return at once.
 */
package com.valralor.therock.newmvvm.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MWShowViewModel extends ViewModel {

    //Repository data fields
    private MWAppRepository repository;

    //Get shows from API
    private MutableLiveData<RepositoryReqResModels.MWShowsRequest> showsRequestLiveData =
        new MutableLiveData<>();
    /**
     * Transformations.map runs this on the main thread, once per delivered request and only while
     * a derived stream is observed; showsFromApi and networkErrors both observe this one response,
     * so watching both still costs one repository call per request.
     */
    private LiveData<RepositoryReqResModels.MWShowsResponse> showsResponseLiveData =
        Transformations.map(showsRequestLiveData, new Function<RepositoryReqResModels.MWShowsRequest,
            RepositoryReqResModels.MWShowsResponse>() {
        @Override
        public RepositoryReqResModels.MWShowsResponse apply(RepositoryReqResModels.MWShowsRequest input) {
            return repository.getShowsAndPodcastsFromApi(input);
        }
    });
    /**
     * switchMap follows the _showFeed of the newest response and detaches from the previous one,
     * so results belonging to an earlier request stop reaching observers once a new request is
     * posted.
     */
    public LiveData<ArrayList<MWShowItem>> showsFromApi =
        Transformations.switchMap(showsResponseLiveData, new Function<RepositoryReqResModels.MWShowsResponse,
            LiveData<ArrayList<MWShowItem>>>() {
        @Override
        public LiveData<ArrayList<MWShowItem>> apply(RepositoryReqResModels.MWShowsResponse input) {
            return input._showFeed;
        }
    });
    public LiveData<String> networkErrors =
        Transformations.switchMap(showsResponseLiveData, new Function<RepositoryReqResModels.MWShowsResponse,
            LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWShowsResponse input) {
            return input._networkErrors;
        }
    });

    //Get shows from database
    private MutableLiveData<Integer> showsDatabaseRequestLiveData = new MutableLiveData<>();
    /**
     * The Integer input is never read; only the fact that a value was posted makes the repository
     * reload shows from the database.
     */
    private LiveData<RepositoryReqResModels.MWShowsResponse> showsDatabaseResponseLiveData =
        Transformations.map(showsDatabaseRequestLiveData, new Function<Integer, RepositoryReqResModels.MWShowsResponse>() {
        @Override
        public RepositoryReqResModels.MWShowsResponse apply(Integer input) {
            return repository.getShowsAndPodcastsFromDatabase();
        }
    });
    public LiveData<ArrayList<MWShowItem>> showsFromDatabase =
        Transformations.switchMap(showsDatabaseResponseLiveData, new Function<RepositoryReqResModels.MWShowsResponse,
            LiveData<ArrayList<MWShowItem>>>() {
        @Override
        public LiveData<ArrayList<MWShowItem>> apply(RepositoryReqResModels.MWShowsResponse input) {
            return input._showFeed;
        }
    });
    public LiveData<String> showsFromDatabaseErrors =
        Transformations.switchMap(showsDatabaseResponseLiveData, new Function<RepositoryReqResModels.MWShowsResponse,
            LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWShowsResponse input) {
            return input._networkErrors;
        }
    });

    //Get shows filtered by string query
    private MutableLiveData<String> filteredShowsRequestLiveData = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWShowsResponse> filteredShowsResponseLiveData =
            Transformations.map(filteredShowsRequestLiveData, new Function<String, RepositoryReqResModels.MWShowsResponse>() {
                @Override
                public RepositoryReqResModels.MWShowsResponse apply(String input) {
                    return repository.getShowsByName(input);
                }
            });
    /**
     * Search results expose only the feed; no error stream is derived for the query path.
     */
    public LiveData<ArrayList<MWShowItem>> filteredShows =
            Transformations.switchMap(filteredShowsResponseLiveData, new Function<RepositoryReqResModels.MWShowsResponse,
                    LiveData<ArrayList<MWShowItem>>>() {
                @Override
                public LiveData<ArrayList<MWShowItem>> apply(RepositoryReqResModels.MWShowsResponse input) {
                    return input._showFeed;
                }
            });

    //Get subscribed shows
    private MutableLiveData<Void> subscribedShowsRequest = new MutableLiveData<>();
    /**
     * Triggered by posting null; the Void input carries nothing and the mapping ignores it.
     */
    private LiveData<RepositoryReqResModels.MWShowsResponse> subscribedShowsResponse =
        Transformations.map(subscribedShowsRequest, new Function<Void, RepositoryReqResModels.MWShowsResponse>() {
        @Override
        public RepositoryReqResModels.MWShowsResponse apply(Void input) {
            return repository.getSubscribedShows();
        }
    });
    public LiveData<ArrayList<MWShowItem>> subscribedShows =
        Transformations.switchMap(subscribedShowsResponse, new Function<RepositoryReqResModels.MWShowsResponse,
            LiveData<ArrayList<MWShowItem>>>() {
        @Override
        public LiveData<ArrayList<MWShowItem>> apply(RepositoryReqResModels.MWShowsResponse input) {
            return input._showFeed;
        }
    });
    public LiveData<String> subscribedShowErrors =
        Transformations.switchMap(subscribedShowsResponse, new Function<RepositoryReqResModels.MWShowsResponse,
            LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWShowsResponse input) {
            return input._networkErrors;
        }
    });

    //Subscribe to shows
    private MutableLiveData<HashMap<String, Long>> subscribeToShowsRequest = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWSubsAddedResponse> subscribeToShowsResponse =
        Transformations.map(subscribeToShowsRequest, new Function<HashMap<String, Long>,
            RepositoryReqResModels.MWSubsAddedResponse>() {
        @Override
        public RepositoryReqResModels.MWSubsAddedResponse apply(HashMap<String, Long> input) {
            return repository.subscribeOrUnsubscribeMultipleShows(input);
        }
    });
    /**
     * Mirrors _showsSubbed of the most recent batch response; a pending batch stream is dropped
     * when a newer batch is posted.
     */
    public LiveData<Boolean> subscribeFinished =
        Transformations.switchMap(subscribeToShowsResponse, new Function<RepositoryReqResModels.MWSubsAddedResponse,
            LiveData<Boolean>>() {
        @Override
        public LiveData<Boolean> apply(RepositoryReqResModels.MWSubsAddedResponse input) {
            return input._showsSubbed;
        }
    });

    public MWShowViewModel(@NonNull MWAppRepository repository) {
        this.repository = repository;
    }

    /**
     * postValue hands the request to the main thread, so several calls made before it runs
     * collapse to the last request; the repository is reached only once showsFromApi or
     * networkErrors has an active observer.
     */
    public void loadAllShowsFromApi(RepositoryReqResModels.MWShowsRequest request) {
        showsRequestLiveData.postValue(request);
    }

    public void loadAllShowsFromDatabase() {
        // A fresh random Integer is posted purely as a trigger; its value plays no part in the
        // lookup.
        showsDatabaseRequestLiveData.postValue(new Random().nextInt());
    }

    /**
     * Unlike the load methods, this and loadSubscribedShowIdsFromDatabase call the repository
     * synchronously on the caller's thread and return its result directly instead of through
     * LiveData.
     */
    public MWShowItem getShowById(String showId) {
        return repository.getShowItemById(showId);
    }

    public ArrayList<String> loadSubscribedShowIdsFromDatabase() {
        return repository.getSubscribedShowIds();
    }

    public void loadSubscribedShows() {
        subscribedShowsRequest.postValue(null);
    }

    /**
     * Updates the repository first, then FirebaseDatabaseManager with the same showId and flag;
     * the timestamp goes only to the repository, and no request LiveData is posted here, so
     * subscribedShows is refreshed only by a later loadSubscribedShows call.
     */
    public void subscribeOrUnsubscribeShow(Context mContext, String showId, boolean isSubscribe, long timestamp) {
        repository.subscribeOrUnsubscribeSingleShow(showId,isSubscribe,timestamp);
        FirebaseDatabaseManager.getInstance().subscribeOrUnsubscribe(mContext,showId,isSubscribe);
    }

    /**
     * The map is handed unchanged to the repository's batch call once subscribeFinished is
     * observed; if this is called twice before the main thread runs, only the second map is
     * processed.
     */
    public void subscribeMultipleShows(HashMap<String, Long> showStringIds) {
        DLog.i("MEDIA_WORKS","subscribeMultipleShows");
        subscribeToShowsRequest.postValue(showStringIds);
    }

    public void removeAllSubscribedShows() {
        repository.removeSubscribedShows();
    }

    public void loadShowsByQuery(String query) {
        filteredShowsRequestLiveData.postValue(query);
    }

}

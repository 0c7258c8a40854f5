/*
 * Runs a text search through the repository and splits one response into per-category LiveData.
 * getSearchFromApi posts a request, a map calls the repository once per request, and each public
 * field switchMaps to one list inside that response: stations, shows, videos, articles,
 * competitions, or the error text.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWArticleItem;
import com.valralor.therock.newmvvm.models.MWCompetitionItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.MWVideoItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;

import java.util.ArrayList;

//Search View Model responsible for handling search text requests
public class MWSearchViewModel extends ViewModel {
    private MWAppRepository repository;

    //Search from Api Request and Response
    private MutableLiveData<RepositoryReqResModels.MWSearchRequest> searchApiRequest = new MutableLiveData<>();
    /**
     * One repository call serves all six derived streams, because they share this single mapped
     * source rather than each mapping the request.
     */
    private LiveData<RepositoryReqResModels.MWSearchResponse> searchApiResponse = Transformations
            .map(searchApiRequest, request -> repository.getSearchResultsFromApi(request));

    /**
     * When a newer search response arrives, switchMap detaches from the older response's list, so
     * stale results stop reaching observers.
     */
    public LiveData<ArrayList<MWStationItem>> searchStationResults = Transformations.switchMap(searchApiResponse,
            response -> response._stationSearchResults);

    public LiveData<ArrayList<MWShowItem>> searchShowResults =  Transformations.switchMap(searchApiResponse,
            response -> response._showSearchResults);

    public LiveData<ArrayList<MWVideoItem>> searchVideosResults =  Transformations.switchMap(searchApiResponse,
            response -> response._videoSearchResults);

    public LiveData<ArrayList<MWArticleItem>> searchArticlesResults =  Transformations.switchMap(searchApiResponse,
            response -> response._articlesSearchResults);

    public LiveData<ArrayList<MWCompetitionItem>> searchCompetitionsResults =  Transformations.switchMap(searchApiResponse,
            response -> response._competitionsSearchResults);

    public LiveData<String> networkErrors =  Transformations.switchMap(searchApiResponse,
            response -> response._networkErrors);

    public MWSearchViewModel(@NonNull MWAppRepository repository) {
        this.repository = repository;
    }

    public void getSearchFromApi (RepositoryReqResModels.MWSearchRequest req) {
        // postValue allows calls from background threads; successive searches posted before the
        // main thread runs collapse to the last one.
        searchApiRequest.postValue(req);
    }

}

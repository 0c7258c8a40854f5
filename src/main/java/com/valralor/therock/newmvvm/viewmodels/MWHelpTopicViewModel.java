/*
 * Fetches help topics for a request and publishes the resulting list and network error text.
 * loadTopics logs and posts the request, and a lazy map passes it to the repository. Two
 * switchMaps then follow the list and error LiveData carried in the response, dropping those of
 * any earlier response.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;

public class MWHelpTopicViewModel extends ViewModel {

    private MWAppRepository repository;

    /**
     * The repository must be non-null, since every mapping function dereferences it when a posted
     * request reaches an observed stream.
     */
    public MWHelpTopicViewModel(@NonNull MWAppRepository repo) {
        repository = repo;
    }

    private MutableLiveData<RepositoryReqResModels.MWHelpTopicRequest> helpTopicRequestLiveData = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWHelpTopicResponse>helpTopicResponseLiveData =Transformations.map(helpTopicRequestLiveData, new Function<RepositoryReqResModels.MWHelpTopicRequest, RepositoryReqResModels.MWHelpTopicResponse>() {
        @Override
        public RepositoryReqResModels.MWHelpTopicResponse apply(RepositoryReqResModels.MWHelpTopicRequest input) {
            return repository.getHelpTopics(input);
        }
    });

    /**
     * If the response carries a null list LiveData, switchMap stops following the previous one and
     * the stream keeps its last value.
     */
    public LiveData<ArrayList<MWHelpTopicItem>> topics = Transformations.switchMap(helpTopicResponseLiveData, new Function<RepositoryReqResModels.MWHelpTopicResponse, LiveData<ArrayList<MWHelpTopicItem>>>() {
        @Override
        public LiveData<ArrayList<MWHelpTopicItem>> apply(RepositoryReqResModels.MWHelpTopicResponse input) {
            return input._helpTopicFeed;
        }
    });

    public LiveData<String> networkErrors = Transformations.switchMap(helpTopicResponseLiveData, new Function<RepositoryReqResModels.MWHelpTopicResponse, LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWHelpTopicResponse input) {
            return input._networkErrors;
        }
    });

    /**
     * The post is asynchronous, so the log line runs before the repository is asked for topics.
     */
    public void loadTopics(RepositoryReqResModels.MWHelpTopicRequest request) {
        DLog.i("MEDIA_WORKS", "loadTopics");
        helpTopicRequestLiveData.postValue(request);
    }
}

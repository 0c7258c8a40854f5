/*
 * Loads channel content through the repository and exposes the content and any network error as
 * LiveData. A request posted by getChannelContentFromApi is mapped once to a repository response.
 * Both public streams then switch to the matching LiveData inside that response, so each new
 * request replaces the sources they follow.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;

public class MWChannelViewModel extends ViewModel {

    private MWAppRepository repository;

    public MWChannelViewModel(MWAppRepository repo) {
        repository = repo;
    }

    private MutableLiveData<RepositoryReqResModels.MWChannelContentApiRequest> contentApiRequest = new MutableLiveData<>();
    /**
     * The map is lazy: the repository call waits until channelContent or networkErrors has an
     * active observer, then uses the latest posted request.
     */
    private LiveData<RepositoryReqResModels.MWChannelContentApiResponse>contentApiResponse = Transformations.map(contentApiRequest, new Function<RepositoryReqResModels.MWChannelContentApiRequest, RepositoryReqResModels.MWChannelContentApiResponse>() {
        @Override
        public RepositoryReqResModels.MWChannelContentApiResponse apply(RepositoryReqResModels.MWChannelContentApiRequest input) {
            return repository.getChannelContentFromApi(input);
        }
    });

    public LiveData<MWChannelContentItem> channelContent = Transformations.switchMap(contentApiResponse, new Function<RepositoryReqResModels.MWChannelContentApiResponse, LiveData<MWChannelContentItem>>() {
        @Override
        public LiveData<MWChannelContentItem> apply(RepositoryReqResModels.MWChannelContentApiResponse input) {
            return input._channelContent;
        }
    });

    public void getChannelContentFromApi(RepositoryReqResModels.MWChannelContentApiRequest request) {
        contentApiRequest.postValue(request);
    }

    /**
     * Declared after the request method but built from the same mapped response as channelContent,
     * so it adds no second repository call.
     */
    public LiveData<String> networkErrors = Transformations.switchMap(contentApiResponse, new Function<RepositoryReqResModels.MWChannelContentApiResponse, LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWChannelContentApiResponse input) {
            return input._networkErrors;
        }
    });
}

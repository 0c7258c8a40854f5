/*
 * Turns advert feed requests into observable adverts and error messages, and separately reloads a
 * single image advert from the repository on demand. Each request is posted into a
 * MutableLiveData, and Transformations.map hands it to the repository once. switchMap then follows
 * the LiveData fields inside the returned response. The advert and error streams share one mapped
 * response, so one posted request causes one repository call however many of them are observed.
 * Nothing runs until an observer is attached to a public stream.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWAdvertItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;

public class MWAdvertsViewModel extends ViewModel {

    /**
     * Read only when a mapping function runs, which happens after the constructor has assigned it,
     * even though the field initializers below build the chains first.
     */
    MWAppRepository repository;

    public MWAdvertsViewModel(MWAppRepository repo) {
        this.repository = repo;
    }

    private MutableLiveData<RepositoryReqResModels.MWAdvertsFeedRequest> advertsFeedRequestLiveData = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWAdvertsFeedResponse>advertsFeedResponseLiveData = Transformations.map(advertsFeedRequestLiveData, new Function<RepositoryReqResModels.MWAdvertsFeedRequest, RepositoryReqResModels.MWAdvertsFeedResponse>() {
        @Override
        public RepositoryReqResModels.MWAdvertsFeedResponse apply(RepositoryReqResModels.MWAdvertsFeedRequest input) {
            return repository.getAdvertsFeedFromApi(input);
        }
    });

    public LiveData<MWAdvertItem> adverts = Transformations.switchMap(advertsFeedResponseLiveData, new Function<RepositoryReqResModels.MWAdvertsFeedResponse, LiveData<MWAdvertItem>>() {
        @Override
        public LiveData<MWAdvertItem> apply(RepositoryReqResModels.MWAdvertsFeedResponse input) {
            return input._sponsorFeed;
        }
    });

    public LiveData<String> networkErrors = Transformations.switchMap(advertsFeedResponseLiveData, new Function<RepositoryReqResModels.MWAdvertsFeedResponse, LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWAdvertsFeedResponse input) {
            return input._networkErrors;
        }
    });


    /**
     * postValue delivers on the main thread, so if it is called twice before that happens, only
     * the last request is kept.
     */
    public void loadAdvertsFromApi(RepositoryReqResModels.MWAdvertsFeedRequest request) {
        advertsFeedRequestLiveData.postValue(request);
    }

    private MutableLiveData<Void> imageAdvertRequest = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWAdvertsFeedResponse> imageAdvertResponse = Transformations.map(imageAdvertRequest, new Function<Void, RepositoryReqResModels.MWAdvertsFeedResponse>() {
        @Override
        public RepositoryReqResModels.MWAdvertsFeedResponse apply(Void input) {
            return repository.getImageAdvertFromDatabase();
        }
    });

    public LiveData<MWAdvertItem> imageAdvert = Transformations.switchMap(imageAdvertResponse, new Function<RepositoryReqResModels.MWAdvertsFeedResponse, LiveData<MWAdvertItem>>() {
        @Override
        public LiveData<MWAdvertItem> apply(RepositoryReqResModels.MWAdvertsFeedResponse input) {
            return input._sponsorFeed;
        }
    });

    /**
     * Posting null still counts as a new value, so each call repeats the database read; the Void
     * input is ignored.
     */
    public void getImageAdvert() {
        imageAdvertRequest.postValue(null);
    }

}

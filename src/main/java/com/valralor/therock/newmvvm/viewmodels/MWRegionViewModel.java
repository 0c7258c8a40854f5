package com.valralor.therock.newmvvm.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWRegionItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;

/* MWRegionViewModel to fetch and store regions */
public class MWRegionViewModel extends ViewModel {

    private MWAppRepository repository;

    private MutableLiveData<RepositoryReqResModels.MWRegionRequest> regionRequestLiveData = new MutableLiveData<>();
    /**
     * The repository is read when a request arrives, after the constructor has set it. The call
     * runs only while regions or networkErrors is observed.
     */
    private LiveData<RepositoryReqResModels.MWRegionResponse> regionResponseLiveData = Transformations
            .map(regionRequestLiveData, request -> repository.getRegions(request));

    //Transform region response and expose repository's region feed livedata through view model
    public LiveData<ArrayList<MWRegionItem>> regions = Transformations.switchMap(regionResponseLiveData,
            response -> response._regionFeed);

    //Error LiveData that has access to region api related errors
    public LiveData<String> networkErrors =  Transformations.switchMap(regionResponseLiveData, response -> response._networkErrors);

    //Create a RegionView model with a repository
    public MWRegionViewModel(@NonNull MWAppRepository repository) {
        this.repository = repository;
    }

    /* Method to fetch regions from repository */
    public void loadRegions (RepositoryReqResModels.MWRegionRequest request) {
        DLog.i("MEDIA_WORKS", "loadRegions");
        // Values are delivered on the main thread. Several posts made before delivery collapse
        // into the last one.
        regionRequestLiveData.postValue(request);
    }

    /* Method to lookup and get a region by Id */
    public MWRegionItem getRegionById (String regionId) {
        // This is a synchronous lookup on the caller's thread and bypasses the LiveData chain.
        return repository.getRegionItemById(regionId);
    }
}

/*
 * Loads onboarding content through the repository and exposes the content list and network errors
 * as LiveData. getOnboardingData posts a request, and a lazy map turns the latest one into a
 * single repository response. The two switchMaps then follow the content and error LiveData inside
 * it.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valralor.therock.newmvvm.models.MWOnboarding;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;

import java.util.ArrayList;

public class MWOnboardingViewModel extends ViewModel {

    private MWAppRepository repository;

    /**
     * Assignment here is enough even though the chains below are built earlier by field
     * initializers, because the repository is read only inside the mapping function.
     */
    public MWOnboardingViewModel(MWAppRepository repo) {
        this.repository = repo;
    }

    private MutableLiveData<RepositoryReqResModels.MWOnboardingDataRequest> onboardingRequest = new MutableLiveData<>();
    private LiveData<RepositoryReqResModels.MWOnboardingResponse>onboardingResponse = Transformations.map(onboardingRequest, new Function<RepositoryReqResModels.MWOnboardingDataRequest, RepositoryReqResModels.MWOnboardingResponse>() {
        @Override
        public RepositoryReqResModels.MWOnboardingResponse apply(RepositoryReqResModels.MWOnboardingDataRequest input) {
            return repository.getOnboardingData(input);
        }
    });

    public LiveData<ArrayList<MWOnboarding.Content>> onboardingContent = Transformations.switchMap(onboardingResponse, new Function<RepositoryReqResModels.MWOnboardingResponse, LiveData<ArrayList<MWOnboarding.Content>>>() {
        @Override
        public LiveData<ArrayList<MWOnboarding.Content>> apply(RepositoryReqResModels.MWOnboardingResponse input) {
            return input._content;
        }
    });

    /**
     * Shares onboardingResponse with onboardingContent; observing only this stream still triggers
     * the repository call for each posted request.
     */
    public LiveData<String> networkErrors = Transformations.switchMap(onboardingResponse, new Function<RepositoryReqResModels.MWOnboardingResponse, LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWOnboardingResponse input) {
            return input._networkErrors;
        }
    });

    public void getOnboardingData(RepositoryReqResModels.MWOnboardingDataRequest request) {
        onboardingRequest.postValue(request);
    }
}

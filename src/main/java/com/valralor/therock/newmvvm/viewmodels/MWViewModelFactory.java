/*
 * Lets ViewModelProvider build the app's view models, handing the one MWAppRepository given at
 * construction to every instance it creates. create tests the requested class against each known
 * view model in a fixed order, and rejects any class that matches none.
 */
package com.valralor.therock.newmvvm.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valralor.therock.newmvvm.network.MWAppRepository;

public class MWViewModelFactory implements ViewModelProvider.Factory {

    private MWAppRepository appRepository;

    public MWViewModelFactory(MWAppRepository appRepository) {
        this.appRepository = appRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or a supertype of it, so
        // branch order matters: create(ViewModel.class) matches this first test and returns an
        // MWStationViewModel.
        if (modelClass.isAssignableFrom(MWStationViewModel.class)) {
            return (T) new MWStationViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWShowViewModel.class)) {
            return (T) new MWShowViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWPodcastViewModel.class)) {
            return (T) new MWPodcastViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWOnAirViewModel.class)) {
            return (T) new MWOnAirViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWChannelViewModel.class)) {
            return (T) new MWChannelViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWOnboardingViewModel.class)) {
            return (T) new MWOnboardingViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWHelpTopicViewModel.class)) {
            return (T) new MWHelpTopicViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWAdvertsViewModel.class)) {
            return (T) new MWAdvertsViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWRegionViewModel.class)) {
            return (T) new MWRegionViewModel(appRepository);
        } else if (modelClass.isAssignableFrom(MWSearchViewModel.class)) {
            return (T) new MWSearchViewModel(appRepository);
        } else {
            // Reached only when modelClass is neither one of the listed view models nor a
            // supertype of any of them.
            throw new IllegalArgumentException("Unknown ViewModel class in MWViewModelFactory!");
        }
    }
}

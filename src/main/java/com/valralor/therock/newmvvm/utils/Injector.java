/*
 * Builds view-model factories backed by a repository over the given database. Both public
 * overloads go through one private method, and each call creates a new repository and factory.
 */
package com.valralor.therock.newmvvm.utils;

import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.network.MWAppRepository;
import com.valralor.therock.newmvvm.network.MWDownloadHelper;
import com.valralor.therock.newmvvm.viewmodels.MWViewModelFactory;

public class Injector {

    public static MWViewModelFactory provideMWViewModelFactory(AppDatabase appDatabase) {
        // Repositories from this overload get a null download helper; MWAutoDownloadHelper uses it
        // for the show view model and uses the other overload for the podcast view model, which
        // requests downloads.
        return new MWViewModelFactory(provideMWAppRepositoryWithDownloadHelper(appDatabase, null));
    }

    public static MWViewModelFactory provideMWViewModelFactory(AppDatabase appDatabase,
                                                               MWDownloadHelper mwDownloadHelper) {
        return new MWViewModelFactory(provideMWAppRepositoryWithDownloadHelper(appDatabase,
                                                                               mwDownloadHelper));
    }

    private static MWAppRepository provideMWAppRepositoryWithDownloadHelper(AppDatabase appDatabase,
                                                                            MWDownloadHelper mwDownloadHelper) {
        return new MWAppRepository(appDatabase, mwDownloadHelper);
    }
}

/*
 * Exposes station lists, searches, favourites and song rating to the UI as LiveData
 * request/response chains over MWAppRepository. Each public load, rate or favourite method posts a
 * value into a private MutableLiveData. A Transformations.map on that value makes one repository
 * call returning a response object. Transformations.switchMap then republishes that response's
 * feed, error, success or finished LiveData. Lookups by id, favourite id lists and single
 * favourite changes bypass LiveData and call the repository, and FirebaseDatabaseManager, directly
 * on the caller's thread.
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
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWAppRepository;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;
import java.util.Random;

public class MWStationViewModel extends ViewModel {

    //Repository data fields
    private MWAppRepository repository;

    //Get all stations from backend
    private MutableLiveData<RepositoryReqResModels.MWStationsRequest> allStationsRequestLiveData =
        new MutableLiveData<>();
    /**
     * map runs on the main thread once per delivered request, and only while allStationsFromApi or
     * networkErrors is observed; both streams share this single response, so one request yields
     * one repository call.
     */
    private LiveData<RepositoryReqResModels.MWStationsResponse> allStationsResponseLiveData =
        Transformations.map(allStationsRequestLiveData, new Function<RepositoryReqResModels.MWStationsRequest,
            RepositoryReqResModels.MWStationsResponse>() {
        @Override
        public RepositoryReqResModels.MWStationsResponse apply(RepositoryReqResModels.MWStationsRequest input) {
            return repository.getStationsFromApi(input);
        }
    });
    /**
     * switchMap tracks the _stationFeed of the latest response and detaches from the previous one,
     * so an older request's feed no longer reaches observers.
     */
    public LiveData<ArrayList<MWStationItem>> allStationsFromApi =
        Transformations.switchMap(allStationsResponseLiveData, new Function<RepositoryReqResModels.MWStationsResponse,
            LiveData<ArrayList<MWStationItem>>>() {
        @Override
        public LiveData<ArrayList<MWStationItem>> apply(RepositoryReqResModels.MWStationsResponse input) {
            return input._stationFeed;
        }
    });
    /**
     * Built from the same response as allStationsFromApi, so each request's feed and errors stay
     * paired.
     */
    public LiveData<String> networkErrors =
        Transformations.switchMap(allStationsResponseLiveData, new Function<RepositoryReqResModels.MWStationsResponse,
            LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWStationsResponse input) {
            return input._networkErrors;
        }
    });

    //Get all stations from database
    private MutableLiveData<Integer> allStationsFromDatabaseRequestLiveData = new MutableLiveData<>();
    /**
     * The Integer input is not used; any posted value makes the repository reload all stations
     * from the database.
     */
    private LiveData<RepositoryReqResModels.MWStationsResponse> allStationsFromDatabaseResponseLiveData =
        Transformations.map(allStationsFromDatabaseRequestLiveData, new Function<Integer, RepositoryReqResModels.MWStationsResponse>() {
        @Override
        public RepositoryReqResModels.MWStationsResponse apply(Integer input) {
            return repository.getAllStationsFromDatabase();
        }
    });
    public LiveData<ArrayList<MWStationItem>> allStationsFromDatabase =
        Transformations.switchMap(allStationsFromDatabaseResponseLiveData, new Function<RepositoryReqResModels.MWStationsResponse,
            LiveData<ArrayList<MWStationItem>>>() {
        @Override
        public LiveData<ArrayList<MWStationItem>> apply(RepositoryReqResModels.MWStationsResponse input) {
            return input._stationFeed;
        }
    });
    public LiveData<String> allStationsFromDatabaseErrors =
        Transformations.switchMap(allStationsFromDatabaseResponseLiveData, new Function<RepositoryReqResModels.MWStationsResponse,
            LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWStationsResponse input) {
            return input._networkErrors;
        }
    });

    //Get primary stations from database
    private MutableLiveData<Integer> primaryStationsRequestLiveData = new MutableLiveData<>();
    /**
     * Same trigger pattern as the all-stations database path, calling
     * getPrimaryStationsFromDatabase; no error stream is derived for primary stations.
     */
    private LiveData<RepositoryReqResModels.MWStationsResponse> primaryStationsResponseLiveData =
        Transformations.map(primaryStationsRequestLiveData, new Function<Integer, RepositoryReqResModels.MWStationsResponse>() {
        @Override
        public RepositoryReqResModels.MWStationsResponse apply(Integer input) {
            return repository.getPrimaryStationsFromDatabase();
        }
    });
    public LiveData<ArrayList<MWStationItem>> primaryStations =
        Transformations.switchMap(primaryStationsResponseLiveData, new Function<RepositoryReqResModels.MWStationsResponse,
            LiveData<ArrayList<MWStationItem>>>() {
        @Override
        public LiveData<ArrayList<MWStationItem>> apply(RepositoryReqResModels.MWStationsResponse input) {
            return input._stationFeed;
        }
    });

    //Get secondary stations from database
    private MutableLiveData<RepositoryReqResModels.MWSecondaryStationsRequest> secondaryStationsRequest =
        new MutableLiveData<>();
    /**
     * The secondary request object is passed to the repository unchanged, with results and errors
     * split into secondaryStations and secondaryStationsErrors.
     */
    private LiveData<RepositoryReqResModels.MWStationsResponse> secondaryStationsResponse =
        Transformations.map(secondaryStationsRequest, new Function<RepositoryReqResModels.MWSecondaryStationsRequest,
            RepositoryReqResModels.MWStationsResponse>() {
            @Override
            public RepositoryReqResModels.MWStationsResponse apply(RepositoryReqResModels.MWSecondaryStationsRequest request) {
                return repository.getSecondaryStationsFromDatabase(request);
            }
        });
    public LiveData<ArrayList<MWStationItem>> secondaryStations =
        Transformations.switchMap(secondaryStationsResponse, new Function<RepositoryReqResModels.MWStationsResponse,
            LiveData<ArrayList<MWStationItem>>>() {
        @Override
        public LiveData<ArrayList<MWStationItem>> apply(RepositoryReqResModels.MWStationsResponse input) {
            return input._stationFeed;
        }
    });
    public LiveData<String> secondaryStationsErrors =
        Transformations.switchMap(secondaryStationsResponse, new Function<RepositoryReqResModels.MWStationsResponse,
            LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWStationsResponse input) {
            return input._networkErrors;
        }
    });

    //Rate song
    private MutableLiveData<RepositoryReqResModels.MWRateSongRequest> rateRequest = new MutableLiveData<>();
    /**
     * Each delivered rating request makes one rateSong call once rateSuccess or rateErrors is
     * observed; requests posted while neither is observed wait, and only the latest pending one is
     * sent.
     */
    private LiveData<RepositoryReqResModels.MWRateSongResponse> rateResponse =
        Transformations.map(rateRequest, new Function<RepositoryReqResModels.MWRateSongRequest,
            RepositoryReqResModels.MWRateSongResponse>() {
        @Override
        public RepositoryReqResModels.MWRateSongResponse apply(RepositoryReqResModels.MWRateSongRequest input) {
            return repository.rateSong(input);
        }
    });
    public LiveData<Boolean> rateSuccess =
        Transformations.switchMap(rateResponse, new Function<RepositoryReqResModels.MWRateSongResponse,
            LiveData<Boolean>>() {
        @Override
        public LiveData<Boolean> apply(RepositoryReqResModels.MWRateSongResponse input) {
            return input._success;
        }
    });
    public LiveData<String> rateErrors =
        Transformations.switchMap(rateResponse, new Function<RepositoryReqResModels.MWRateSongResponse,
            LiveData<String>>() {
        @Override
        public LiveData<String> apply(RepositoryReqResModels.MWRateSongResponse input) {
            return input._networkErrors;
        }
    });

    //Query search
    private MutableLiveData<String> stationsQueryData = new MutableLiveData<>();
    /**
     * Query results expose only the feed; there is no separate error stream for station search.
     */
    private LiveData<RepositoryReqResModels.MWStationsResponse> stationsQueryResponse =
            Transformations.map(stationsQueryData, new Function<String, RepositoryReqResModels.MWStationsResponse>() {
                @Override
                public RepositoryReqResModels.MWStationsResponse apply(String input) {
                    return repository.getStationsByName(input);
                }
            });
    public LiveData<ArrayList<MWStationItem>> filteredStations =
            Transformations.switchMap(stationsQueryResponse, new Function<RepositoryReqResModels.MWStationsResponse,
                    LiveData<ArrayList<MWStationItem>>>() {
                @Override
                public LiveData<ArrayList<MWStationItem>> apply(RepositoryReqResModels.MWStationsResponse input) {
                    return input._stationFeed;
                }
            });

    //Get favourite stations
    private MutableLiveData<Void> favouriteStationsRequest = new MutableLiveData<>();
    /**
     * Triggered by posting null; the Void input is ignored and only prompts getFavouriteStations.
     */
    private LiveData<RepositoryReqResModels.MWStationsResponse> favouriteStationsResponse =
            Transformations.map(favouriteStationsRequest, new Function<Void, RepositoryReqResModels.MWStationsResponse>() {
                @Override
                public RepositoryReqResModels.MWStationsResponse apply(Void input) {
                    return repository.getFavouriteStations();
                }
            });
    public LiveData<ArrayList<MWStationItem>> favouriteStations =
            Transformations.switchMap(favouriteStationsResponse, new Function<RepositoryReqResModels.MWStationsResponse,
                    LiveData<ArrayList<MWStationItem>>>() {
                @Override
                public LiveData<ArrayList<MWStationItem>> apply(RepositoryReqResModels.MWStationsResponse input) {
                    return input._stationFeed;
                }
            });
    public LiveData<String> favouriteStationsErrors =
            Transformations.switchMap(favouriteStationsResponse, new Function<RepositoryReqResModels.MWStationsResponse,
                    LiveData<String>>() {
                @Override
                public LiveData<String> apply(RepositoryReqResModels.MWStationsResponse input) {
                    return input._networkErrors;
                }
            });

    //Favourite multiple stations
    private MutableLiveData<ArrayList<String>> favouriteMutlipleStationsRequest =
            new MutableLiveData<>();
    /**
     * The id list is passed to the repository as posted; the outcome is reported only through
     * favouritingFinished, with no error stream.
     */
    private LiveData<RepositoryReqResModels.MWStationsAddedResponse> favouriteMultipleStationsResponse =
            Transformations.map(favouriteMutlipleStationsRequest, new Function<ArrayList<String>,
                    RepositoryReqResModels.MWStationsAddedResponse>() {
                @Override
                public RepositoryReqResModels.MWStationsAddedResponse apply(ArrayList<String> input) {
                    return repository.favouriteMultipleStations(input);
                }
            });
    /**
     * Follows _stationsFaved of the newest batch response and drops the previous batch's stream.
     */
    public LiveData<Boolean> favouritingFinished =
            Transformations.switchMap(favouriteMultipleStationsResponse, new Function<RepositoryReqResModels.MWStationsAddedResponse,
                    LiveData<Boolean>>() {
                @Override
                public LiveData<Boolean> apply(RepositoryReqResModels.MWStationsAddedResponse input) {
                    return input._stationsFaved;
                }
            });

    public MWStationViewModel(@NonNull MWAppRepository repository) {
        this.repository = repository;
    }

    public void loadAllStationsFromApi(RepositoryReqResModels.MWStationsRequest request) {
        allStationsRequestLiveData.postValue(request);
    }

    /**
     * Posts a random Integer purely as a trigger; loadPrimaryStations does the same for the
     * primary path.
     */
    public void loadAllStationsFromDatabase() {
        allStationsFromDatabaseRequestLiveData.postValue(new Random().nextInt());
    }

    public void loadPrimaryStations() {
        primaryStationsRequestLiveData.postValue(new Random().nextInt());
    }

    public void loadSecondaryStations(RepositoryReqResModels.MWSecondaryStationsRequest request) {
        secondaryStationsRequest.postValue(request);
    }

    /**
     * Synchronous lookup on the caller's thread that returns the repository's result directly, as
     * does getFavoritedStationIdsFromDB.
     */
    public MWStationItem getStationByIdFromDB(String stationId) {
        return repository.getStationItemById(stationId);
    }

    public ArrayList<String> getFavoritedStationIdsFromDB() {
        return repository.getFavouritedStationIds();
    }

    /**
     * Writes the change to the repository first, then to FirebaseDatabaseManager with the same id
     * and flag; no request LiveData is posted here, so favouriteStations is refreshed only by a
     * later loadFavouriteStations call.
     */
    public void addOrRemoveStationToFavorites(Context mContext, String stationId, boolean isFavourite) {
        DLog.i("MEDIA_WORKS","addOrRemoveStationToFavorites");
        repository.favouriteSingleStation(stationId,isFavourite);
        FirebaseDatabaseManager.getInstance().addOrRemoveStationToFavorites(mContext,stationId,isFavourite);
    }

    /**
     * postValue defers delivery to the main thread; two calls before it runs send only the second
     * list to the repository.
     */
    public void favouriteMultipleStations(ArrayList<String> stationIds) {
        DLog.i("MEDIA_WORKS","favouriteMultipleStations");
        favouriteMutlipleStationsRequest.postValue(stationIds);
    }

    /**
     * Runs directly on the caller's thread with no LiveData trigger, and unlike
     * addOrRemoveStationToFavorites it does not call FirebaseDatabaseManager.
     */
    public void removeAllStationsFromFavorites() {
        repository.removeFavouritedStations();
    }

    /**
     * The outcome arrives through rateSuccess and rateErrors; this method returns before the
     * repository is called.
     */
    public void rateSong(RepositoryReqResModels.MWRateSongRequest request) {
        rateRequest.postValue(request);
    }

    public void loadStationsByQuery(String query) {
        stationsQueryData.postValue(query);
    }

    public void loadFavouriteStations() {
        favouriteStationsRequest.postValue(null);
    }
}

/*
 * Fetches radio app feeds over HTTP through MWNetworkHelper, parses them with JSONFeed subclasses,
 * stores them through the AppDatabase DAOs and reports results through the response objects in
 * RepositoryReqResModels. Most methods create an empty response, schedule their work on a new
 * single-thread executor and return that response at once. Values and error strings are posted
 * into it later, from the worker thread or from the network helper's callback. A few lookups
 * instead submit a Callable and block on Future.get. Database reads depend on earlier API fetches
 * having filled the tables: for example, getPodcastsWithShowId needs a show row stored by
 * getShowsAndPodcastsFromApi.
 */
package com.valralor.therock.newmvvm.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.MWApplication;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.models.MWAdUnitItem;
import com.valralor.therock.newmvvm.models.MWAdvertItem;
import com.valralor.therock.newmvvm.models.MWArticleItem;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.models.MWCompetitionItem;
import com.valralor.therock.newmvvm.models.MWCurrentLocation;
import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.MWOnboarding;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWQuestionItem;
import com.valralor.therock.newmvvm.models.MWRegionItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.MWVideoItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The methods fall into two groups. Those returning a RepositoryReqResModels response never block:
 * the caller receives it empty and must watch its fields for a later post. Those returning a plain
 * item or id list wait on the calling thread for the query and return null if anything throws.
 * These are getStationItemById, getFavouritedStationIds, getSubscribedShowIds, getShowItemById and
 * getRegionItemById.
 */
public class MWAppRepository {

    /**
     * Every method here uses this one instance, and the same instance is handed to MWNetworkHelper
     * and MWOnAirRepository, so fetches and local reads work on the same tables.
     */
    private AppDatabase database;
    private MWNetworkHelper networkHelper;
    /**
     * The constructor allows null here. downloadPodcast, deletePodcast and deleteAllPodcastsInDb
     * call it without a null check, so a repository built without a download helper must not be
     * asked to download or delete podcasts.
     */
    private MWDownloadHelper downloadHelper;

    public MWAppRepository(@NonNull AppDatabase database, @Nullable MWDownloadHelper downloadHelper) {
        this.database = database;
        this.downloadHelper = downloadHelper;
        // The network helper is built from the same database rather than passed in, so each
        // repository owns exactly one helper.
        this.networkHelper = new MWNetworkHelper(database);
    }

    /*
    *
    * ADS FEED RELATED
    * */
    public RepositoryReqResModels.MWAdvertsFeedResponse getAdvertsFeedFromApi(final RepositoryReqResModels.MWAdvertsFeedRequest request) {
        // The response is returned before the task runs, so at return time it holds nothing. The
        // advert or the error arrives later, from the network callback.
        final RepositoryReqResModels.MWAdvertsFeedResponse advertsFeedResponse = new RepositoryReqResModels.MWAdvertsFeedResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The parse, the insert and the post all run inside the network callback, after
                // the executor task has only handed the URL to the helper.
                networkHelper.getCustom(request.sponsorFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                    @Override
                    public void onSuccess(Response response) {
                        JSONFeed feed = new JSONFeed() {
                            @Override
                            public void parseData(JSONObject jsonObj) {
                                ArrayList<MWAdUnitItem> adUnits = MWAdUnitItem.parseFromJson(jsonObj);
                                // Only the first ad unit's first advert is kept; a feed without
                                // one posts an error instead. The unit's id
                                // and type are copied onto the advert before it is stored.
                                if (adUnits.isEmpty() || adUnits.get(0).adverts.isEmpty()) {
                                    advertsFeedResponse._networkErrors.postValue("No adverts in feed");
                                    return;
                                }
                                // Example: a feed with units [A (id "u1", type "t1", adverts [x,
                                // y]), B] stores and posts only x, with adUnitId "u1" and type
                                // "t1". Advert y and unit B are dropped.
                                MWAdvertItem advertItem = adUnits.get(0).adverts.get(0);
                                advertItem.adUnitId = adUnits.get(0).id;
                                advertItem.type = adUnits.get(0).type;
                                // The advert is inserted before it is posted, so the stored row
                                // and the posted object carry the same unit id and type.
                                database.advertDao().insertAdvert(advertItem);
                                advertsFeedResponse._sponsorFeed.postValue(advertItem);
                            }
                        };

                        // With a null body nothing is posted, neither an advert nor an error. The
                        // station and show fetches post an error string in that case instead.
                        if (response.body() != null)
                            feed.parseData(response.body().byteStream());
                    }

                    @Override
                    public void onFailure(IOException e) {
                        // Only IOExceptions from the helper reach this callback, and the posted
                        // text is the exception's toString().
                        advertsFeedResponse._networkErrors.postValue(e.toString());
                    }
                });
            }
        });

        return advertsFeedResponse;
    }

    public RepositoryReqResModels.MWAdvertsFeedResponse getImageAdvertFromDatabase() {
         // Reads the stored advert whose type is "image" on a worker thread and posts the DAO
         // result. There is no network call and no error path.
         final RepositoryReqResModels.MWAdvertsFeedResponse response = new RepositoryReqResModels.MWAdvertsFeedResponse();
         ExecutorService executor = Executors.newSingleThreadExecutor();
         executor.execute(new Runnable() {
             @Override
             public void run() {
                 response._sponsorFeed.postValue(database.advertDao().getAdvertByType("image"));
             }
         });
        return response;
    }

    /*
    *
    * STATIONS FEED RELATED
    * */
    public RepositoryReqResModels.MWStationsResponse getStationsFromApi(final RepositoryReqResModels.MWStationsRequest request) {
        // When request.forceApiRequest is false the task does nothing, and the returned response
        // never receives a post. Stored stations are read with getAllStationsFromDatabase.
        final RepositoryReqResModels.MWStationsResponse stationItemResponse = new RepositoryReqResModels.MWStationsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.forceApiRequest) { // Only request from the API when forced
                    networkHelper.getCustom(request.stationsFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                        @Override
                        public void onSuccess(Response response) {
                            JSONFeed feed = new JSONFeed() {
                                @Override
                                public void parseData(JSONObject jsonObj) {
                                    // The table is emptied before the new list is inserted, so the
                                    // stored stations are replaced as a whole by each forced fetch
                                    // rather than merged.
                                    database.stationDao().deleteAll();
                                    ArrayList<MWStationItem> stationItemArrayList = MWStationItem.parseFromJson(jsonObj);
                                    for (MWStationItem item : stationItemArrayList) {
                                        // Each of the eight colour fields gets "#" prepended
                                        // before storage. A feed value of "1A2B3C" is therefore
                                        // stored and posted as "#1A2B3C", and readers of the table
                                        // get the prefixed form.
                                        item.tintColour = "#".concat(item.tintColour);
                                        item.stationKeylineColour = "#".concat(item.stationKeylineColour);
                                        item.featureBlockBackgroundColour = "#".concat(item.featureBlockBackgroundColour);
                                        item.featureBlockTintColour = "#".concat(item.featureBlockTintColour);
                                        item.featureBlockSubtitleTitleColour = "#".concat(item.featureBlockSubtitleTitleColour);
                                        item.featureBlockTitleTextColour = "#".concat(item.featureBlockTitleTextColour);
                                        item.beltAndPageTitleTextColour = "#".concat(item.beltAndPageTitleTextColour);
                                        item.pageBackgroundColour = "#".concat(item.pageBackgroundColour);
                                    }

                                    database.stationDao().insertAllStations(stationItemArrayList);
                                    // Stations are posted before the region is read, so an
                                    // observer of the station feed can run before
                                    // mwCurrentLocation has been updated below.
                                    stationItemResponse._stationFeed.postValue(stationItemArrayList);

                                    // The optional "region" object updates the app-wide current
                                    // location, creating it on first use. A feed without "region"
                                    // leaves any existing location as it was.
                                    JSONObject regionObj = null;
                                    try {
                                        if (jsonObj.has("region"))
                                            regionObj = jsonObj.getJSONObject("region");

                                        if (regionObj != null) {
                                            if (MWApplication.getInstance().mwCurrentLocation == null)
                                                MWApplication.getInstance().mwCurrentLocation = new MWCurrentLocation();

                                            // The id is written before the name is read. If
                                            // "region" has an "id" but no "name", the id is
                                            // updated and the JSONException below is still raised.
                                            MWApplication.getInstance().mwCurrentLocation.id = regionObj.getString("id");
                                            MWApplication.getInstance().mwCurrentLocation.name = regionObj.getString("name");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // At this point the stations are already stored and
                                        // posted, so an observer can see both a station list and a
                                        // JSON error from the same fetch.
                                        stationItemResponse._networkErrors.postValue(e.toString());
                                    }
                                }
                            };

                            // A null body posts a fixed error text rather than being ignored.
                            if (response.body() != null)
                                feed.parseData(response.body().byteStream());
                            else
                                stationItemResponse._networkErrors.postValue("response.body() is null");
                        }

                        @Override
                        public void onFailure(IOException e) {
                            // Transport failures post the exception text. The station table is
                            // untouched because the delete only runs after a body is parsed.
                            stationItemResponse._networkErrors.postValue(e.toString());
                        }
                    });
                }
            }
        });
        return stationItemResponse;
    }

    public RepositoryReqResModels.MWStationsResponse getAllStationsFromDatabase() {
        // Reads every stored station. Any exception, including a failing cast of the DAO list to
        // ArrayList, posts a fixed message instead of the exception text.
        final RepositoryReqResModels.MWStationsResponse stationsResponse = new RepositoryReqResModels.MWStationsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    stationsResponse._stationFeed.postValue(((ArrayList) database.stationDao().getAllStations()));
                } catch (Exception e) {
                    stationsResponse._networkErrors.postValue("Error loading all stations from database");
                }
            }
        });

        return stationsResponse;
    }

    public RepositoryReqResModels.MWStationsResponse getPrimaryStationsFromDatabase() {
        // Same pattern as getAllStationsFromDatabase, but uses the primary-stations query and its
        // own fixed error message.
        final RepositoryReqResModels.MWStationsResponse stationsResponse = new RepositoryReqResModels.MWStationsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    stationsResponse._stationFeed.postValue(((ArrayList) database.stationDao().getPrimaryStations()));
                } catch (Exception e) {
                    stationsResponse._networkErrors.postValue("Error loading primary stations from database");
                }
            }
        });

        return stationsResponse;
    }

    public RepositoryReqResModels.MWStationsResponse getSecondaryStationsFromDatabase(final RepositoryReqResModels.MWSecondaryStationsRequest request) {
        // Queries the secondary stations for request.brand, leaving out request.idToAvoid. Unlike
        // the other station reads this has no try block, so an exception ends the task with
        // nothing posted.
        final RepositoryReqResModels.MWStationsResponse response = new RepositoryReqResModels.MWStationsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                response._stationFeed.postValue(((ArrayList) database.stationDao().getSecondaryStationsForBrand(request.brand, request.idToAvoid)));
            }
        });

        return response;
    }

    public RepositoryReqResModels.MWStationsResponse getStationsByName(final String query) {
        // query must not be null, because isEmpty() is called on it inside the task.
        DLog.i("MEDIA_WORKS", "getStationsByName " + query);
        final RepositoryReqResModels.MWStationsResponse response = new RepositoryReqResModels.MWStationsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An empty query means no filter here and posts every station. getShowsByName
                // treats an empty query the opposite way and posts an empty list.
                if (query.isEmpty()) {
                    response._stationFeed.postValue(((ArrayList) database.stationDao().getAllStations()));
                } else {
                    response._stationFeed.postValue(((ArrayList) database.stationDao().getStationsByName(query)));
                }
            }
        });

        return response;
    }

    /*
    *
    * PODCASTS-FEED RELATED
    * */
    public RepositoryReqResModels.MWShowsResponse getShowsAndPodcastsFromApi(final RepositoryReqResModels.MWShowsRequest request) {
        // Shows are fetched from the API only when the show table is empty or the request forces
        // it. Otherwise nothing is posted, and stored shows are read with
        // getShowsAndPodcastsFromDatabase.
        final RepositoryReqResModels.MWShowsResponse showsResponse = new RepositoryReqResModels.MWShowsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The emptiness check is itself a full table read, done on the worker thread
                // before any network call.
                if (database.showDao().getAllShows().isEmpty() || request.forceApiRequest) {
                    // No shows are saved in the local db, so do an API call.
                    // or forceApiRequest is set to true
                    networkHelper.getCustom(request.podcastsFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                        @Override
                        public void onSuccess(Response response) {
                            JSONFeed feed = new JSONFeed() {
                                @Override
                                public void parseData(JSONObject jsonObj) {
                                    // Delete-then-insert makes the stored shows match the latest
                                    // feed. A show absent from the new feed loses its row,
                                    // together with the subscribed flag and subscriptionDate
                                    // stored on it.
                                    database.showDao().deleteAllShows();
                                    ArrayList<MWShowItem> showItemArrayList = MWShowItem.parseFromJson(jsonObj);
                                    database.showDao().insertAllShows(showItemArrayList);
                                    showsResponse._showFeed.postValue(showItemArrayList);
                                }
                            };

                            // A null body posts a fixed error and leaves the stored shows
                            // untouched, since the delete only runs inside parseData.
                            if (response.body() != null)
                                feed.parseData(response.body().byteStream());
                            else
                                showsResponse._networkErrors.postValue("response.body() is null");
                        }

                        @Override
                        public void onFailure(IOException e) {
                            showsResponse._networkErrors.postValue(e.toString());
                        }
                    });
                }
            }
        });

        return showsResponse;
    }

    public RepositoryReqResModels.MWShowsResponse getShowsAndPodcastsFromDatabase() {
        // Reads all stored shows without contacting the API. Any exception posts a fixed error
        // message.
        final RepositoryReqResModels.MWShowsResponse showsResponse = new RepositoryReqResModels.MWShowsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    showsResponse._showFeed.postValue(((ArrayList) database.showDao().getAllShows()));
                } catch (Exception e) {
                    showsResponse._networkErrors.postValue("Error loading shows and podcasts from database");
                }
            }
        });

        return showsResponse;
    }

    public RepositoryReqResModels.MWPodcastsResponse getAllDownloadedPodcasts() {
        // Reads the downloaded podcasts and casts the DAO list to ArrayList. Any exception's text
        // is posted to _networkErrors even though no network is involved.
        final RepositoryReqResModels.MWPodcastsResponse response = new RepositoryReqResModels.MWPodcastsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<MWPodcastItem> podcastItems = (ArrayList<MWPodcastItem>) database.podcastDao().getDownloadedPodcasts();
                    response._podcastFeed.postValue(podcastItems);
                } catch (Exception e) {
                    response._networkErrors.postValue(e.toString());
                }
            }
        });
        return response;
    }

    public RepositoryReqResModels.MWPodcastsResponse getNewEpisodesFromSubscribedShowId(final RepositoryReqResModels.MWPodcastsRequest request) {
        final RepositoryReqResModels.MWPodcastsResponse response = new RepositoryReqResModels.MWPodcastsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses both showId and subscriptionDateInMillis from the request.
                    // getPodcastsWithShowId reads only showId from the same request type.
                    ArrayList<MWPodcastItem> podcastItems = (ArrayList<MWPodcastItem>) database.podcastDao().getNewEpisodesForSubscribedShows(request.showId, request.subscriptionDateInMillis);

                    response._podcastFeed.postValue(podcastItems);
                } catch (Exception e) {
                    response._networkErrors.postValue(e.toString());
                }
            }
        });
        return response;
    }

    public RepositoryReqResModels.MWPodcastsResponse getPodcastsWithShowId(final RepositoryReqResModels.MWPodcastsRequest request) {
        final RepositoryReqResModels.MWPodcastsResponse podcastsResponse = new RepositoryReqResModels.MWPodcastsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The show must already be stored, because its row is what the RSS helper
                // receives. The podcast list it returns is posted without being written to the
                // database here.
                MWShowItem item = database.showDao().getByShowId(request.showId);
                networkHelper.getPodcastFeedFromXml(item, 1, new MWNetworkHelper.RssFeedEventsListener() {
                    @Override
                    public void onFeedSuccess(ArrayList<MWPodcastItem> podcastItems) {
                        // The helper decides success or failure. This repository only relays the
                        // list or the message into the response.
                        podcastsResponse._podcastFeed.postValue(podcastItems);
                    }

                    @Override
                    public void onFeedFailure(String failureMsg) {
                        podcastsResponse._networkErrors.postValue(failureMsg);
                    }
                });
            }
        });

        return podcastsResponse;
    }

    public RepositoryReqResModels.MWShowsResponse getShowsByName(final String query) {
        // An empty query posts an empty list without touching the database. A non-empty one runs
        // the name query.
        final RepositoryReqResModels.MWShowsResponse response = new RepositoryReqResModels.MWShowsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (query.isEmpty()) {
                    response._showFeed.postValue(new ArrayList<MWShowItem>());
                } else {
                    response._showFeed.postValue(((ArrayList) database.showDao().getShowsByName(query)));
                }
            }
        });

        return response;
    }

    public void updatePodcastInDb(final MWPodcastItem podcastItem){
        // Fire-and-forget update: nothing is returned, so a caller cannot tell when the row has
        // been written.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                database.podcastDao().updatePodcast(podcastItem);
            }
        });
    }

    public RepositoryReqResModels.MWPodcastDownloadResponse downloadPodcast(final RepositoryReqResModels.MWPodcastDownloadRequest request) {
        DLog.i("MEDIA_WORKS", "downloadPodcast");
        // Each outcome first updates the stored row and then the caller's own podcastItem, so the
        // posted object and the database agree on the downloaded and downloading flags.
        final RepositoryReqResModels.MWPodcastDownloadResponse response = new RepositoryReqResModels.MWPodcastDownloadResponse();
        MWDownloadHelper.OnDownloadEventsListener downloadEventsListener = new MWDownloadHelper.OnDownloadEventsListener() {
            @Override
            public void onDownloadSuccess(int podcastId) {
                // The write and the post run on a new executor, so this callback returns without
                // waiting for the database.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The two booleans line up with the fields set below: success leaves the
                        // row and the item with downloaded true and downloading false.
                        database.podcastDao().markPodcastAsDownloadedOrDownloading(podcastId, true, false);
                        request.podcastItem.downloaded = true;
                        request.podcastItem.downloading = false;
                        response._downloadedPodcast.postValue(request.podcastItem);
                    }
                });
            }

            @Override
            public void onDownloadFailed(int podcastId) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download clears both flags, and the item is posted to
                        // _downloadError rather than _downloadedPodcast.
                        database.podcastDao().markPodcastAsDownloadedOrDownloading(podcastId, false, false);
                        request.podcastItem.downloaded = false;
                        request.podcastItem.downloading = false;
                        response._downloadError.postValue(request.podcastItem);
                    }
                });
            }

            // Progress updates are dropped, so the response carries only the final outcome.
            @Override
            public void onDownloadRunning(int podcastId, float progress) {

            }
        };

        // Only the Wi-Fi-warning path marks the podcast as downloading before it starts. The
        // background path leaves the flags alone until the success or failure callback. The
        // database mark runs on its own executor, so it can finish after the download has started.
        if (request.downloadWithWifiWarning) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    database.podcastDao().markPodcastAsDownloadedOrDownloading(request.podcastItem.id, false, true);
                }
            });
            // The in-memory item is flagged at once, so code holding this item sees downloading
            // true even before the database write lands.
            request.podcastItem.downloading = true;

            downloadHelper.startDownloadWithWifiWarning(request.podcastItem, downloadEventsListener);
        } else {
            downloadHelper.startDownloadInBackground(request.podcastItem, downloadEventsListener);
        }

        return response;
    }

    public RepositoryReqResModels.MWPodcastDownloadResponse deletePodcast(final MWPodcastItem podcastItem){
        final RepositoryReqResModels.MWPodcastDownloadResponse response = new RepositoryReqResModels.MWPodcastDownloadResponse();
        // Both a successful and a failed file delete are handled the same way: the row is marked
        // deleted and the item is posted with downloaded false. Either way the response reports
        // the podcast as removed.
        downloadHelper.deleteDownload(podcastItem, new MWDownloadHelper.OnDeletePodcastEventsListener() {
            @Override
            public void onDeleteAllDone() {
                // DO Nothing
            }

            @Override
            public void onDeleteSuccess(int podcastId) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        database.podcastDao().markPodcastAsDeleted(podcastId);
                        podcastItem.downloaded = false;
                        response._downloadedPodcast.postValue(podcastItem);
                    }
                });
            }

            @Override
            public void onDeleteFailed(int podcastId) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        database.podcastDao().markPodcastAsDeleted(podcastId);
                        podcastItem.downloaded = false;
                        response._downloadedPodcast.postValue(podcastItem);
                    }
                });
            }
        });

        return response;
    }

    public RepositoryReqResModels.MWPodcastsDeleteAllResponse deleteAllPodcastsInDb(final ArrayList<MWPodcastItem> podcastItems){
        final RepositoryReqResModels.MWPodcastsDeleteAllResponse response = new RepositoryReqResModels.MWPodcastsDeleteAllResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The per-item callbacks write to the database directly, on whatever thread the
                // helper calls them from. The single true is posted only from onDeleteAllDone.
                // Failed items are also marked deleted, so that true does not mean every file was
                // removed.
                downloadHelper.deleteMultipleDownloads(podcastItems, new MWDownloadHelper.OnDeletePodcastEventsListener() {
                    @Override
                    public void onDeleteAllDone() {
                        response._deleteAllSuccess.postValue(true);
                    }

                    @Override
                    public void onDeleteSuccess(int podcastId) {
                        database.podcastDao().markPodcastAsDeleted(podcastId);
                    }

                    @Override
                    public void onDeleteFailed(int podcastId) {
                        database.podcastDao().markPodcastAsDeleted(podcastId);
                    }
                });
            }
        });

        return response;
    }

    /*
    *
    * ON-AIR FEED FROM THE API
    * */
    public RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger getOnAirFromApi(final RepositoryReqResModels.MWOnAirApiRequest request) {
        final RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger onAirResponse = new RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The on-air repository is shared, so each response is parsed with its own request
                // and response, set just before it is handed on, one response at a time.
                final MWOnAirRepository onAirRepository = MWOnAirRepository.getInstance();
                networkHelper.getCustom(request.onAirFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                    @Override
                    public void onSuccess(Response response) {
                        // The lock covers setting the three fields and the onSuccess call
                        // together, so two overlapping fetches cannot swap requests or responses
                        // midway through parsing.
                        synchronized (onAirRepository) {
                            onAirRepository.setDatabase(database);
                            onAirRepository.setOnAirResponse(onAirResponse);
                            onAirRepository.setOnAirRequest(request);
                            onAirRepository.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(IOException error) {
                        // The failure path takes no lock and sets no fields; it calls onFailure on
                        // the shared instance directly.
                        onAirRepository.onFailure(error);
                    }
                });
            }
        });

        return onAirResponse;
    }

    /*
    *
    * HELP FEED RELATED
    * */
    public RepositoryReqResModels.MWHelpTopicResponse getHelpTopics(final RepositoryReqResModels.MWHelpTopicRequest request) {
        // Help topics come through getForHelp rather than getCustom, and the parsed result is
        // written to the database before it is posted.
        final RepositoryReqResModels.MWHelpTopicResponse helpTopicResponse = new RepositoryReqResModels.MWHelpTopicResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                networkHelper.getForHelp(request.helpTopicFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                    @Override
                    public void onSuccess(Response response) {
                        JSONFeed feed = new JSONFeed() {
                            @Override
                            public void parseData(JSONObject jsonObj) {
                                // Parse topics first
                                ArrayList<MWHelpTopicItem> topicItems = MWHelpTopicItem.parseFromJson(jsonObj);
                                // Topics are inserted before their questions are gathered, so the
                                // topic rows exist whenever the question inserts run.
                                database.helpTopicDao().insertAllHelpTopics(topicItems);

                                // Then parse the questions, then insert them in the database
                                ArrayList<MWQuestionItem> questionItems = new ArrayList<>();
                                for (MWHelpTopicItem topicItem : topicItems) {
                                    for (int i = 0; i < topicItem.questions.size(); i++) {
                                        MWQuestionItem questionItem = topicItem.questions.get(i);
                                        // Each question gets its topic's title copied into topic,
                                        // so stored questions can be matched to a topic by title.
                                        questionItem.topic = topicItem.title;
                                        questionItems.add(questionItem);
                                    }
                                    // The list is shared across topics and inserted after each
                                    // one. With topics of 2 and 3 questions, the first insert
                                    // passes 2 items and the second passes all 5.
                                    database.helpTopicDao().insertAllQuestions(questionItems);
                                }

                                // Topics are posted only after every insert has run. A null body
                                // below posts nothing.
                                helpTopicResponse._helpTopicFeed.postValue(topicItems);
                            }
                        };

                        if (response.body() != null)
                            feed.parseData(response.body().byteStream());
                    }

                    @Override
                    public void onFailure(IOException e) {
                        DLog.d("MEDIA_WORKS", "Exception with getHelpTopics: " + e.toString());
                        helpTopicResponse._networkErrors.postValue(e.toString());
                    }
                });
            }
        });

        return helpTopicResponse;
    }

    /*
    *
    * REGION-FEED RELATED
    * */
    public RepositoryReqResModels.MWRegionResponse getRegions(final RepositoryReqResModels.MWRegionRequest request) {
        // Regions are inserted without first clearing the table, unlike stations and shows, and
        // are then posted. getRegionItemById later reads from this table.
        final RepositoryReqResModels.MWRegionResponse regionResponse = new RepositoryReqResModels.MWRegionResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                networkHelper.getCustom(request.regionFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                    @Override
                    public void onSuccess(Response response) {
                        JSONFeed feed = new JSONFeed() {
                            @Override
                            public void parseData(JSONObject jsonObj) {
                                ArrayList<MWRegionItem> regionItems = MWRegionItem.parseFromJson(jsonObj);
                                database.regionDao().insertAllRegions(regionItems);

                                regionResponse._regionFeed.postValue(regionItems);
                            }
                        };

                        if (response.body() != null)
                            feed.parseData(response.body().byteStream());
                    }

                    @Override
                    public void onFailure(IOException e) {
                        DLog.d("MEDIA_WORKS", "Exception with getRegions: " + e.toString());
                        regionResponse._networkErrors.postValue(e.toString());
                    }
                });
            }
        });

        return regionResponse;
    }

    /*
    *
    * ON-AIR FEED FROM THE DATABASE
    * */
    public RepositoryReqResModels.MWOnAirDatabaseResponse getOnAirFromDb(final RepositoryReqResModels.MWOnAirFeedDatabaseRequest request) {
        final RepositoryReqResModels.MWOnAirDatabaseResponse onAirResponse = new RepositoryReqResModels.MWOnAirDatabaseResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Picks the single entry to show as on air for request.stationId. The first
                    // entry whose status is "current", ignoring case, wins.
                    ArrayList<MWOnAirItem> onAirItems = (ArrayList<MWOnAirItem>) database.onAirFeedDao().getOnAirInfoById(request.stationId);
                    MWOnAirItem currentOnAirItem = null;
                    for (MWOnAirItem item : onAirItems) {
                        if (item.status.equalsIgnoreCase("current")) {
                            currentOnAirItem = item;
                            break;
                        }
                    }

                    // If no entry is current, the fallback takes the first entry whose status
                    // equals "history" followed by its own list index, matched case-sensitively.
                    // Example: statuses ["history1", "history1", "history2"] skip index 0 (it
                    // needs "history0") and pick index 1. If nothing matches, null is posted.
                    if (currentOnAirItem == null)
                        for (int i = 0; i < onAirItems.size(); i++) {
                            MWOnAirItem historyOnAirItem = onAirItems.get(i);
                            if (historyOnAirItem.status.equals("history" + i)) {
                                currentOnAirItem = historyOnAirItem;
                                break;
                            }
                        }

                    onAirResponse._onAirItem.postValue(currentOnAirItem);
                } catch (IndexOutOfBoundsException e) {
                    DLog.d("MEDIA_WORKS", "IndexOutOfBoundsException with getOnAirFromDb: " + e.toString());
                    onAirResponse._databaseErrors.postValue(e.toString());
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with getOnAirFromDb: " + e.toString());
                    onAirResponse._onAirItem.postValue(new MWOnAirItem());
                }
            }
        });

        return onAirResponse;
    }

    /*
    *
    * NOW-PLAYING
    * */
    public RepositoryReqResModels.MWNowPlayingDatabaseResponse getNowPlayingFromDb(final RepositoryReqResModels.MWOnAirFeedDatabaseRequest request) {
        final RepositoryReqResModels.MWNowPlayingDatabaseResponse nowPlayingResponse = new RepositoryReqResModels.MWNowPlayingDatabaseResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same selection rules as getOnAirFromDb, applied to now-playing rows:
                    // "current" first, then "history" plus index, else null. Other exceptions post
                    // an empty MWNowPlayingItem.
                    ArrayList<MWNowPlayingItem> nowPlayingItems = (ArrayList<MWNowPlayingItem>) database.onAirFeedDao().getNowPlayingInfoById(request.stationId);
                    MWNowPlayingItem currentNowPlayingItem = null;
                    for (MWNowPlayingItem item : nowPlayingItems) {
                        if (item.status.equalsIgnoreCase("current")) {
                            currentNowPlayingItem = item;
                            break;
                        }
                    }

                    if (currentNowPlayingItem == null)
                        for (int i = 0; i < nowPlayingItems.size(); i++) {
                            MWNowPlayingItem historyOnAirItem = nowPlayingItems.get(i);
                            if (historyOnAirItem.status.equals("history" + i)) {
                                currentNowPlayingItem = historyOnAirItem;
                                break;
                            }
                        }

                    nowPlayingResponse._nowPlayingItem.postValue(currentNowPlayingItem);
                } catch (IndexOutOfBoundsException e) {
                    DLog.d("MEDIA_WORKS", "IndexOutOfBoundsException with getNowPlayingFromDb: " + e.toString());
                    nowPlayingResponse._databaseErrors.postValue(e.toString());
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with getNowPlayingFromDb: " + e.toString());
                    nowPlayingResponse._nowPlayingItem.postValue(new MWNowPlayingItem());
                }
            }
        });

        return nowPlayingResponse;
    }

    /*
    *
    * RECENTLY-PLAYED FEED FROM THE DATABASE
    * */
    public RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse getRecentlyPlayedFromDatabase(final RepositoryReqResModels.MWOnAirFeedDatabaseRequest request) {
        final RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse response = new RepositoryReqResModels.MWRecentlyPlayedDatabaseResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keeps every entry whose status begins with "history", in the DAO's order,
                    // without the index check used above. "history0", "history7" and "historyX"
                    // are all kept.
                    ArrayList<MWNowPlayingItem> nowPlayingItems = (ArrayList<MWNowPlayingItem>) database.onAirFeedDao().getNowPlayingInfoById(request.stationId);
                    ArrayList<MWNowPlayingItem> historyNowPlayingItems = new ArrayList<>();
                    for (MWNowPlayingItem item : nowPlayingItems) {
                        if (item.status.startsWith("history"))
                            historyNowPlayingItems.add(item);
                    }

                    response._recentlyPlayed.postValue(historyNowPlayingItems);
                } catch (IndexOutOfBoundsException e) {
                    DLog.d("MEDIA_WORKS", "IndexOutOfBoundsException with getOnAirFromDb: " + e.toString());
                    // Unlike the two readers above, both exception branches post to
                    // _databaseErrors; neither posts an empty item.
                    response._databaseErrors.postValue(e.toString());
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with getOnAirFromDb: " + e.toString());
                    response._databaseErrors.postValue(e.toString());
                }
            }
        });

        return response;
    }

    /*
    *
    * A SINGLE STATION FROM THE DB
    * */
    public MWStationItem getStationItemById(final String id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The query runs on a worker thread while the calling thread waits in future.get. Any
        // failure inside the query, or an interrupt, is caught and turned into a null return.
        Future<MWStationItem> future = executor.submit(new Callable<MWStationItem>() {
            @Override
            public MWStationItem call() {
                return database.stationDao().getByStationId(id);
            }
        });

        try {
            return future.get();
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with getStationItemById: " + e.toString());
            return null;
        }
    }

    /*
    *
    * GET A LIST WITH ALL ALREADY FAVORITED STATIONS IDS
    * */
    public ArrayList<String> getFavouritedStationIds() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<ArrayList<String>> future = executor.submit(new Callable<ArrayList<String>>() {
            @Override
            public ArrayList<String> call() {
                // The DAO list is cast to ArrayList inside the Callable. If it is some other list
                // type the cast fails there, and the method returns null instead of throwing.
                return (ArrayList<String>) database.stationDao().getFavouritedStationIds();
            }
        });

        try {
            return future.get();
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with getStationItemById: " + e.toString());
            return null;
        }
    }

    /*
    *
    * GET A LIST WITH ALL ALREADY SUBSCRIBED SHOW IDS
    * */
    public ArrayList<String> getSubscribedShowIds() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<ArrayList<String>> future = executor.submit(new Callable<ArrayList<String>>() {
            @Override
            public ArrayList<String> call() {
                // Blocks like getFavouritedStationIds, but reads the ids of subscribed shows. A
                // failure returns null, so callers must handle null as well as an empty list.
                return (ArrayList<String>) database.showDao().getSubscribedShowIds();
            }
        });

        try {
            return future.get();
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with getShowItemById: " + e.toString());
            return null;
        }
    }

    /*
    *
    * A SINGLE SHOW FROM THE DB
    * */
    public MWShowItem getShowItemById(final String showId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<MWShowItem> future = executor.submit(new Callable<MWShowItem>() {
            @Override
            public MWShowItem call() {
                // Blocks until the show row is read, and returns null on any exception.
                return database.showDao().getByShowId(showId);
            }
        });

        try {
            return future.get();
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with getShowItemById: " + e.toString());
            return null;
        }
    }

    /*
    *
    * FAVOURITE A STATION
    * */
    public void favouriteSingleStation(final String id, final boolean favourite) {
        DLog.i("MEDIA_WORKS", "favouriteSingleStation");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Fire-and-forget: the favourite flag is set or cleared on the worker thread with
                // no response to observe.
                database.stationDao().favouriteStation(id, favourite);
            }
        });
    }

    /*
    *
    * FAVOURITE MULTIPLE STATIONS
    * */
    public RepositoryReqResModels.MWStationsAddedResponse favouriteMultipleStations(final ArrayList<String> ids) {
        DLog.i("MEDIA_WORKS", "favouriteMultipleStations");
        final RepositoryReqResModels.MWStationsAddedResponse response = new RepositoryReqResModels.MWStationsAddedResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The whole id list is applied in one DAO call before the count check.
                database.stationDao().favouriteStationList(ids);

                // The check counts all favourited stations, not only these ids. With 3 ids and 2
                // other stations already favourited, the count is 5, so the list is written a
                // second time. True is posted whether or not the counts match afterwards.
                if (database.stationDao().getFavouritedStationIds().size() != ids.size()) {
                    DLog.w("MEDIA_WORKS", "Something went wrong when Favoriting! Size: " + database.stationDao().getFavouritedStations().size());

                    // Try again before posting done
                    database.stationDao().favouriteStationList(ids);
                }

                response._stationsFaved.postValue(true);
            }
        });

        return response;
    }

    /*
    *
    * REMOVE ALL FAVOURITE STATIONS FROM DB
    * */
    public void removeFavouritedStations() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Clears the favourite state of all stations at once; nothing is returned or
                // posted.
                database.stationDao().removeFavouritedStations();
            }
        });
    }

    /*
    *
    * SUBSCRIBE OR UNSUBSCRIBE A SHOW
    * */
    public void subscribeOrUnsubscribeSingleShow(final String id, final boolean subscribe, final long subscriptionDate) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // subscriptionDate is used only when subscribing. Unsubscribing ignores it.
                if (subscribe)
                    database.showDao().subscribeToSingleShow(id, subscriptionDate);
                else
                    database.showDao().unsubscribeFromSingleShow(id);
            }
        });
    }

    /*
    *
    * SUBSCRIBE MULTIPLE SHOWS
    * */
    public RepositoryReqResModels.MWSubsAddedResponse subscribeOrUnsubscribeMultipleShows(final HashMap<String, Long> idsAndSubscriptionDates) {
        DLog.i("MEDIA_WORKS", "subscribeOrUnsubscribeMultipleShows");
        final RepositoryReqResModels.MWSubsAddedResponse response = new RepositoryReqResModels.MWSubsAddedResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Get a list of our keys (Show Ids)
                ArrayList<String> ids = new ArrayList<>(idsAndSubscriptionDates.keySet());
                // Only shows already stored are returned and updated, so ids with no stored row
                // are skipped silently.
                ArrayList<MWShowItem> shows = (ArrayList<MWShowItem>) database.showDao().getShowsListByIds(ids);
                // Update the shows that we passed as ids
                for (MWShowItem item : shows) {
                    item.subscriptionDate = idsAndSubscriptionDates.get(item.showId);
                    item.subscribed = true;
                }
                // Update the database now
                database.showDao().updateMultipleShows(shows);

                // The count covers all subscribed shows, so earlier subscriptions make it differ
                // from ids.size(). A mismatch only logs a warning, and true is posted either way.
                if (database.showDao().getSubscribedShowIds().size() != ids.size())
                    DLog.w("MEDIA_WORKS", "Something went wrong when Subscribing! Size: " + database.showDao().getSubscribedShowIds().size());

                response._showsSubbed.postValue(true);
            }
        });

        return response;
    }

    /*
    *
    * REMOVE ALL SUBSCRIBED SHOWS FROM DB
    * */
    public void removeSubscribedShows() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Clears the subscription on every stored show; nothing is posted.
                database.showDao().unsubscribeAllShows();
            }
        });
    }

    /*
    *
    * GET ALL FAVOURITED STATIONS
    * */
    public RepositoryReqResModels.MWStationsResponse getFavouriteStations() {
        final RepositoryReqResModels.MWStationsResponse response = new RepositoryReqResModels.MWStationsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the favourited stations. Any exception's text goes to _networkErrors
                    // even though only the database is read.
                    ArrayList<MWStationItem> stationList = (ArrayList<MWStationItem>) database.stationDao().getFavouritedStations();
                    response._stationFeed.postValue(stationList);
                } catch (Exception e) {
                    response._networkErrors.postValue(e.toString());
                }
            }
        });

        return response;
    }

    /*
    *
    * GET ALL SUBSCRIBED SHOWS
    * */
    public RepositoryReqResModels.MWShowsResponse getSubscribedShows() {
        final RepositoryReqResModels.MWShowsResponse response = new RepositoryReqResModels.MWShowsResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the subscribed shows. Failures are reported on _networkErrors, as in
                    // getFavouriteStations.
                    response._showFeed.postValue((ArrayList<MWShowItem>) database.showDao().getSubscribedShows());
                } catch (Exception e) {
                    response._networkErrors.postValue(e.toString());
                }
            }
        });

        return response;
    }

    /*
    *
    * SONG BUTTON (THUMBS) RATING
    * */

    public RepositoryReqResModels.MWRateSongResponse rateSong(final RepositoryReqResModels.MWRateSongRequest request) {
        final RepositoryReqResModels.MWRateSongResponse rateResponse = new RepositoryReqResModels.MWRateSongResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The outer try only catches exceptions thrown while the request is being issued.
                // Failures reported later go through onFailure.
                try {
                    networkHelper.getCustom(request.url, new MWNetworkHelper.NetworkHelperEventsListener() {
                        @Override
                        public void onSuccess(Response response) {
                            // onSuccess also runs for HTTP error codes. Only a 2xx status marks
                            // the item rated and stores it; any other status posts an error.
                            if (response.isSuccessful()) {
                                // rated is set on the shared item before it is stored, so the
                                // stored row and the caller's object both record the rating.
                                request.nowPlayingItem.rated = true;
                                database.onAirFeedDao().rateNowPlaying(request.nowPlayingItem);
                                // The posted value is the item's thumbsUp flag, so observers learn
                                // which way the song was rated, not merely that the request
                                // succeeded.
                                rateResponse._success.postValue(request.nowPlayingItem.thumbsUp);
                            } else {
                                rateResponse._networkErrors.postValue("HTTP " + response.code());
                            }
                        }

                        @Override
                        public void onFailure(IOException e) {
                            DLog.d("MEDIA_WORKS", "Exception with onRateButtonsClickListener: " + e.toString());
                            rateResponse._networkErrors.postValue(e.toString());
                        }
                    });
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with onRateButtonsClickListener: " + e.toString());
                    rateResponse._networkErrors.postValue(e.toString());
                }
            }
        });

        return rateResponse;
    }

    /*
    *
    * CHANNEL CONTENT FROM THE API
    * */
    public RepositoryReqResModels.MWChannelContentApiResponse getChannelContentFromApi(final RepositoryReqResModels.MWChannelContentApiRequest request) {
        final RepositoryReqResModels.MWChannelContentApiResponse channelContentApiResponse = new RepositoryReqResModels.MWChannelContentApiResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                networkHelper.getCustom(request.channelBrandUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                    @Override
                    public void onSuccess(Response response) {
                        JSONFeed feed = new JSONFeed() {
                            @Override
                            public void parseData(JSONObject jsonObj) {
                                // The body parses to one channel item, whose dates and durations
                                // are processed by passing the item to its own method before
                                // storage.
                                MWChannelContentItem channelContentItem = MWChannelContentItem.parseFromJson(jsonObj);
                                DLog.d("MEDIA_WORKS", "channelContentItem.id: " + channelContentItem.id);
                                channelContentItem.processDatesAndDurationsForChannelItem(channelContentItem);

                                // Save the item into the Db
                                database.channelDao().insertChannel(channelContentItem);
                                channelContentApiResponse._channelContent.postValue(channelContentItem);
                            }
                        };

                        // A null body posts nothing, neither content nor an error.
                        if (response.body() != null)
                            feed.parseData(response.body().byteStream());
                    }

                    @Override
                    public void onFailure(IOException e) {
                        channelContentApiResponse._networkErrors.postValue(e.toString());
                    }
                });
            }
        });

        return channelContentApiResponse;
    }

    /*
    *
    * ONBOARDING DATA FROM THE API
    * */
    public RepositoryReqResModels.MWOnboardingResponse getOnboardingData(final RepositoryReqResModels.MWOnboardingDataRequest request){
        final RepositoryReqResModels.MWOnboardingResponse onboardingResponse = new RepositoryReqResModels.MWOnboardingResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                networkHelper.getCustom(request.url, new MWNetworkHelper.NetworkHelperEventsListener() {
                    @Override
                    public void onSuccess(Response response) {
                        JSONFeed feed = new JSONFeed() {
                            @Override
                            public void parseData(JSONObject jsonObj) {
                                // Posts the content of the first entry whose version matches
                                // request.version, ignoring case, and stops. If no version
                                // matches, nothing is posted.
                                ArrayList<MWOnboarding> onboardingContentList = MWOnboarding.parseFromJson(jsonObj);
                                for (MWOnboarding onboarding : onboardingContentList){
                                    if (onboarding.version.equalsIgnoreCase(request.version)){
                                        onboardingResponse._content.postValue(onboarding.content);
                                        return;
                                    }
                                }
                            }

                            @Override
                            public void parseData(JSONArray jsonArray) {
                                // This override only logs a warning and posts nothing to the
                                // response.
                                DLog.w("MEDIA_WORKS", "parseData JSONArray");
                            }
                        };

                        if (response.body() != null)
                            feed.parseData(response.body().byteStream());
                    }

                    @Override
                    public void onFailure(IOException e) {
                        onboardingResponse._networkErrors.postValue(e.toString());
                    }
                });
            }
        });

        return onboardingResponse;
    }

    /*
    *
    * GET A SPECIFIC REGION FROM THE DATABASE
    * */
    public MWRegionItem getRegionItemById(final String id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Blocks until the region row is read, and returns null on any exception. The table is
        // filled by getRegions.
        Future<MWRegionItem> future = executor.submit(new Callable<MWRegionItem>() {
            @Override
            public MWRegionItem call() {
                return database.regionDao().getById(id);
            }
        });

        try {
            return future.get();
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with getRegionItemById: " + e.toString());
            return null;
        }
    }

    /*
    *
    * SEARCH API REQUESTS
    * */
    public RepositoryReqResModels.MWSearchResponse getSearchResultsFromApi(final RepositoryReqResModels.MWSearchRequest request) {
        final RepositoryReqResModels.MWSearchResponse searchResultsApiResponse = new RepositoryReqResModels.MWSearchResponse();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                networkHelper.getCustom(request.searchUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                    @Override
                    public void onSuccess(Response response) {
                        JSONFeed feed = new JSONFeed() {
                            @Override
                            public void parseData(JSONObject jsonObj) {
                                // The same JSON object goes to five parsers, and each list is
                                // posted to its own field as soon as it is parsed. Observers of
                                // the five fields can fire at different times, and a parser that
                                // throws leaves the earlier posts in place.
                                ArrayList<MWStationItem> stationItems = MWStationItem.parseFromJson(jsonObj);
                                searchResultsApiResponse._stationSearchResults.postValue(stationItems);

                                ArrayList<MWShowItem> showItems = MWShowItem.parseFromJson(jsonObj);
                                searchResultsApiResponse._showSearchResults.postValue(showItems);

                                ArrayList<MWVideoItem> videoItems = MWVideoItem.parseFromJson(jsonObj);
                                searchResultsApiResponse._videoSearchResults.postValue(videoItems);

                                ArrayList<MWArticleItem> articleItems = MWArticleItem.parseFromJson(jsonObj);
                                searchResultsApiResponse._articlesSearchResults.postValue(articleItems);

                                ArrayList<MWCompetitionItem> competitionItems = MWCompetitionItem.parseFromJson(jsonObj);
                                searchResultsApiResponse._competitionsSearchResults.postValue(competitionItems);
                            }
                        };

                        // Search results are not stored; they exist only in the posted fields. A
                        // null body posts nothing.
                        if (response.body() != null)
                            feed.parseData(response.body().byteStream());
                    }

                    @Override
                    public void onFailure(IOException e) {
                        searchResultsApiResponse._networkErrors.postValue(e.toString());
                    }
                });
            }
        });

        return searchResultsApiResponse;
    }
}

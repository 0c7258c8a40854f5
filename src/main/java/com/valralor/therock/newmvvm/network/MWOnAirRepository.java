/*
 * A singleton that turns an on-air JSON response into stored on-air and now-playing rows and then
 * notifies java.util.Observable observers. It receives responses as a NetworkHelperEventsListener.
 * The parse reads the database, the request and the response holder, so all three must be set
 * through the setters before onSuccess runs. For each brand it keys entries by brand id and
 * status, carries ratings over from stored now-playing rows with the same title, and writes
 * everything through onAirFeedDao. It then passes observers the current entries per brand and
 * posts a value to signal success.
 */
package com.valralor.therock.newmvvm.network;

import android.util.Log;

import androidx.core.util.Pair;

import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirFromApi;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Random;

import okhttp3.Response;

import org.json.JSONObject;

public class MWOnAirRepository extends Observable implements MWNetworkHelper.NetworkHelperEventsListener {

    private static MWOnAirRepository ourInstance;

    private AppDatabase database;
    private RepositoryReqResModels.MWOnAirApiRequest request;
    private RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger onAirResponse;

    /**
     * The instance is created on the first call; later calls return the same object, which keeps
     * the fields set through the setters.
     */
    public static MWOnAirRepository getInstance() {
        if (ourInstance == null) {
            ourInstance = new MWOnAirRepository();
        }
        return ourInstance;
    }

    private MWOnAirRepository() {
    }

    public void setDatabase(AppDatabase database) {
        this.database = database;
    }

    public void setOnAirResponse(RepositoryReqResModels.MWOnAirApiResponseWithOnlyInteger onAirResponse) {
        this.onAirResponse = onAirResponse;
    }

    public void setOnAirRequest(RepositoryReqResModels.MWOnAirApiRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Response response) {
        JSONFeed jsonFeed = new JSONFeed() {
            @Override
            public void parseData(JSONObject data) {
                Log.d("MSP", "Parse on air data");
                // The raw API objects are stored first, before the per-brand lists are built.
                ArrayList<MWOnAirFromApi> onAirFromApi = MWOnAirFromApi.parseFromJson(data);
                database.onAirFeedDao().insertOnAirFromApi(onAirFromApi);
                ArrayList<MWOnAirItem> onAirItems = new ArrayList<>();
                ArrayList<MWNowPlayingItem> nowPlayingItems = new ArrayList<>();
                HashMap<String, MWOnAirItem> latestOnAirItems = new HashMap<>();
                HashMap<String, MWNowPlayingItem> latestNowPlayingItems = new HashMap<>();
                for (MWOnAirFromApi item : onAirFromApi) {
                    // Entries with a null status are skipped. History entries are renamed by their
                    // list position so each gets its own key: for brand id b1, history entries at
                    // index 2 and 3 become b1history2 and b1history3, while a current entry
                    // becomes b1current.
                    for (int i = 0; i < item.onAir.size(); i++) {
                        MWOnAirItem mwOnAirItem = item.onAir.get(i);
                        if (mwOnAirItem.status != null) {
                            if (mwOnAirItem.status.equalsIgnoreCase("history")) {
                                mwOnAirItem.status = "history" + i;
                            }
                            mwOnAirItem.brandId = item.id;
                            if (mwOnAirItem.status.equalsIgnoreCase("current")) {
                                // A later current entry for the same brand replaces the earlier
                                // one in the map.
                                latestOnAirItems.put(mwOnAirItem.brandId, mwOnAirItem);
                            }
                            mwOnAirItem.brandIdAndStatusPrimaryKey = item.id + mwOnAirItem.status;
                            onAirItems.add(mwOnAirItem);
                        }
                    }
                    for (int i = 0; i < item.nowPlaying.size(); i++) {
                        MWNowPlayingItem mwNowPlayingItem = item.nowPlaying.get(i);
                        if (mwNowPlayingItem.status != null) {
                            mwNowPlayingItem.brandId = item.id;
                            if (mwNowPlayingItem.status.equalsIgnoreCase("current")) {
                                // The current track takes rated and thumbsUp from the stored row
                                // whose title matches, ignoring case, so a rating survives the
                                // refresh. A current track with no title is still stored but is
                                // not passed to observers.
                                if (mwNowPlayingItem.title != null) {
                                    MWNowPlayingItem nowPlayingFromDb = database.onAirFeedDao().getNowPlayingToMaintainRating(mwNowPlayingItem.title);
                                    if (nowPlayingFromDb != null && nowPlayingFromDb.title != null && nowPlayingFromDb.title.equalsIgnoreCase(mwNowPlayingItem.title)) {
                                        mwNowPlayingItem.rated = nowPlayingFromDb.rated;
                                        mwNowPlayingItem.thumbsUp = nowPlayingFromDb.thumbsUp;
                                    }
                                    latestNowPlayingItems.put(mwNowPlayingItem.brandId, mwNowPlayingItem);
                                }
                            }
                            if (mwNowPlayingItem.status.equalsIgnoreCase("history")) {
                                mwNowPlayingItem.status = "history" + i;
                            }
                            mwNowPlayingItem.brandIdAndStatusPrimaryKey = item.id + mwNowPlayingItem.status;
                            nowPlayingItems.add(mwNowPlayingItem);
                        }
                    }

                    // This runs once per brand while the lists keep growing across brands, so each
                    // pass inserts everything gathered so far. With regionChanged, brands A then B
                    // give: delete, insert A, then delete, insert A and B.
                    if (request.regionChanged) {
                        //delete all current data
                        database.onAirFeedDao().deleteAllOnAir();
                        database.onAirFeedDao().deleteAllNowPlaying();
                    }
                    database.onAirFeedDao().insertOnAirInfo(onAirItems);
                    database.onAirFeedDao().insertNowPlayingInfo(nowPlayingItems);
                }
                // Observable ignores notifyObservers unless setChanged was called first.
                setChanged();
                // Observers receive two maps keyed by brand id: one holds the current on-air item
                // and the other the current titled now-playing item.
                notifyObservers(new Pair<>(latestOnAirItems, latestNowPlayingItems));
                // The posted number carries no data; it only marks that a parse has finished.
                onAirResponse._integerToSignifyApiSuccess.postValue(new Random().nextInt());
            }
        };
        // With no body, nothing is parsed and observers are not notified.
        if (response.body() != null) {
            jsonFeed.parseData(response.body().byteStream());
        }
    }

    /**
     * A failed request is ignored: stored data stays as it was, and neither observers nor the
     * success signal fire.
     */
    @Override
    public void onFailure(IOException error) {
    }
}

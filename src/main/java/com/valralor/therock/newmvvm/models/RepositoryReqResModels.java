/*
 * Groups the small holder types that callers and repositories exchange. Request classes carry a
 * feed or action URL plus flags, filled once through public constructors. Response classes bundle
 * one or more LiveData channels that the repository writes into and the UI observes. Most
 * responses pair a result channel with a String error channel, so an observer has to watch both to
 * learn whether a call succeeded. Every LiveData is created when its holder is built, so observers
 * can attach before any value exists; until something is posted each channel holds null.
 */
package com.valralor.therock.newmvvm.models;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class RepositoryReqResModels {

    /*
     * *********************************************************************************************
     * Requests
     * *********************************************************************************************
     * */

    public static class MWShowsRequest {
        /**
         * Feed address the repository reads shows from.
         */
        public String podcastsFeedUrl;
        /**
         * Passed through as given; the holder itself puts no rule on it.
         */
        public boolean forceApiRequest;

        public MWShowsRequest(String podcastsFeedUrl, boolean forceApiRequest) {
            this.forceApiRequest = forceApiRequest;
            this.podcastsFeedUrl = podcastsFeedUrl;
        }
    }

    /**
     * Two constructors: the shorter one leaves subscriptionDateInMillis at its default of 0.
     */
    public static class MWPodcastsRequest {
        public String showId;
        public boolean forceApiRequest;
        /**
         * Epoch milliseconds, set only by the three-argument constructor.
         */
        public long subscriptionDateInMillis;

        public MWPodcastsRequest(String showId, boolean forceApiRequest) {
            this.showId = showId;
            this.forceApiRequest = forceApiRequest;
        }

        /**
         * Use this form when a subscription date must go with the request; the other form leaves
         * the date at 0.
         */
        public MWPodcastsRequest(String showId, long subscriptionDateInMillis, boolean forceApiRequest) {
            this.showId = showId;
            this.subscriptionDateInMillis = subscriptionDateInMillis;
            this.forceApiRequest = forceApiRequest;
        }
    }

    public static class MWPodcastDownloadRequest {
        public MWPodcastItem podcastItem;
        /**
         * Flag passed through to whoever performs the download; the holder adds no behaviour.
         */
        public boolean downloadWithWifiWarning;

        public MWPodcastDownloadRequest(MWPodcastItem podcastItem, boolean downloadWithWifiWarning) {
            this.podcastItem = podcastItem;
            this.downloadWithWifiWarning = downloadWithWifiWarning;
        }
    }

    public static class MWStationsRequest {
        public String stationsFeedUrl;
        public boolean forceApiRequest;

        public MWStationsRequest(String stationsFeedUrl, boolean forceApiRequest) {
            this.stationsFeedUrl = stationsFeedUrl;
            this.forceApiRequest = forceApiRequest;
        }
    }

    /**
     * Pairs a brand with a single station id, both as given.
     */
    public static class MWSecondaryStationsRequest {
        public String brand;
        public String idToAvoid;

        public MWSecondaryStationsRequest(String brand, String idToAvoid) {
            this.brand = brand;
            this.idToAvoid = idToAvoid;
        }
    }

    public static class MWOnAirApiRequest {
        /**
         * Set by the constructor; regionChanged is not.
         */
        public String onAirFeedUrl;
        /**
         * No constructor sets this, so it stays false unless a caller assigns the public field
         * after construction.
         */
        public boolean regionChanged;
        public MWOnAirApiRequest(String onAirFeedUrl) { this.onAirFeedUrl = onAirFeedUrl; }
    }

    public static class MWOnAirFeedDatabaseRequest {
        /**
         * The only key this database lookup carries.
         */
        public String stationId;
        public MWOnAirFeedDatabaseRequest(String stationId) { this.stationId = stationId; }
    }

    public static class MWChannelContentApiRequest {
        public String channelBrandUrl;
        public MWChannelContentApiRequest(String channelBrandUrl) { this.channelBrandUrl = channelBrandUrl; }
    }

    public static class MWRateSongRequest {
        /**
         * Item the rating refers to, sent together with the target URL.
         */
        public MWNowPlayingItem nowPlayingItem;
        public String url;

        public MWRateSongRequest(MWNowPlayingItem nowPlayingItem, String url) {
            this.nowPlayingItem = nowPlayingItem;
            this.url = url;
        }
    }

    public static class MWOnboardingDataRequest {
        /**
         * Version string and URL travel together; neither is checked here.
         */
        public String version;
        public String url;

        public MWOnboardingDataRequest(String version, String url) {
            this.version = version;
            this.url = url;
        }
    }

    public static class MWHelpTopicRequest {
        public String helpTopicFeedUrl;

        public MWHelpTopicRequest(String helpTopicFeedUrl) {
            this.helpTopicFeedUrl = helpTopicFeedUrl;
        }
    }

    public static class MWAdvertsFeedRequest {
        public String sponsorFeedUrl;

        public MWAdvertsFeedRequest(String sponsorFeedUrl) {
            this.sponsorFeedUrl = sponsorFeedUrl;
        }
    }

    public static class MWRegionRequest {
        public String regionFeedUrl;

        public MWRegionRequest(String regionFeedUrl) {
            this.regionFeedUrl = regionFeedUrl;
        }
    }

    public static class MWSearchRequest {
        public String searchUrl;

        public MWSearchRequest(String searchUrl) {
            this.searchUrl = searchUrl;
        }
    }

    /*
     * *********************************************************************************************
     * Responses
     * *********************************************************************************************
     * */

    public static class MWShowsResponse {
        /**
         * List result. It stays null until the repository posts a value, even when _networkErrors
         * is used instead.
         */
        public MutableLiveData<ArrayList<MWShowItem>> _showFeed = new MutableLiveData<>();;
        /**
         * Error text for the same request; observers watch it alongside the data channel.
         */
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWSubsAddedResponse {
        /**
         * Single Boolean outcome with no separate error channel.
         */
        public MutableLiveData<Boolean> _showsSubbed = new MutableLiveData<>();
    }

    public static class MWStationsAddedResponse {
        public MutableLiveData<Boolean> _stationsFaved = new MutableLiveData<>();
    }

    public static class MWPodcastsResponse {
        public MutableLiveData<ArrayList<MWPodcastItem>> _podcastFeed = new MutableLiveData<>();;
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWPodcastDownloadResponse {
        /**
         * Success channel carrying the finished item.
         */
        public MutableLiveData<MWPodcastItem> _downloadedPodcast = new MutableLiveData<>();
        /**
         * Failure is signalled with the item itself, not a message, so observers can tell which
         * episode failed.
         */
        public MutableLiveData<MWPodcastItem> _downloadError = new MutableLiveData<>();
    }

    public static class MWPodcastsDeleteAllResponse {
        /**
         * Boolean outcome paired with a String error channel for the bulk delete.
         */
        public MutableLiveData<Boolean> _deleteAllSuccess = new MutableLiveData<>();;
        public MutableLiveData<String> _deleteAllError = new MutableLiveData<>();
    }

    public static class MWStationsResponse {
        public MutableLiveData<ArrayList<MWStationItem>> _stationFeed = new MutableLiveData<>();;
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWOnAirApiResponse {
        public MutableLiveData<ArrayList<MWOnAirFromApi>> _onAirFeed = new MutableLiveData<>();;
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    /**
     * Carries only an Integer, with no payload and no error channel.
     */
    public static class MWOnAirApiResponseWithOnlyInteger {
        public MutableLiveData<Integer> _integerToSignifyApiSuccess = new MutableLiveData<>();
    }

    public static class MWOnAirDatabaseResponse {
        /**
         * Database lookups report problems on _databaseErrors instead of a network error channel.
         */
        public MutableLiveData<MWOnAirItem> _onAirItem = new MutableLiveData<>();
        public MutableLiveData<String> _databaseErrors = new MutableLiveData<>();
    }

    public static class MWNowPlayingDatabaseResponse {
        public MutableLiveData<MWNowPlayingItem> _nowPlayingItem = new MutableLiveData<>();
        public MutableLiveData<String> _databaseErrors = new MutableLiveData<>();
    }

    public static class MWRecentlyPlayedDatabaseResponse {
        /**
         * List of played items from storage, paired with its own error channel.
         */
        public MutableLiveData<ArrayList<MWNowPlayingItem>> _recentlyPlayed = new MutableLiveData<>();
        public MutableLiveData<String> _databaseErrors = new MutableLiveData<>();
    }

    public static class MWChannelContentApiResponse {
        public MutableLiveData<MWChannelContentItem> _channelContent = new MutableLiveData<>();
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWRateSongResponse {
        public MutableLiveData<Boolean> _success = new MutableLiveData<>();
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWOnboardingResponse {
        /**
         * Typed with the nested Content class of MWOnboarding, not with a top-level model.
         */
        public MutableLiveData<ArrayList<MWOnboarding.Content>> _content = new MutableLiveData<>();
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWHelpTopicResponse {
        public MutableLiveData<ArrayList<MWHelpTopicItem>> _helpTopicFeed = new MutableLiveData<>();
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWAdvertsFeedResponse {
        /**
         * A single advert item, not a list, despite the feed naming.
         */
        public MutableLiveData<MWAdvertItem> _sponsorFeed = new MutableLiveData<>();
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    public static class MWRegionResponse {
        public MutableLiveData<ArrayList<MWRegionItem>> _regionFeed = new MutableLiveData<>();
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }

    /**
     * One search fills up to five separately observed result lists of different item types. All of
     * them share the single _networkErrors channel below.
     */
    public static class MWSearchResponse {
        public MutableLiveData<ArrayList<MWStationItem>> _stationSearchResults = new MutableLiveData<>();
        public MutableLiveData<ArrayList<MWShowItem>> _showSearchResults = new MutableLiveData<>();
        public MutableLiveData<ArrayList<MWVideoItem>> _videoSearchResults = new MutableLiveData<>();
        public MutableLiveData<ArrayList<MWArticleItem>> _articlesSearchResults = new MutableLiveData<>();
        public MutableLiveData<ArrayList<MWCompetitionItem>> _competitionsSearchResults = new MutableLiveData<>();
        /**
         * Shared by all five result channels, so an error here does not say which category failed.
         */
        public MutableLiveData<String> _networkErrors = new MutableLiveData<>();
    }
}

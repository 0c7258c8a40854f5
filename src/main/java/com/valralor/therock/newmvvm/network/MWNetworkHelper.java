/*
 * Fetches URLs with OkHttp and turns a show's RSS feed into podcast episodes.
 * getPodcastFeedFromXml starts the request through getCustom. When a response arrives it sets the
 * show and listener under the object's lock and calls parseData, which processes the stream only
 * when feedType is FEED_TYPE_PODCASTS. processPodcasts reads the item elements under each channel
 * from a DOM tree, stores new episodes by link in the database given to the constructor, and
 * reports the list or a failure to the RssFeedEventsListener. feedType, showItem and
 * feedEventslistener are shared fields, so they must be set before parseData runs.
 */
package com.valralor.therock.newmvvm.network;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.handlers.PodcastChannelsHandler;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.renvolia.framework.model.okhttp3.Feed;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class MWNetworkHelper extends Feed {

    /**
     * This is the only feedType value that parseData acts on; with the default of 0, parseData
     * reads nothing.
     */
    public static final int FEED_TYPE_PODCASTS = 1;

    private int feedType = 0;
    /**
     * These hold the show and listener for the parse in progress; the response handler in
     * getPodcastFeedFromXml sets them just before parseData reads them.
     */
    private MWShowItem showItem;
    private RssFeedEventsListener feedEventslistener;

    private AppDatabase database;

    public MWNetworkHelper(@NonNull AppDatabase database) {
        this.database = database;
    }

    // ----------------------------------------------------------------------
    // REST M&W CALL
    // ----------------------------------------------------------------------

    public void getCustom(String url, final NetworkHelperEventsListener listener) {
        // A null URL is logged and dropped without calling the listener, so the caller never hears
        // back.
        if (url == null) {
            DLog.d("MEDIA_WORKS", "getCustom: url is null!");
            return;
        }

        // enqueue returns at once and OkHttp calls back on its own worker thread, so the listener
        // methods run off the calling thread. An exception while building the request, such as
        // from a malformed URL, is caught below and only logged, again with no listener call.
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                        // The listener reads the body before it returns; the response is closed
                        // then.
                        try {
                            listener.onSuccess(response);
                        } finally {
                            response.close();
                        }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    DLog.d("MEDIA_WORKS", "Exception with : " + e.toString());
                    listener.onFailure(e);
                }
            });
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with getCustom: " + e);
        }
    }

    /**
     * Works like getCustom, but it also sends a deviceType header and has no null check or catch,
     * so a null or malformed URL throws to the caller.
     */
    public void getForHelp(String url, final NetworkHelperEventsListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("deviceType", "androidphone")
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.d("MEDIA_WORKS", "Exception with : " + e.toString());
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    listener.onSuccess(response);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Fetches the show's RSS feed and tells the listener its episodes, or the failure. The show and
     * listener are set under the lock where the response is parsed, so another call's parse keeps
     * its own.
     */
    public void getPodcastFeedFromXml(MWShowItem showItem, int feedType, RssFeedEventsListener feedEventslistener) {
        // feedType is set here, outside the lock, and parseData reads it later; any value other
        // than FEED_TYPE_PODCASTS leaves the response unread and the listener untold.
        this.feedType = feedType;
        // With no show or no feed URL, nothing is requested and neither listener method is called.
        if (showItem != null && showItem.rssFeedUrl != null) {
            getCustom(showItem.rssFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                @Override
                public void onSuccess(Response response) {
                    synchronized (MWNetworkHelper.this) {
                        MWNetworkHelper.this.showItem = showItem;
                        MWNetworkHelper.this.feedEventslistener = feedEventslistener;
                        // Parsing, the database writes and the listener callbacks all run here on
                        // the OkHttp thread while the lock is held, so a second response waits
                        // until this one has been reported.
                        parseData(response.body().byteStream());
                    }
                }

                @Override
                public void onFailure(IOException error) {
                    DLog.d("MEDIA_WORKS", "Exception with : " + error.toString());
                    // A network failure gives the listener a fixed message, not the exception
                    // text.
                    feedEventslistener.onFeedFailure("Something went wrong. Please refresh.");
                }
            });
        }
    }

    @Override
    public void parseData(InputStream inputStream) {
        if (feedType == FEED_TYPE_PODCASTS) {
            processPodcasts(inputStream);
        }
    }

    /**
     * onSuccess receives any HTTP response, including error status codes, because OkHttp reports
     * only I/O failures to onFailure.
     */
    public interface NetworkHelperEventsListener {
        void onSuccess(Response response);

        void onFailure(IOException error);
    }

    // ----------------------------------------------------------------------
    // PROCESS
    // ----------------------------------------------------------------------

    private void processPodcasts(InputStream inputStream) {
        //get the podcast items

        ArrayList<MWPodcastItem> mwPodcastItems = new ArrayList<>();
        try {
            // builder is inherited from Feed; the whole document is loaded as a DOM tree before
            // any item is read.
            Document document = builder.parse(inputStream);
            Element rootElement = document.getDocumentElement();
            NodeList nodeList = rootElement.getChildNodes();
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                // removeChild shrinks the live NodeList, so i-- keeps the index at 0 and each pass
                // takes the next remaining child. Example: children [channel, text] go from length
                // 2 to 1, then from 1 to 0, and the loop ends; a detached channel keeps its own
                // children for the inner loop.
                node.getParentNode().removeChild(node);
                i--;
                if (node.getNodeName().equalsIgnoreCase("channel")) {
                    NodeList nList = node.getChildNodes();
                    for (int a = 0; a < nList.getLength(); a++) {
                        Node n = nList.item(a);
                        // Only direct item children of a channel become episodes; each is filled
                        // from its element and then from the current showItem.
                        if (n.getNodeName().equalsIgnoreCase("item")) {
                            MWPodcastItem mw = new MWPodcastItem();
                            mw.populate(n);
                            mw.populateTransientFields(showItem);
                            mwPodcastItems.add(mw);
                        }
                    }
                }
            }
        } catch (SAXException e) {
            // A parse or read error reports its exception text and returns before anything is
            // stored.
            DLog.d("MEDIA_WORKS", "SAXException in processPodcasts: " + e.toString());
            if (feedEventslistener != null) {
                feedEventslistener.onFeedFailure(e.toString());
            }
            return;
        } catch (IOException e) {
            DLog.d("MEDIA_WORKS", "IOException in processPodcasts: " + e.toString());
            if (feedEventslistener != null) {
                feedEventslistener.onFeedFailure(e.toString());
            }
            return;
        }

        // The episodes are stored, each once (by link), for the queries on stored episodes; each
        // parsed episode takes the id of its stored row.
        for (MWPodcastItem podcast : mwPodcastItems) {
            // Example: two parsed episodes share link L and no row has L yet. The first inserts,
            // re-reads and gets id 5; the second finds that row, so both episodes get id 5.
            List<MWPodcastItem> stored = database.podcastDao().getPodcastsByLink(podcast.link);
            if (stored.isEmpty()) {
                database.podcastDao().insertPodcast(podcast);
                stored = database.podcastDao().getPodcastsByLink(podcast.link);
            }
            podcast.id = stored.get(0).id;
        }

        // An empty feed with no parse error is still reported as a failure with the generic
        // message, so onFeedSuccess never receives an empty list.
        if (mwPodcastItems.size() > 0) {
            if (feedEventslistener != null) {
                feedEventslistener.onFeedSuccess(mwPodcastItems);
            }
        } else {
            if (feedEventslistener != null) {
                feedEventslistener.onFeedFailure("Something went wrong. Please refresh.");
            }
        }
    }

    /**
     * Receives the result of one feed request: success with a non-empty list, or failure with
     * either exception text or a fixed message.
     */
    public interface RssFeedEventsListener {
        void onFeedSuccess(ArrayList<MWPodcastItem> mwPodcastItems);

        void onFeedFailure(String reason);
    }

    /**
     * Parses a channel listing with SAX; PodcastChannelsHandler fills the list as events arrive,
     * and the results are only logged. An empty list makes get(0) throw, and the final catch logs
     * that.
     */
    @Keep
    private void processChannels(InputSource inputSource) {
        ArrayList<MWShowItem> podcastChannelItems = new ArrayList<>();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try {
            SAXParser saxParser = factory.newSAXParser();
            XMLReader xmlReader = saxParser.getXMLReader();
            // External entities resolve to nothing
            xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            xmlReader.setContentHandler(new PodcastChannelsHandler(podcastChannelItems));
            xmlReader.parse(inputSource);
            DLog.d("MEDIA_WORKS", "podcastChannelItems.size(): " + podcastChannelItems.size());
            DLog.d("MEDIA_WORKS", "podcastChannelItems.get(0).getTitle(): " + podcastChannelItems.get(0).title);
            DLog.d("MEDIA_WORKS", "podcastChannelItems.get(0).getTitle(): " + podcastChannelItems.get(0).title);
        } catch (ParserConfigurationException e) {
            DLog.d("MEDIA_WORKS", "ParserConfigurationException in processChannels: " + e.toString());
        } catch (SAXException e) {
            DLog.d("MEDIA_WORKS", "SAXException in processChannels: " + e.toString());
        } catch (IOException e) {
            DLog.d("MEDIA_WORKS", "IOException in processChannels: " + e.toString());
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception in processChannels: " + e.toString());
        }
    }
}

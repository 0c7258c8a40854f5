/*
 * A singleton that fetches a show's RSS feed and hands its episodes to an
 * MWNetworkHelper.RssFeedEventsListener, marking each episode downloaded or not through
 * DownloadManager. getPodcastFeedFromXml records the show and listener and requests the feed
 * through getCustom. When a response arrives, it sets those fields again under the object's lock
 * and runs parseData, which always goes to processPodcasts. Unlike MWNetworkHelper, it writes
 * nothing to a database and checks no feed type. Because showItem and feedEventslistener are
 * shared, processPodcasts reads the values last set under the lock.
 */
package com.valralor.therock.newmvvm.network;

import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.model.okhttp3.Feed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MWPodcastRepo extends Feed {

    private static MWPodcastRepo ourInstance;

    /**
     * The instance is created on the first call; all callers share it and its showItem and
     * feedEventslistener fields.
     */
    public static MWPodcastRepo getInstance() {
        if (ourInstance == null) {
            ourInstance = new MWPodcastRepo();
        }
        return ourInstance;
    }

    private MWNetworkHelper.RssFeedEventsListener feedEventslistener;
    private MWShowItem showItem;

    private MWPodcastRepo() {
    }

    /**
     * A null URL is logged and dropped without a callback. Otherwise the request runs on OkHttp's
     * callback thread, and the Response goes to the listener, which must deal with its body.
     */
    public void getCustom(String url, final MWNetworkHelper.NetworkHelperEventsListener listener) {
        if (url == null) {
            DLog.d("MEDIA_WORKS", "getCustom: url is null!");
            return;
        }

        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    listener.onSuccess(response);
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
     * Because this object is shared, each response is parsed under a lock with the show and
     * listener of the call that requested it.
     */
    public void getPodcastFeedFromXml(MWShowItem showItem, MWNetworkHelper.RssFeedEventsListener feedEventslistener) {
        // These early writes matter only until the response arrives; the response handler sets the
        // same values again under the lock.
        synchronized (this) {
            this.showItem = showItem;
            this.feedEventslistener = feedEventslistener;
        }
        // With no show or no feed URL, nothing is requested and the listener is not called.
        if (showItem != null && showItem.rssFeedUrl != null) {
            getCustom(showItem.rssFeedUrl, new MWNetworkHelper.NetworkHelperEventsListener() {
                @Override
                public void onSuccess(Response response) {
                    synchronized (MWPodcastRepo.this) {
                        MWPodcastRepo.this.showItem = showItem;
                        MWPodcastRepo.this.feedEventslistener = feedEventslistener;
                        // Parsing and the listener callbacks run on the OkHttp thread inside the
                        // lock, so another call's response waits until this one has been reported.
                        parseData(response.body().byteStream());
                    }
                }

                @Override
                public void onFailure(IOException error) {
                    DLog.d("MEDIA_WORKS", "Exception with : " + error.toString());
                    // This uses the listener captured for this call, not the shared field, and
                    // passes a fixed message.
                    feedEventslistener.onFeedFailure("Something went wrong. Please refresh.");
                }
            });
        }
    }

    @Override
    public void parseData(InputStream inputStream) {
        processPodcasts(inputStream);
    }

    /**
     * This interface has the same methods as MWNetworkHelper.NetworkHelperEventsListener;
     * getCustom takes MWNetworkHelper's version.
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
            Document document = builder.parse(inputStream);
            Element rootElement = document.getDocumentElement();
            NodeList nodeList = rootElement.getChildNodes();
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                // Detaching each child shrinks the live list, and i-- keeps reading index 0 until
                // the root is empty; a detached channel keeps its children for the inner loop.
                node.getParentNode().removeChild(node);
                i--;
                if (node.getNodeName().equalsIgnoreCase("channel")) {
                    NodeList nList = node.getChildNodes();
                    for (int a = 0; a < nList.getLength(); a++) {
                        Node n = nList.item(a);
                        if (n.getNodeName().equalsIgnoreCase("item")) {
                            MWPodcastItem mw = new MWPodcastItem();
                            mw.populate(n);
                            mw.populateTransientFields(showItem);
                            // The && stops at a null link, so DownloadManager is asked only about
                            // episodes that have one; the rest are marked not downloaded.
                            mw.downloaded = mw.link != null && DownloadManager.INSTANCE.isContentDownloaded(mw);
                            mwPodcastItems.add(mw);
                        }
                    }
                }
            }
        } catch (SAXException e) {
            // A parse or read error reports its text and returns without an episode list.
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

        // A feed with no items is reported as a failure, so onFeedSuccess never receives an empty
        // list.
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
     * This interface has the same shape as MWNetworkHelper.RssFeedEventsListener;
     * getPodcastFeedFromXml takes that one instead.
     */
    public interface RssFeedEventsListener {
        void onFeedSuccess(ArrayList<MWPodcastItem> mwPodcastItems);

        void onFeedFailure(String reason);
    }
}

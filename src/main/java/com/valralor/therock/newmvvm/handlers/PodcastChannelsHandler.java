/*
 * SAX handler that builds a list of MWShowItem objects while a document is parsed. Each element
 * whose local name is "title" becomes a new item, filled from that element's own "title" and
 * "description" attributes and appended at once. The list given to the constructor is filled in
 * place and is the handler's only output.
 */
package com.valralor.therock.newmvvm.handlers;

import com.valralor.therock.newmvvm.models.MWShowItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PodcastChannelsHandler extends DefaultHandler {

    private ArrayList<MWShowItem> podcastChannels;
    private MWShowItem currentPodcastChannel = null;

    public PodcastChannelsHandler(ArrayList<MWShowItem> podcastChannels) {
        this.podcastChannels = podcastChannels;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        if (localName.equals("title")) {
            currentPodcastChannel = new MWShowItem();
            populatePodcastChannelItem(atts);
            podcastChannels.add(currentPodcastChannel);
        }
    }

    /**
     * An attribute that is absent leaves its field null, because Attributes.getValue returns null
     * for an unknown name.
     */
    private void populatePodcastChannelItem(Attributes atts) {
        currentPodcastChannel.title = atts.getValue("title");
        currentPodcastChannel.description = atts.getValue("description");
    }

}

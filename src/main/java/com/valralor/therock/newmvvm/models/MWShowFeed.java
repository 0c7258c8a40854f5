/*
 * Holds the latest list of shows parsed from a JSON feed, together with the ids of the shows the
 * user subscribes to. It keeps each show's subscribed flag in step with those ids. parseData
 * replaces the list, reapplies the ids and notifies observers with the new list. The two setters
 * and the toggle each reapply the ids to the current list. The item accessors are synchronized on
 * the feed.
 */
package com.valralor.therock.newmvvm.models;

import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.util.ArrayList;

import org.json.JSONObject;

public class MWShowFeed extends JSONFeed {
    private static final String PODCAST_TAG = "podcast";

    ArrayList<MWShowItem> items;
    /**
     * Holds ids, not items; setSubscribedShowsWithIds may swap in the caller's own list.
     */
    private ArrayList<String> subscribedItems = new ArrayList();

    public MWShowFeed() {
        super();

        if (items != null) {
            items.clear();
        }
    }

    @Override
    public synchronized void parseData(JSONObject data) {
        items = MWShowItem.parseFromJson(data);

        // apply the current subscriptions to the new items
        updateSubscribedShows(subscribedItems);

        setChanged();
        notifyObservers(items);
    }

    public synchronized ArrayList<MWShowItem> getItems() {
        return items;
    }

    public synchronized MWShowItem[] getItemsArray() {
        return (items == null ? null : items.toArray(new MWShowItem[items.size()]));
    }

    public synchronized MWShowItem getItemByPosition(int position) {
        // Returns null past the end or before the first parse; a negative position throws from
        // ArrayList.get.
        return (items == null || position >= items.size() ? null : items.get(position));
    }

    public synchronized MWShowItem getItemById(String id) {
        if (items != null) {
            for (MWShowItem item : items) {
                if (item.showId.equals(id)) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Toggles one id: removes it if present, otherwise adds it. The break right after remove stops
     * the for-each before its iterator touches the changed list, which would throw
     * ConcurrentModificationException. Only the first copy of a repeated id is removed. For
     * example, starting from [a], toggling a gives [] and toggling b gives [a, b].
     */
    public void subscribeOrUnsubscribe(String showId) {
        boolean found = false;
        for (String id : subscribedItems) {
            if (id.equals(showId)) {
                subscribedItems.remove(id);
                found = true;
                break;
            }
        }

        if (!found) {
            subscribedItems.add(showId);
        }

        updateSubscribedShows(subscribedItems);
    }

    /**
     * Copies the shows' ids into the feed's own list; null leaves the current subscriptions
     * unchanged.
     */
    public void setSubscribedShows(ArrayList<MWShowItem> subscribedItems) {
        if (subscribedItems == null) {
            return;
        }

        this.subscribedItems.clear();
        for (MWShowItem showItem : subscribedItems) {
            this.subscribedItems.add(showItem.showId);
        }

        updateSubscribedShows(this.subscribedItems);
    }

    public void setSubscribedShowsWithIds(ArrayList<String> subscribedItems) {
        if (subscribedItems == null) {
            return;
        }

        // Keeps the caller's list itself, so later toggles change that list as well.
        this.subscribedItems = subscribedItems;

        updateSubscribedShows(this.subscribedItems);
    }

    /**
     * Clears every flag, then sets it for each item whose showId is in the list. For example, ids
     * [a] over shows a and b mark a true and b false. Nothing happens before the first parse.
     */
    private void updateSubscribedShows(ArrayList<String> subscribedItems) {
        if (items == null || subscribedItems == null) {
            return;
        }

        for (MWShowItem item : items) {
            item.subscribed = false;
            for (String itemId : subscribedItems) {
                if (itemId.equals(item.showId)) {
                    item.subscribed = true;
                }
            }
        }
    }
}

package com.renvolia.framework.player;

/**
 * One recording to play on demand. Its id is its URL, so the same episode gets the same id
 * (and the same OnDemandInfo) each time an item is made for it.
 */
public class OnDemandItem {

    public final String id;
    public final String title;
    public final String description;
    public final String url;
    /** A second address of the same audio; the app passes the same URL twice. */
    public final String fallbackUrl;
    public final String imageUrl;
    /** Whatever the caller wants to keep with the item; may be null. */
    public final Object data;

    public OnDemandItem(String title, String description, String url, String fallbackUrl, String imageUrl, Object data) {
        this.id = url;
        this.title = title;
        this.description = description;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.imageUrl = imageUrl;
        this.data = data;
    }
}

package com.renvolia.framework.model.okhttp3;

/**
 * One advert of an ad unit: its image and where a tap leads.
 */
public class AimAdvert {

    private final String imageUrl;
    private final String linkUrl;

    public AimAdvert(String imageUrl, String linkUrl) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

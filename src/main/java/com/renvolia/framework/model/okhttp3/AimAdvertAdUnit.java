package com.renvolia.framework.model.okhttp3;

import java.util.Collections;
import java.util.List;

/**
 * An ad unit of an advert feed: its type (e.g. "image") and its adverts, in feed order.
 */
public class AimAdvertAdUnit {

    private final String type;
    private final List<AimAdvert> adverts;

    public AimAdvertAdUnit(String type, List<AimAdvert> adverts) {
        this.type = type;
        this.adverts = Collections.unmodifiableList(adverts);
    }

    public String getType() {
        return type;
    }

    public List<AimAdvert> getAdverts() {
        return adverts;
    }
}

package com.renvolia.framework.androidauto;

/**
 * Media IDs of the car's playable items are hierarchy-aware: the browse category, "|", then the
 * item's own "<id>|<type>" (see {@link MetaDataHelper#createPlayableItemsList}).
 */
public final class MediaIDHelper {

    private MediaIDHelper() {
    }

    /**
     * The browse category (the part before the first "|") and the whole media ID, whose "|" parts
     * are then category, item id and type. An ID without "|" gives itself alone.
     */
    public static String[] extractBrowseCategoryFromMediaID(String mediaId) {
        int separator = mediaId.indexOf('|');
        if (separator < 0) return new String[]{mediaId};
        return new String[]{mediaId.substring(0, separator), mediaId};
    }
}

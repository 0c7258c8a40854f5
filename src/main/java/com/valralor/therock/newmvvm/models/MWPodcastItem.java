/*
 * Holds one podcast episode. It is filled from an RSS item element, stored by Room and handed to
 * the download framework through the AIMDownloadableContentType methods. populate walks the item's
 * child elements and derives the formatted date and duration from their text.
 * populateTransientFields, which has to be called separately, copies the show id, names and
 * thumbnail from an MWShowItem. getContentSpecificExtras and the download getters then read those
 * fields back out. Transient fields are left out of Java serialization, and Room still stores the
 * ones that carry ColumnInfo.
 */
package com.valralor.therock.newmvvm.models;

import android.net.Uri;
import android.text.Html;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWDateUtils;
import com.renvolia.framework.base.download.AIMDownloadableContentType;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Entity
public class MWPodcastItem implements Serializable, AIMDownloadableContentType {

    /**
     * These names are compared with each child's getNodeName, which returns the qualified name, so
     * itunes:duration is matched with its prefix.
     */
    public static final String TAG_CHANNEL = "channel";
    public static final String TAG_ITEM = "item";
    public static final String TAG_TITLE = "title";
    public static final String TAG_DESCRIPTION = "description";
    public static final String TAG_GUID = "guid";
    public static final String TAG_DURATION = "itunes:duration";
    public static final String TAG_PUBDATE = "pubDate";
    public static final String TAG_ENCLOSURE = "enclosure";
    public static final String TAG_LINK = "link";
    public static final String TAG_URL = "url";

    /**
     * These are the keys used in getContentSpecificExtras; the other keys there are plain
     * literals.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_STREAM_URL = "stream_url";
    public static final String EXTRA_SHOW_ID = "show_id";
    public static final String EXTRA_SHOW_NAME = "show_name";
    public static final String EXTRA_PUB_DATE = "pub_date";
    public static final String EXTRA_BRAND_NAME = "brand_name";

    /**
     * Room generates the id on insert when it is 0, so a freshly parsed item carries 0 until it is
     * stored.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String description;
    public String guid;
    @ColumnInfo(name = "duration_formatted")
    public String durationFormatted;
    /**
     * Raw pubDate text; populate derives pubDateMillis and pubDateFormatted from it.
     */
    @ColumnInfo(name = "pub_date")
    public String pubDate;
    @ColumnInfo(name = "pub_date_millis")
    public transient long pubDateMillis;
    @ColumnInfo(name = "pub_date_formatted")
    public transient String pubDateFormatted;
    /**
     * populate never changes this default.
     */
    public String mimeType = "audio/mpg";
    public String link;

    /**
     * These show fields are set only by populateTransientFields.
     */
    @ColumnInfo(name = "brand_name")
    public transient String brandName;
    @ColumnInfo(name = "show_id")
    public transient String showId;
    @ColumnInfo(name = "show_name")
    public transient String showName;
    @ColumnInfo(name = "thumbnail_image_url")
    public transient String thumbnailImageUrl;
    @ColumnInfo(name = "downloading")
    public transient boolean downloading;
    @ColumnInfo(name = "downloaded")
    public transient boolean downloaded;
    @Ignore
    public transient Uri downloadedFileUri;
    @Ignore
    public transient Uri downloadedFileImageUri;
    @ColumnInfo(name = "download_uri")
    public transient String downloadUri;
    /**
     * This field is transient and has no ColumnInfo, so Room does not store it.
     */
    public transient float downloadProgress;

    /**
     * Any child name not listed below is ignored, and a tag that appears twice overwrites the
     * earlier value.
     */
    public void populate(Node node) {
        NodeList childNodes = node.getChildNodes();

        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            switch (item.getNodeName()) {
                case TAG_TITLE:
                    title = processNode(item);
                    break;
                case TAG_DESCRIPTION:
                    description = processNode(item);
                    try {
                        // Html.fromHtml turns markup and entities into plain text, then the
                        // newlines are removed and the ends trimmed; if it throws, the raw node
                        // text is kept.
                        description = Html.fromHtml(description).toString().replaceAll("\n","").trim();
                    } catch (Exception e) {
                        DLog.d("MEDIA_WORKS", "Exception with Html.fromHtml(description): " + e);
                    }
                    break;
                case TAG_GUID:
                    guid = processNode(item);
                    break;
                case TAG_PUBDATE:
                    pubDate = processNode(item);
                    // If the text fits neither parser, pubDateMillis is 0 and the formatted date
                    // shows the epoch day.
                    pubDateMillis = getDateInMillis(pubDate);
                    pubDateFormatted = getFormattedDate(pubDateMillis);
                    break;
                case TAG_ENCLOSURE:
                    // For an enclosure the URL comes from its url attribute, not from the element
                    // text.
                    link = processNode(item, TAG_URL);
                    break;
                case TAG_DURATION:
                    String durationSeconds = processNode(item);
                    // The first formatter is tried first; if it hands back the input unchanged,
                    // the text is taken as a number of seconds and the second formatter is used
                    // instead.
                    durationFormatted = MWDateUtils.processDefaultAimDurationToHoursAndMinutes(durationSeconds);
                    if (durationFormatted.equalsIgnoreCase(durationSeconds)) {
                        durationFormatted = MWDateUtils.processDurationInSecondsToHoursAndMinutes(durationSeconds);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * populate sets none of these fields; showItem must not be null, since each line reads a field
     * from it.
     */
    public void populateTransientFields(MWShowItem showItem) {
        this.showId = showItem.showId;
        this.showName = showItem.title;
        this.brandName = showItem.brandName;
        this.thumbnailImageUrl = showItem.thumbnailImageUrl;
    }

    /**
     * Returns the value of the first child only, which for an element holding text is that text.
     * An element with no children gives an empty string, and a first child that is itself an
     * element gives null.
     */
    private String processNode(Node node) {
        String result = "";
        NodeList childNodes = node.getChildNodes();
        if (childNodes.getLength() > 0) {
            Node item = childNodes.item(0);
            result = item.getNodeValue();
        }

        return result;
    }

    /**
     * A node that is not an Element fails the cast and yields an empty string; DOM getAttribute
     * also returns an empty string when the attribute is absent.
     */
    private String processNode(Node node, String attribute) {
        try {
            Element element = (Element) node;
            return element.getAttribute(attribute);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats as two-digit day, short month name and four-digit year, using the default locale and
     * time zone.
     */
    public String getFormattedDate(long dateInMilliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return formatter.format(dateInMilliseconds);
    }

    /**
     * Parses a pub date into milliseconds, falling back to {@link Date} parsing when the
     * expected format does not match.
     *
     * @param dateToParse the pub date text
     *
     * @return {@link Long}
     */
    public Long getDateInMillis(String dateToParse) {
        try {
            Calendar calendar = Calendar.getInstance();

            //  This is the format we expect, however, it seems to vary from this from time to time.
            //  Will have to just parse this into a normal date later on.
            String dateFormat = "EEE, dd MMM yyyy HH:mm:ss z";

            // No locale is passed, so the default locale is used, and the day and month names in
            // the text must be in that locale's language for this step to succeed.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            Date date = simpleDateFormat.parse(dateToParse);
            calendar.setTime(date);

            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            DLog.d("MEDIA_WORKS", "Exception with getDateInMillis: " + e.toString());
            // Date(String) throws IllegalArgumentException on text it cannot read; 0 is returned then.
            try {
                // This fallback uses the deprecated Date(String) constructor, which accepts
                // several looser date forms.
                return new Date(dateToParse).getTime();
            } catch (IllegalArgumentException ex) {
                DLog.d("MEDIA_WORKS", "Exception with getDateInMillis: " + ex.toString());
                return 0L;
            }
        }
    }

    /**
     * A value is null wherever its field was never set, for example the show fields before
     * populateTransientFields runs; id is boxed as an Integer.
     */
    @Nullable
    @Override
    public HashMap<String, Serializable> getContentSpecificExtras() {
        HashMap<String, Serializable> data = new HashMap<>();
        data.put(EXTRA_ID, id);
        data.put("mimeType", mimeType);
        data.put("image_url", thumbnailImageUrl);
        data.put("guid", guid);
        data.put("duration", durationFormatted);
        data.put(EXTRA_PUB_DATE, pubDateFormatted);
        data.put(EXTRA_STREAM_URL, link);
        data.put(EXTRA_BRAND_NAME, brandName);
        data.put(EXTRA_SHOW_ID, showId);
        data.put(EXTRA_SHOW_NAME, showName);
        return data;
    }

    /**
     * The getters return the fields as they are. link is empty when the enclosure had no url
     * attribute, and null when no enclosure was seen.
     */
    @NotNull
    @Override
    public String getDownloadDescription() {
        return description;
    }

    @NotNull
    @Override
    public String getDownloadFileUrl() {
        return link;
    }

    @NotNull
    @Override
    public String getDownloadImageUrl() {
        return thumbnailImageUrl;
    }

    @NotNull
    @Override
    public String getDownloadTitle() {
        return title;
    }

    /**
     * Both Uri fields are marked Ignore and transient, so these values live only in memory.
     */
    @Override
    public void setDownloadFileUri(@Nullable Uri downloadFileUri) {
        this.downloadedFileUri = downloadFileUri;
    }

    @Override
    public void setDownloadImageUri(@Nullable Uri downloadImageUri) {
        this.downloadedFileImageUri = downloadImageUri;
    }

    @Nullable
    @Override
    public Uri getDownloadFileUri() {
        return downloadedFileUri;
    }

    @Nullable
    @Override
    public Uri getDownloadImageUri() {
        return downloadedFileImageUri;
    }
}

/*
 * Builds share text for whatever MediaPlayer is playing, either a podcast episode or a station.
 * share reads URL settings from AppGlobals config and makes a long Firebase dynamic link with
 * social preview tags and an ofl fallback. It then asks Firebase to shorten that link. When
 * shortening succeeds, a text template from config has its placeholders filled and is passed to
 * onComplete. init separately fills the three template fields from RemoteValues.
 */
package com.valralor.therock.model.share

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.valralor.therock.model.podcast.PodcastItem
import com.valralor.therock.model.show.ShowRepo
import com.valralor.therock.model.station.StationItem
import lib.media.core.app.AppGlobals
import lib.media.core.data.config.RemoteValues
import lib.media.core.player.MediaPlayer

object ShareRepo {
    var nativeShareEpisode: String? = null
    var nativeShareShow: String? = null
    var nativeShareStation: String? = null

    /**
     * A null remoteValues leaves all three template fields null.
     */
    fun init(remoteValues: RemoteValues?) {
        nativeShareEpisode = remoteValues?.getString("text", "nativeShareShow")
        nativeShareShow = remoteValues?.getString("text", "nativeSharePodcast")
        nativeShareStation = remoteValues?.getString("text", "nativeDefault")
    }

    /**
     * onComplete runs at most once, asynchronously, after the short link is built. It is never
     * called if the item is neither kind, if domainUriPrefix or dynamicLink is missing from
     * config, or if shortening fails.
     */
    fun share(onComplete: (text: String?) -> Unit) {
        val values = AppGlobals.config?.values
        // Each URL setting stays null unless config exists and has that key under urls, so
        // getString is reached only for keys that are present.
        val domainUriPrefix = if (values?.has("urls", "domainUriPrefix") == true) {
            values.getString("urls", "domainUriPrefix")
        } else {
            null
        }

        val dynamicLinkBase = if (values?.has("urls", "dynamicLink") == true) {
            values.getString("urls", "dynamicLink")
        } else {
            null
        }

        val podcastShareFallback = if (values?.has("urls", "podcastShareFallback") == true) {
            values.getString("urls", "podcastShareFallback")
        } else {
            null
        }

        val radioShareFallback = if (values?.has("urls", "radioShareFallback") == true) {
            values.getString("urls", "radioShareFallback")
        } else {
            null
        }

        val androidParams = DynamicLink.AndroidParameters.Builder("com.valralor.therock".replace("", "")).build()

        val iosParams = DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
            .setAppStoreId("APP_STORE_ID")
            .build()

        // Anything other than a PodcastItem or StationItem, including null, shares nothing.
        val current = MediaPlayer.current

        val socialParams: DynamicLink.SocialMetaTagParameters
        var dynamicLinkStem: Uri?
        var podcastShare = true

        when (current) {
            is PodcastItem -> {
                socialParams = DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(current.theTitle ?: "")
                    .setDescription(current.theDescription ?: "")
                    .setImageUrl(Uri.parse(current.theImageUrl))
                    .build()

                // For base B, showId 7 and id 42 the stem is B + podcast/7/42. No separator is
                // inserted before podcast/, so the base text supplies any slash.
                dynamicLinkStem = if (dynamicLinkBase != null) Uri.parse("$dynamicLinkBase" + "podcast/" + "${current.showId}/${current.theId}") else null
            }
            else -> {
                // Returning here means no link is built and onComplete is not called.
                val station = current as? StationItem ?: return
                socialParams = DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(station.theTitle ?: "")
                    .setDescription(station.theDescription ?: "")
                    .setImageUrl(Uri.parse(station.defaultHeroImage))
                    .build()

                dynamicLinkStem = if (dynamicLinkBase != null) Uri.parse("$dynamicLinkBase" + "station/" + "${station.theId}") else null
                // Makes the ofl step below use the radio fallback instead of the podcast one.
                podcastShare = false
            }
        }

        if (domainUriPrefix != null) {
            if (dynamicLinkStem != null) {
                val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(dynamicLinkStem)
                    .setAndroidParameters(androidParams)
                    .setIosParameters(iosParams)
                    .setDomainUriPrefix(domainUriPrefix)
                    .setSocialMetaTagParameters(socialParams)
                    .buildDynamicLink()

                var dynamicLinkUri: Uri? = dynamicLink.uri
                // ofl is the Dynamic Links link for platforms other than Android and iOS. It is
                // appended to the long link as text, and the result is parsed back into a Uri
                // before shortening.
                val uriString: String = dynamicLinkUri.toString() + "&ofl=" + if (podcastShare) {
                    podcastShareFallback
                } else {
                    radioShareFallback
                }
                dynamicLinkUri = Uri.parse(uriString)

                // Only a success listener is attached, so a failed shortening ends silently.
                FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLongLink(dynamicLinkUri)
                    .buildShortDynamicLink()
                    .addOnSuccessListener {
                        // The item captured above is used when the link arrives, not
                        // MediaPlayer.current. A null template passes null.
                        onComplete.invoke(
                            (
                                if (current is PodcastItem) {
                                    val episode = current
                                    // If nativeShareShow is absent, the episode text is null.
                                    // Example: the template "Hear #EPISODE# on #SHOW_NAME#
                                    // #DYNAMIC_LINK#", with title Ep1 and show Morning, becomes
                                    // "Hear Ep1 on Morning " followed by the short link's preview
                                    // link.
                                    if (AppGlobals.config?.values?.has("text", "nativeShareShow") == true) {
                                        var r = AppGlobals.config?.values?.getString("text", "nativeShareShow")
                                        // If the template has the #EPISODE# tag but the episode
                                        // title is null, the whole text becomes null rather than
                                        // keeping the tag.
                                        r = if (r?.contains("#EPISODE#") == true) {
                                            val title = episode.theTitle
                                            if (title != null) r.replace("#EPISODE#", title) else null
                                        } else {
                                            r
                                        }

                                        val show = ShowRepo.getShowById(episode.showId)
                                        // Unlike #EPISODE#, a show that is not found or has no
                                        // title leaves #SHOW_NAME# in the text.
                                        r = if (r?.contains("#SHOW_NAME#") == true && show?.title != null) {
                                            r.replace("#SHOW_NAME#", show!!.title!!)
                                        } else {
                                            r
                                        }
                                        r
                                    } else {
                                        null
                                    }
                                } else {
                                    // This cast holds because the earlier branch returned for
                                    // anything that is not a StationItem.
                                    val station = current as StationItem
                                    val r = AppGlobals.config?.values?.getString("text", "nativeDefault")
                                    // If the template has #STATION_NAME# and the station title is
                                    // null, the text becomes null.
                                    val d = if (r?.contains("#STATION_NAME#") == true) {
                                        val title = station.theTitle
                                        if (title != null) r.replace("#STATION_NAME#", title) else null
                                    } else {
                                        r
                                    }
                                    d
                                }
                            )?.replace("#DYNAMIC_LINK#", it.previewLink.toString())
                        )
                    }
            }
        }
    }
}

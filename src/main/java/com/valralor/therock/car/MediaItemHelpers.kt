/*
 * Turns API models into Media3 MediaItem nodes for an in-car browse tree. The tree holds a root,
 * fixed tabs, category and collection folders, radio stations and shows, podcast episodes and
 * playlist streams. parseListData is the combining entry point: it chains parseMobileComponents,
 * parseCollectionData and parseSimpleCollectionItem, and then appends the categories. AllowedItems
 * decides by type string whether a collection item is playable (its href also becomes its URI) or
 * a browsable folder. Artwork goes through parseImage or parseRadioArtwork, which choose a valid
 * image and wrap its URL with buildArtworkUri. The group-title extras let the browser show items
 * under a heading.
 */
package com.valralor.therock.car

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaConstants
import com.valralor.therock.R
import com.valralor.therock.car.models.Category
import com.valralor.therock.car.models.CollectionData
import com.valralor.therock.car.models.ListModel
import com.valralor.therock.car.models.MobileComponent
import com.valralor.therock.car.models.PlaylistModel
import com.valralor.therock.car.models.PodcastRssModel
import com.valralor.therock.car.models.RadioModel
import com.valralor.therock.car.models.RadioStationModel
import com.valralor.therock.car.models.RovaImage
import com.valralor.therock.car.models.RovaImageDetails
import com.valralor.therock.car.models.SimpleCollectionItem
import com.valralor.therock.car.models.StationItem
import java.text.SimpleDateFormat

object MediaItemHelpers {
  /**
   * Media IDs of the browsable screens; the station and show folders sit under the radio path.
   */
  object ScreenIds {
    const val SCREEN_ID_ROOT = "/"
    const val SCREEN_ID_HOME = "/home"
    const val SCREEN_ID_RADIO = "/radio"
    const val SCREEN_ID_PODCASTS = "/podcasts"
    const val SCREEN_ID_PLAYLISTS = "/playlists"
    const val SCREEN_ID_RADIO_STATIONS = "/radio/stations"
    const val SCREEN_ID_RADIO_SHOWS = "/radio/shows"
  }

  /**
   * Podcast episode IDs built in parsePodcastEpisode begin with PODCAST, because they join
   * SCREEN_ID_PODCASTS and the guid with a slash.
   */
  object PlayablePrefix {
    const val RADIO = "/radio/"
    const val PODCAST = "/podcasts/"
    const val PLAYLIST = "/playlists/"
  }

  /**
   * Formats podcast publish dates into the album title with a two-digit day, a short month name in
   * the default locale and a four-digit year.
   */
  private val dateFormatter = SimpleDateFormat("dd MMM yyyy")

  /**
   * Top node of the tree, with ID "/": a mixed folder that can be browsed but not played.
   */
  fun rootItem() = MediaItem.Builder()
      .setMediaMetadata(
          MediaMetadata.Builder()
              .setTitle("Root")
              .setIsPlayable(false)
              .setIsBrowsable(true)
              .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
              .build()
      )
      .setMediaId(ScreenIds.SCREEN_ID_ROOT)
      .build()

  /**
   * Builds one browsable folder per TabItemData entry, in declaration order, and points each icon
   * at an android.resource URI made from the package name and the numeric drawable ID.
   */
  fun tabItems(packageName: String): List<MediaItem> = TabItemData.entries.map {
    val icon = Uri.parse("android.resource://$packageName/${it.icon}")
    MediaItem.Builder()
      .setMediaId(it.id)
      .setMediaMetadata(
        MediaMetadata.Builder()
          .setTitle(it.title)
          .setMediaType(it.mediaType)
          .setArtworkUri(icon)
          .setIsPlayable(false)
          .setIsBrowsable(true)
          .build()
      )
      .build()
  }

  /**
   * Mobile component items come first and categories after, and a null list from either side adds
   * nothing. With clamp 2 and clampItems 5, for example, the result holds at most 10 component
   * items plus every category.
   */
  fun parseListData(listData: ListModel.Data, clamp: Int?, clampItems: Int?): List<MediaItem> =
    mutableListOf<MediaItem>().apply {
      addAll(parseMobileComponents(listData.mobileComponents, clamp, clampItems) ?: listOf())
      addAll(parseCategories(listData.categories, listData.heading) ?: listOf())
    }

  fun parseMobileComponents(
    mobileComponents: List<MobileComponent>?,
    clamp: Int?,
    clampItems: Int?
  ): List<MediaItem>? =
    (if (clamp != null) mobileComponents?.take(clamp) else mobileComponents)?.flatMap {
      parseMobileComponent(it, clampItems)
    }

  /**
   * A component without a collection adds no items.
   */
  fun parseMobileComponent(mobileComponent: MobileComponent, clampItems: Int?): List<MediaItem> =
    mutableListOf<MediaItem>().apply {
      val collection = mobileComponent.collection
      collection?.let { addAll(parseCollectionData(it, clampItems)) }
    }

  /**
   * Every category shares a single extras Bundle that holds the list heading as its group title,
   * even when that heading is null.
   */
  fun parseCategories(categories: List<Category>?, groupTitle: String?): List<MediaItem>? =
    run {
      val categoryExtras = Bundle().apply {
        putString(MediaConstants.EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE, groupTitle)
      }
      categories?.mapNotNull {
        parseCategory(it, categoryExtras)
      }
    }

  /**
   * The category href becomes the media ID, and a category with no href is dropped.
   */
  private fun parseCategory(category: Category, extras: Bundle): MediaItem? =
    run {
      val id = category.href
      if (id == null)
        null
      else
        MediaItem.Builder()
          .setMediaId(id)
          .setMediaMetadata(
            MediaMetadata.Builder()
              .setTitle(category.heading)
              .setExtras(extras)
              .setIsPlayable(false)
              .setIsBrowsable(true)
              .build()
          )
          .build()
    }

  /**
   * The limit is applied before unsupported types are filtered out, so those items still use up
   * slots: a limit of 3 with one unknown type yields 2 items.
   */
  private fun parseCollectionData(collectionData: CollectionData, collectionItemLimit: Int?): List<MediaItem> =
    run {
      val extras = Bundle().apply {
        putString(MediaConstants.EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE, collectionData.heading)
      }
      val items = collectionData.items
      val filteredItems = if(collectionItemLimit != null) items.take(collectionItemLimit) else items
      filteredItems.mapNotNull { parseSimpleCollectionItem(it, extras) }
    }

  fun parseSimpleCollectionItem(simpleCollectionItem: SimpleCollectionItem, extras: Bundle): MediaItem? =
    run {
      // Matches the item type exactly against the AllowedItems keys; an unknown type yields null,
      // and mapNotNull drops it.
      val rulesetForItem = AllowedItems.entries.firstOrNull { it.key == simpleCollectionItem.type }

      if (rulesetForItem != null) {
        // Playable and browsable are always opposite. A playable item uses its href as both media
        // ID and URI. The group extras are copied into a new Bundle, so the items do not share one
        // Bundle instance.
        MediaItem.Builder()
          .setMediaId(simpleCollectionItem.href)
          .setMediaMetadata(
            MediaMetadata.Builder()
              .setTitle(simpleCollectionItem.name)
              .setSubtitle(simpleCollectionItem.subheading)
              .setArtworkUri(parseImage(simpleCollectionItem.image))
              .setMediaType(rulesetForItem.mediaType)
              .setIsPlayable(rulesetForItem.isPlayable)
              .setIsBrowsable(!rulesetForItem.isPlayable)
              .setExtras(Bundle().apply { putAll(extras) })
              .build()
          )
          .setUri(if(rulesetForItem.isPlayable) simpleCollectionItem.href else null)
          .build()
      } else {
        null
      }
    }

  /**
   * Streams only the URL of the first digital rendition and returns null when there is no
   * rendition or it has no URL; the station item's id becomes the media ID.
   */
  fun parseRadioStationPlayable(item: StationItem, station: RadioStationModel.Data): MediaItem? =
    station.digitalRenditions?.firstOrNull()?.url?.let { url ->
      val name = item.name
      createPlayable(item.id, url, name, parseRadioArtwork(item))
    }

  /**
   * Returns null when the playlist has no stream URL; the item is given no title.
   */
  fun parsePlaylistPlayable(item: PlaylistModel.Data) : MediaItem? =
    item.streamUrl?.let { url ->
      createPlayable(item.id, url, null, parseImage(item.image))
    }

  /**
   * Applies the same square-first artwork rule as parseImage to the station's image.
   */
  private fun parseRadioArtwork(station: StationItem): Uri? =
    (station.image?.squareVersionImage.takeIfValid() ?: station.image?.image.takeIfValid())?.let {
      buildArtworkUri(it.url)
    }

  /**
   * The two fixed folders shown under the Radio tab.
   */
  fun parseRadio() = listOf(
    buildBrowsable(ScreenIds.SCREEN_ID_RADIO_STATIONS, "Stations", MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS),
    buildBrowsable(ScreenIds.SCREEN_ID_RADIO_SHOWS, "Radio shows on demand", MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS),
  )

  /**
   * A playable, non-browsable station whose media ID is its href; no URI is set on it here. Its
   * live configuration caps the playback speed at 1.
   */
  fun parseRadioStation(station: StationItem, collectionHeading: String? = null): MediaItem =
    MediaItem.Builder()
      .setMediaId(station.href)
      .setLiveConfiguration (MediaItem.LiveConfiguration.Builder().setMaxPlaybackSpeed(1f).build())
      .setMediaMetadata(
        MediaMetadata.Builder()
          .setTitle(station.name)
          .setSubtitle(station.mobileSubTitle)
          .setArtworkUri(parseRadioArtwork(station))
          .setIsPlayable(true)
          .setMediaType(MediaMetadata.MEDIA_TYPE_RADIO_STATION)
          .setStation(station.name)
          .setIsBrowsable(false).setExtras(
            Bundle().apply {
              // Asks the browser to draw this item as a grid tile.
              putInt(
                MediaConstants.EXTRAS_KEY_CONTENT_STYLE_SINGLE_ITEM,
                MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_GRID_ITEM
              )

              putString(MediaConstants.EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE, collectionHeading)
            }
          )
          .build()
      )
      .build()

  /**
   * Flattens the visible items of all shows into one list, and a null input returns null.
   */
  fun parseRadioShows(shows: List<RadioModel.ShowData>?) = shows?.flatMap { radioShow ->
    parseRadioShow(radioShow)
  }

  /**
   * Hides the items flagged as having no episodes on the website; a null flag counts as visible.
   * Each remaining item is a browsable folder grouped under the show heading.
   */
  fun parseRadioShow(show: RadioModel.ShowData): List<MediaItem> =
    show.items
      .filter { it.showHasNoEpisodesOnWebsite != true }
      .map {
        val image = it.image
        MediaItem.Builder()
          .setMediaId(it.href)
          .setMediaMetadata(
            MediaMetadata.Builder()
              .setTitle(it.name)
              .setArtworkUri(parseImage(image))
              .setIsPlayable(false)
              .setIsBrowsable(true)
              .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS)
              .setExtras(
                Bundle().apply {
                  putString(MediaConstants.EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE, show.heading)
                })
              .build()
          )
          .build()
      }


  /**
   * An episode needs both a guid and a URL, and null is returned if either is missing. A guid
   * "abc" gives the ID "/podcasts/abc". A thumbnail string is wrapped with buildArtworkUri.
   */
  fun parsePodcastEpisode(item: PodcastRssModel.Item): MediaItem? =
      run {
        val id = item.guid
        if (id == null) null else {
          val url = item.url
          if (url == null) null else {
            val thumb = item.image
            MediaItem.Builder()
              .setMediaId("${ScreenIds.SCREEN_ID_PODCASTS}/$id")
              .setMediaMetadata(
                MediaMetadata.Builder()
                  .setTitle(item.title)
                  .setAlbumTitle(item.publishedDate?.let { dateFormatter.format(it) })
                  .setArtworkUri(if(thumb != null) buildArtworkUri(thumb) else null)
                  .setMediaType(MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE)
                  .setIsPlayable(true)
                  .setIsBrowsable(false)
                  .build()
              )
              .setUri(url)
              .build()
          }
        }
      }

  /**
   * Shared builder for items that stream straight from a URI; the title is set only when it is
   * non-null.
   */
  private fun createPlayable(id: String, uri: String, title: String?, artworkUri: Uri?): MediaItem =
    MediaItem.Builder()
      .setMediaId(id)
      .setMediaMetadata(
        MediaMetadata.Builder().run {
          title?.let { setTitle(it) }
          setArtworkUri(artworkUri)
          setIsPlayable(true)
          setIsBrowsable(false)
          build()
        })
      .setUri(uri)
      .build()

  private fun buildArtworkUri(uriString: String): Uri? =
    Uri.Builder()
      .scheme(ContentResolver.SCHEME_CONTENT)
      .authority("com.valralor.therock.car")
      .appendPath(uriString)
      .build()

  /**
   * Prefers the square version and falls back to the main image only when the square one is
   * invalid; null when neither is valid.
   */
  fun parseImage(image: RovaImage?): Uri? =
    (image?.squareVersionImage.takeIfValid() ?: image?.image.takeIfValid())?.let {
      buildArtworkUri(it.url)
    }

  /**
   * Returns the receiver when it passes isValidImage, otherwise null.
   */
  private fun RovaImageDetails?.takeIfValid(): RovaImageDetails? =
    this.takeIf {
      it.isValidImage()
    }

  /**
   * An image is valid only when it is non-null, has a non-empty url and has a content type of
   * exactly image/png or image/jpeg, so "image/webp" is rejected.
   */
  private fun RovaImageDetails?.isValidImage(): Boolean =
    !(
      this == null
      || url.isEmpty()
      || (
        contentType != "image/png"
        && contentType != "image/jpeg"
      )
    )

  /**
   * Generic folder builder; the group title extra is added only when a title is given, otherwise
   * the extras Bundle stays empty.
   */
  fun buildBrowsable(id: String, title: String, mediaType: Int, groupTitle: String? = null): MediaItem = MediaItem.Builder()
    .setMediaId(id)
    .setMediaMetadata(
      MediaMetadata.Builder()
        .setTitle(title)
        .setIsPlayable(false)
        .setIsBrowsable(true)
        .setMediaType(mediaType)
        .setExtras(
          Bundle().apply {
            groupTitle?.let {
              putString(MediaConstants.EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE, it)
            }
          }
        )
        .build()
    )
    .build()

  /**
   * The key is compared with SimpleCollectionItem.type. Podcasts become browsable folders, while
   * playlists and stations become playable items.
   */
  private enum class AllowedItems(val key: String, val mediaType: Int, val isPlayable: Boolean) {
    Podcast("podcast", MediaMetadata.MEDIA_TYPE_PODCAST, false),
    Playlist("livePlaylist", MediaMetadata.MEDIA_TYPE_PLAYLIST, true),
    Station("station", MediaMetadata.MEDIA_TYPE_RADIO_STATION, true),
  }

  /**
   * Entry order sets the order of the tabs that tabItems returns.
   */
  private enum class TabItemData(val id: String, val title: String, val icon: Int, val mediaType: Int) {
      HOME(
        ScreenIds.SCREEN_ID_HOME,
        "Home",
        R.drawable.house_24px,
        MediaMetadata.MEDIA_TYPE_FOLDER_MIXED
      ),
      RADIO(
        ScreenIds.SCREEN_ID_RADIO,
        "Radio",
        R.drawable.sensors_24px,
        MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS
      ),
      PODCASTS(
        ScreenIds.SCREEN_ID_PODCASTS,
        "Podcasts",
        R.drawable.podcasts_24px,
        MediaMetadata.MEDIA_TYPE_FOLDER_PODCASTS
      ),
      PLAYLISTS(
        ScreenIds.SCREEN_ID_PLAYLISTS,
        "Playlists",
        R.drawable.graphic_eq_24px,
        MediaMetadata.MEDIA_TYPE_FOLDER_PLAYLISTS
      )
    }
}

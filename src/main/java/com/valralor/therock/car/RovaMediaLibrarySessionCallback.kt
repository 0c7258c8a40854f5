/*
 * Answers the media session's requests: it accepts every controller, serves the library root from
 * MediaItemHelpers, and uses CallbackToFutureAdapter to turn MediaItemManager's callback-style
 * getChildren and getPlayable into the ListenableFutures that Media3 expects. Only a request to
 * set exactly one item is resolved, by its mediaId; every other request to set or add items
 * resolves to an empty list. Custom commands are refused and search yields nothing. The manager is
 * created lazily from the context's package name.
 */
package com.valralor.therock.car

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The context is read only for its package name.
 */
open class RovaMediaLibrarySessionCallback(private val context: Context) :
    MediaLibrarySession.Callback {

    companion object {
        private const val TAG = "RovaMediaLibrarySessionCallback"
    }

    val mediaNotificationSessionCommands =
        MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
            .buildUpon()
            .build()

    /**
     * The manager is created on the first getChildren call or the first single-item
     * onSetMediaItems call, not at construction.
     */
    private val mediaItemManager by lazy {
        MediaItemManager(context.packageName)
    }

    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // Every kind of controller is accepted with the default commands.
        val builder: MediaSession.ConnectionResult.AcceptedResultBuilder =
            when {
                // The notification check comes first, so a notification controller never reaches
                // the automotive or companion branch.
                session.isMediaNotificationController(controller) -> {
                    MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                }

                session.isAutomotiveController(controller) -> {
                    MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                }

                session.isAutoCompanionController(controller) -> {
                    MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                }

                else -> MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            }

        return builder.build()
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Every custom command, whatever its action or args, resolves at once to
        // ERROR_NOT_SUPPORTED.
        return Futures.immediateFuture(SessionResult(SessionError.ERROR_NOT_SUPPORTED))
    }

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> {
        // The browser's params are passed back unchanged alongside the root item.
        return Futures.immediateFuture(LibraryResult.ofItem(MediaItemHelpers.rootItem(), params))
    }

    /**
     * The returned future stays pending until the manager invokes its callback, which then sets
     * the completer with either an error or the item list.
     */
    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        // Retrieve the children.
        return CallbackToFutureAdapter.getFuture { completer ->
            mediaItemManager.getChildren(parentId) { items ->
                completer.set(
                    if (items == null) {
                        // A null from the manager becomes ERROR_BAD_VALUE, which is distinct from
                        // a valid empty list.
                        Log.w(TAG, "Failed to find children, $parentId")
                        LibraryResult.ofError(SessionError.ERROR_BAD_VALUE)
                    } else {
                        LibraryResult.ofItemList(items, params)
                    }
                )
            }
        }

    }

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<List<MediaItem>> {
        // The IDs are collected only for the log line.
        val setMediaItemList = mediaItems.map {
            it.mediaId
        }

        Log.d(TAG, "onAddMediaItems: $setMediaItemList")

        // Resolving to an empty list means the session adds no items for this request.
        return Futures.immediateFuture(emptyList())
    }


    override fun onSetMediaItems(
        mediaSession: MediaSession,
        browser: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // An empty request keeps the caller's startIndex and startPositionMs but sets no items.
        if (mediaItems.isEmpty()) {
            Log.w(TAG, "onSetMediaItems: No media items?")
            return Futures.immediateFuture(
                MediaSession.MediaItemsWithStartPosition(
                    emptyList(),
                    startIndex,
                    startPositionMs
                )
            )
        }
        // For example, one item with mediaId X, startIndex 0 and startPositionMs 0 resolves
        // through getPlayable(X) to a one-item list at index 0 and position 0; if the manager
        // returns null, the list is empty but the index and position are still passed through
        // unchanged.
        return if (mediaItems.size == 1) {
            // Retrieve the actual media item for playback.
            CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<MediaSession.MediaItemsWithStartPosition> ->
                mediaItemManager.getPlayable(mediaItems.first().mediaId) { playable ->
                    completer.set(
                        MediaSession.MediaItemsWithStartPosition(
                            if (playable == null) emptyList() else listOf(playable),
                            startIndex,
                            startPositionMs
                        )
                    )
                }
            }
        } else {
            // Two or more items are not resolved at all; the result is an empty list with the
            // caller's index and position.
            Log.w(TAG, "#onSetMediaItems Unhandled items")
            Futures.immediateFuture(
                MediaSession.MediaItemsWithStartPosition(
                    emptyList(),
                    startIndex,
                    startPositionMs
                )
            )
        }
    }

    /**
     * ofVoid reports success, so a browser that searches and then asks for results receives the
     * empty list from onGetSearchResult.
     */
    override fun onSearch(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<Void>> {
        // Search is not implemented.
        return Futures.immediateFuture(LibraryResult.ofVoid())
    }

    override fun onGetSearchResult(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        // Search is not implemented; always returns no results.
        return Futures.immediateFuture(LibraryResult.ofItemList(emptyList(), params))
    }

    private fun maybeExpandSingleItemToPlaylist(
        mediaItem: MediaItem,
        startIndex: Int,
        startPositionMs: Long,
    ): MediaSession.MediaItemsWithStartPosition? {
        // Single items are never expanded to a playlist.
        return null
    }
}

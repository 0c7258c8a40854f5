package com.valralor.therock.model.migration

import com.valralor.therock.model.api.Api

import h.k.a.f.i.b
import h.k.a.k.f.c
import h.k.a.k.f.e_2
import h.k.a.t.a

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Process-wide singleton that holds at most one current feed; starting a new feed stops the
 * previous one.
 */
object MigrationStateRepo {

    /**
     * Each init overwrites this without stopping the old feed, so callers stop it first, as
     * startMigrationStateFeed does.
     */
    var feed: MigrationStateFeed? = null
        private set
    /**
     * Stored for reference only; the consumer in init invokes the callback parameter directly, so
     * reassigning this does not redirect results.
     */
    var migrationStateCallback: MigrationStateCallback? = null
    /**
     * Declared as var, so any caller can reassign these status strings.
     */
    var STATE_MISSING_PASSWORD: String = "missing_password"
    var STATE_COMPLETED: String = "completed"
    var STATE_UNKNOWN: String = "unknown"


    /**
     * Call this to clear down any Migration State feed...
     */
    fun clearDown() {
        // Only stops the feed; the feed and callback references stay set until the next init
        // replaces them.
        stopMigrationStateFeed()
    }

    /**
     * Initialise Migration State repo
     */
    fun init(email: String, migrationStateCallback: MigrationStateCallback) {

        // log init
        a.i0(this, "init()")

        // URL-encode the email
        val encodedEmail = URLEncoder.encode(email, "utf-8")

        // get URL
        if (Api.migrationStateFeedUrl.isNullOrEmpty()) return
        val url = Api.migrationStateFeedUrl + "/migration-state?email=${encodedEmail}"

        // store callback
        this.migrationStateCallback = migrationStateCallback

        // log url
        a.i0(this, "url: " + url)

        // state feed configuration
        val stateFeedConfig = b(
                feedRequestInfo = h.k.a.k.f.b(
                        e_2("MigrationStateFeed", url = url, headers = c(contentType = "application/json"))))

        // create state feed
        this.feed = MigrationStateFeed(feedConfig = stateFeedConfig, onRequest = {})

        // start co-routine to handle feed results
        CoroutineScope(Dispatchers.Main).launch {

            // check for feed
            val finalFeed = feed ?: return@launch

            // open a new subscription to receiver for Migration State
            finalFeed.openSubscription()?.consumeEach {

                // check for a successful feed
                if (it.a == true) {

                    // log loading result
                    a.i0(this, "Migration State feed refreshed successfully")

                    // notify callback
                    migrationStateCallback.onResult(it.c as MigrationStateDataItem)

                    // was there a problem?
                } else {

                    // check for an exception
                    val error = it.b
                    // Failures never reach the callback; they are only logged, with the throwable
                    // when one is available.
                    if (error != null) {
                        a.G(error, error, "Problem loading Migration State feed")
                    } else {
                        a.H(this, "Problem loading Migration State feed")
                    }
                }
            }
        }
    }

    /**
     * Start the Migration State feed
     */
    fun startMigrationStateFeed(email: String, migrationStateCallback: MigrationStateCallback) {

        // clear down any feed service
        stopMigrationStateFeed()
        feed = null

        // init repo
        init(email, migrationStateCallback)

        // start co-routine to run the feed handler
        CoroutineScope(Dispatchers.Main).launch {

            // configure Migration State feed handler
            val stateFeedHandlerResult = h.k.a.i.a.a(
                    this,
                    arrayListOf(
                            feed))

            // start content feed handler
            stateFeedHandlerResult.a.r()
        }
    }

    /**
     * Stop Migration State feed
     */
    fun stopMigrationStateFeed() {

        // stop the feed if it exists
        feed?.stopFeed()
    }

}

/*
 * Manages one password feed aimed at the profile endpoint and republishes its successful results
 * through a LiveData. init builds the feed and subscribes to it, posting data or logging failures;
 * startPasswordFeed stops the current feed, calls init for a new one, then starts collection. The
 * feed reference is shared state that each successful init replaces.
 */
package com.valralor.therock.model.password

import androidx.lifecycle.MutableLiveData
import com.feedlib.core.collector.FeedCollector
import com.feedlib.core.data.model.FeedConfig
import com.feedlib.core.feed.request.FeedProvider
import com.feedlib.core.feed.request.FeedRequest
import com.feedlib.core.feed.request.RequestOptions
import com.feedlib.core.util.Logger
import com.valralor.therock.model.api.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object PasswordRepo {
    var feed: PasswordFeed? = null
        private set
    /**
     * Receives data only from successful results, through postValue.
     */
    var password = MutableLiveData<PasswordDataItem>()

    var STATE_MISSING_PASSWORD = "missing_password"
    var STATE_COMPLETED = "completed"
    var STATE_UNKNOWN = "unknown"

    fun clearDown(){
        stopPasswordFeed()
    }

    fun init(email: String){
        Logger.debug(this, "init()")

        // 1, Setup password feed
        // ----------------------
        if (Api.profileFeedUrl.isNullOrEmpty()) return
        // The early return above leaves feed unchanged when no base URL is set.
        val url = Api.profileFeedUrl + "/set-password"


        // Feed config and request
        Logger.debug(this, "url: $url")
        val options = RequestOptions(contentType = "application/json")
        val request = FeedRequest(feedName = "PasswordFeed", url = url, options = options)
        feed = PasswordFeed(FeedConfig(provider = FeedProvider(request)), { })


        // 2, Subscribe to the password feed
        // ---------------------------------
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consumeEach {
                if(it.success == true) {
                    Logger.debug(this, "Password feed refreshed successfully")
                    password.postValue(it.data)
                } else {
                    // Logs the throwable when the failed result carries one, otherwise a plain
                    // warning.
                    it.error?.let { throwable -> Logger.error(throwable, throwable, "Problem loading Password feed") }
                        ?: Logger.warning(this, "Problem loading Password feed")
                }
            }
        }
    }

    fun startPasswordFeed(email: String, password: String) {
        // Stopping first matters because init replaces feed, and the old instance would otherwise
        // lose its only reference while still running.
        stopPasswordFeed()
        init(email)
        CoroutineScope(Dispatchers.Main).launch {
            // Collection reads feed only after init has assigned it, and runs in this launched
            // coroutine's scope.
            val session = FeedCollector.collect(coroutineScope = this, feeds = arrayListOf(feed))
            session.job.start()
        }
    }

    fun stopPasswordFeed() {
        feed?.stopFeed()
    }

}

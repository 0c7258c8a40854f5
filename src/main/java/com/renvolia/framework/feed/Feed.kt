/*
 * Runs a feed's loading work as one coroutine and publishes handler results to subscribers through
 * a broadcast channel. startFeedAsync hands the provider, this feed as handler, the config, the
 * shared handler result and the request callback to a FeedHelper inside an async task. The
 * presence of that task marks the feed as running. stopFeed stops the helper, cancels the task and
 * clears it so the feed can start again. Last-Modified values and ETags are cached in two
 * SharedPreferences files shared by all feeds, which the companion's init must open first.
 */
package com.renvolia.framework.feed

import android.content.Context
import android.content.SharedPreferences

import com.renvolia.framework.base.feed.AIMFeed
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedHandlerType
import com.renvolia.framework.base.feed.AIMFeedProviderType
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class Feed<DataType>(feedConfig: AIMFeedConfig, private val onRequest: () -> Unit = { }) : AIMFeed<DataType>(feedConfig) {

    override var feedConfig: AIMFeedConfig = feedConfig

    // Capacity 1; a subscriber only receives results sent after it subscribes.
    var resultChannel = BroadcastChannel<AIMFeedHandlerResult<DataType>>(1)
    private val helper = FeedHelper<DataType>()

    var task: Deferred<Unit>? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun startFeedAsync(parentScope: CoroutineScope): BroadcastChannel<AIMFeedHandlerResult<DataType>> {
        // A second start while a task exists returns the same channel instead of launching another
        // task.
        if (isRunning) return resultChannel
        // The local copy ensures the coroutine sends to the channel returned here, even if the
        // property is reassigned later.
        val resultChannel = resultChannel
        // Inside async, this is the coroutine scope, so the feed is captured beforehand to serve
        // as the handler.
        val that = this
        task = parentScope.async {
            // task is assigned before startFeedAsync returns, so isRunning turns true at once.
            helper.startFeedAsync(this, resultChannel, feedConfig.provider as AIMFeedProviderType<DataType>, that as AIMFeedHandlerType<DataType>, feedConfig, handlerResult, onRequest).await()
        }
        return resultChannel
    }

    fun openSubscription(): ReceiveChannel<AIMFeedHandlerResult<DataType>> {
        return resultChannel.openSubscription()
    }

    val isRunning
        get() = task != null

    override fun stopFeed() = stopFeed(null)

    private fun stopFeed(e: Throwable? = null) {
        if (e == null) i("stopFeed")
        else i(e, "stopFeed")

        // The helper is stopped before the task is cancelled, and clearing task turns isRunning
        // false.
        helper.stopFeed()

        task?.cancel()
        task = null
    }

    fun getFeedName(): String {
        return feedConfig.provider.getFeedName()
    }

    // The same instance is passed to the helper on every start and returned by getHandlerResult.
    private var handlerResult: AIMFeedHandlerResult<DataType> = AIMFeedHandlerResult()
    override fun getHandlerResult(): AIMFeedHandlerResult<DataType> = handlerResult

    // Returns null when no value is stored for the key or when init has not run.
    override fun getModifiedDateFor(md5Url: String): String? = modifiedDates?.getString(md5Url, null)
    override fun setLastModifiedFor(md5Url: String, httpLastModified: String) {
        modifiedDates?.let {
            val editor = it.edit()
            editor.putString(md5Url, httpLastModified)
            // commit writes synchronously on the calling thread; without init, setters store
            // nothing.
            editor.commit()
        }
    }

    override fun getEtagFor(md5Url: String): String? = eTags?.getString(md5Url, null)
    override fun setEtagFor(md5Url: String, eTag: String) {
        eTags?.let {
            val editor = it.edit()
            editor.putString(md5Url, eTag)
            editor.commit()
        }
    }

    companion object {

        /**
         * Must run before any feed reads or writes cached headers.
         */
        fun init(context: Context) {
            d("init")
            contextWR = WeakReference(context)
            modifiedDates = context.getSharedPreferences("ModifiedDates", Context.MODE_PRIVATE)
            eTags = context.getSharedPreferences("eTags", Context.MODE_PRIVATE)
        }

        lateinit var contextWR: WeakReference<Context>

        var modifiedDates: SharedPreferences? = null

        var eTags: SharedPreferences? = null
    }

}

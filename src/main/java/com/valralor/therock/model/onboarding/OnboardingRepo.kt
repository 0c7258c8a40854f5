/*
 * Singleton that builds a network feed from Api.onboardingFeedUrl, collects its results on the
 * main dispatcher and stores each successful payload through onboardings. getVersion then picks
 * the content of a matching version from that stored data. startOnboardingFeed stops any current
 * feed, calls init to build and subscribe to a new one, then runs the feed through FeedHandler. If
 * the URL is null or empty, no feed is built and the feed field keeps its previous value.
 */
package com.valralor.therock.model.onboarding

import com.valralor.therock.model.api.Api

import f.l.a.h.l.FeedConfig
import f.l.a.k.FeedHandler
import f.l.a.n.f.NetworkDataSource
import f.l.a.n.f.NetworkRequest
import f.l.a.n.f.RequestHeaders
import f.l.a.w.Logger

import j.r.w

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

object OnboardingRepo {
    var feed: OnboardingFeed? = null
        private set

    var onboardings:w<OnboardingDataItem> = w()

    fun clearDown(){
        stopOnboardingFeed()
    }

    /**
     * Scans versions in list order and returns the content of the first exact match. For versions
     * "1", "2", "2" and argument "2", it returns the first "2" entry's content. With no stored
     * data or no match, it returns a new empty list.
     */
    fun getVersion(version:String): ArrayList<Onboarding.Content> {

        onboardings.d()?.let {items ->

            items.onboarding?.let { ons ->
                for (ob in ons){
                    if(ob.version == version){
                        return ob.content
                    }
                }
            }
        }

        return ArrayList()
    }


     fun init() {

        Logger.debug(this, "init()")

        val url = Api.onboardingFeedUrl

        if (url.isNullOrEmpty()) {
            return
        }

        Logger.debug(this, "url: $url")

        feed = OnboardingFeed(
            FeedConfig(
                dataSource = NetworkDataSource(
                    NetworkRequest(
                        feedName = "OnboardingFeed",
                        apiUrl = url,
                        headers = RequestHeaders(
                            contentType = "application/json"
                        )
                    )
                )
            )
        ) { }


        CoroutineScope(Dispatchers.Main).launch {

            val sub = feed?.openSubscription()

            // Results whose success is not true leave onboardings unchanged; they are only logged,
            // as errors when an error is attached and as warnings otherwise.
            sub?.consume {
                for (c in this) {
                    if (c.success == true) {
                        Logger.debug(this@launch, "Onboarding feed refreshed successfully")
                        onboardings.l(c.data)

                    } else {
                        c.error?.let {

                            Logger.error(it, it, "Problem loading Onboarding feed")
                        } ?: run {

                            Logger.warn(this@launch, "Problem loading Onboarding feed")
                        }
                    }
                }
            }
        }
    }

    fun startOnboardingFeed() {
        stopOnboardingFeed()
        init()

        CoroutineScope(Dispatchers.Main).launch {
            FeedHandler.run(this, arrayListOf(feed)).handler.keepAlive()
        }
    }

    fun stopOnboardingFeed() {
        feed?.stopFeed()
    }

}

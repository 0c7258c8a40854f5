/*
 * A FrameLayout container that holds one advert at a time, stays hidden until that advert reports
 * LOADED, and hides again on FAILED or CLOSED. setConfig tears down the current advert, asks the
 * config's provider for a new one and adds it as a child view, or sends itself a FAILED event when
 * the provider gives nothing. Every event then goes on to the listener. The listener is set
 * through setListener, which also registers a disposable that releases the advert and unlinks the
 * listener.
 */
package com.renvolia.framework.adverts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.lib.framework.adverts.container.AdvertContainer
import app.lib.framework.adverts.container.AdvertContainerListener
import app.lib.framework.api.advert.Advert
import app.lib.framework.api.advert.AdvertConfig
import app.lib.framework.api.advert.AdvertEvent
import app.lib.framework.api.advert.AdvertEventListener
import app.lib.framework.utils.disposable.Disposable
import app.lib.framework.utils.logDebug
import app.lib.framework.utils.logInfo

/**
 * A generic view for all adverts.
 */
class AIMAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), AdvertContainer,
    AdvertEventListener {

    private var config: AdvertConfig? = null
    private var advert: Advert? = null
    private var listener: AdvertContainerListener? = null

    /**
     * Starts hidden so nothing shows before an advert has loaded.
     */
    init {
        visibility = GONE
    }

    override fun onAdvertEvent(event: AdvertEvent) {
        logDebug("onAdvertEvent $event")

        when (event.type) {
            AdvertEvent.Type.LOADED -> {
                logInfo("Showing advert $config")

                visibility = VISIBLE
            }

            AdvertEvent.Type.FAILED,
            AdvertEvent.Type.CLOSED -> {
                logInfo("Hiding advert $config")

                visibility = GONE
            }

            else -> {}
        }

        // Forwarded after the visibility change, for every event type, including those the when
        // ignores.
        listener?.onAdvertEvent(event)
    }

    /**
     * Destroy the advert
     */
    override fun destroy() {
        advert?.destroy()
    }

    /**
     * Create and attach an advert with the supplied [config]
     * to this container.
     */
    fun setConfig(config: AdvertConfig) {
        this.config = config

        // Releases the previous advert before replacing it; on the first call advert is null and
        // both calls are skipped.
        advert?.detach(this)
        advert?.clear()

        removeAllViews()

        val newAdvert =
            config.provider.create(
                context,
                config
            )

        if (newAdvert == null) {
            logInfo(
                "No advert found for $config"
            )

            // A missing advert takes the same path as a real failure: the view stays GONE and the
            // listener hears FAILED.
            onAdvertEvent(
                AdvertEvent(
                    AdvertEvent.Type.FAILED
                )
            )
        } else {
            newAdvert.attach(this)

            addView(newAdvert)
        }

        // Null is stored too, so a later destroy or dispose does nothing to the advert.
        advert = newAdvert

        // Does nothing if setListener has not been called yet.
        listener?.attach(this)
    }

    fun setListener(listener: AdvertContainerListener) {
        this.listener = listener

        // On dispose, the advert is released and the listener is cleared, so later events are no
        // longer forwarded.
        listener.addDisposable(
            object : Disposable {
                override fun dispose() {
                    advert?.detach(this@AIMAdView)
                    advert?.clear()

                    this@AIMAdView.listener?.attach(
                        null
                    )

                    this@AIMAdView.listener =
                        null
                }
            }
        )
    }
}

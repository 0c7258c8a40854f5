/*
 * Runs a bound service that serves several companions at once. Each companion has its own ID,
 * AdCompanionModel and pair of Messengers. Client requests reach CompanionHandler on the main
 * looper. The handler passes each request to the model stored under the ID in msg.arg2. Results
 * come back through the Listener callbacks, and sendMessageToClient delivers them over the
 * client's own Messenger. A client has to send MSG_SEND_CLIENT_MESSENGER before any response can
 * reach it; until then, sends find no outgoing Messenger and do nothing. Unbinding drops the model
 * and the outgoing Messenger, and rebinding creates a fresh model.
 */
package com.ad.core.companion.ipc

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.view.MotionEvent

import com.ad.core.companion.AdCompanionModel
import com.ad.core.companion.CompanionResourceType
import com.ad.core.companion.internal.AdCompanionModelInterface
import com.ad.core.messaging.CompanionMessageType
import com.ad.core.utils.common.extension.stackTraceString
import com.obleno.common.log.DefaultLogger

import java.lang.ref.WeakReference

/** Service that exchanges companion messages with its clients through Messengers. **/

class AdCompanionService : Service(), AdCompanionModelInterface.Listener {
    /**
     * All three maps are keyed by companion ID. This map holds the Messenger whose binder onBind
     * returned, the outgoing map holds the client's replyTo Messenger, and the model map holds the
     * AdCompanionModel that does the work.
     */
    internal var incomingMessengerMap: MutableMap<Int, Messenger> = mutableMapOf()
    internal var outgoingMessengerMap: MutableMap<Int, Messenger> = mutableMapOf()
    internal var companionModelMap: MutableMap<Int, AdCompanionModel> = mutableMapOf()

    /**
     * The service is held only weakly, so the handler does not keep it alive. If the service has
     * been collected, every branch becomes a no-op.
     */
    class CompanionHandler(adCompanionService: AdCompanionService): Handler(Looper.getMainLooper()) {
        private val serviceReference: WeakReference<AdCompanionService> = WeakReference(adCompanionService)

        override fun handleMessage(msg: Message) {
            val service = serviceReference.get()

            when (msg.what) {
                // Each request carries the companion ID in arg2. An ID with no model in the map is
                // ignored.
                CompanionMessageType.MSG_INITIALIZE_REQUEST.rawValue -> {
                    service?.companionModelMap?.get(msg.arg2)?.initialize()
                }
                CompanionMessageType.MSG_REGISTER_REQUEST.rawValue -> {
                    service?.companionModelMap?.get(msg.arg2)?.register()
                }
                CompanionMessageType.MSG_UNREGISTER_REQUEST.rawValue -> {
                    service?.companionModelMap?.get(msg.arg2)?.unregister()
                }
                CompanionMessageType.MSG_SEND_CLIENT_MESSENGER.rawValue -> {
                    service?.outgoingMessengerMap?.set(msg.arg2, msg.replyTo)
                }
                CompanionMessageType.MSG_FIRE_CREATED_VIEW_TRACKINGS_REQUEST.rawValue -> {
                    service?.companionModelMap?.get(msg.arg2)?.fireCreatedViewTrackingUrls()
                }
                CompanionMessageType.MSG_FIRE_CLICK_TRACKINGS_REQUEST.rawValue -> {
                    service?.companionModelMap?.get(msg.arg2)?.fireCompanionClickTrackingUrls()
                }
                CompanionMessageType.MSG_NOTIFY_MOTION_EVENT_UP_REQUEST.rawValue -> {
                    // The touch is forwarded only if the "event" extra is a MotionEvent and the
                    // model has a partner manager with a nonce handler.
                    val event = msg.data?.getParcelable<Parcelable>("event") as? MotionEvent
                    if (event != null && service != null) {
                        val partnerData = service.companionModelMap[msg.arg2]?.adBaseManager
                        partnerData?.palNonceHandler?.sendTouch(event)
                    }
                }
                CompanionMessageType.MSG_ON_CONTENT_FAILURE_TO_LOAD_REQUEST.rawValue -> {
                    // -1 is read as "no code", so the model receives null. For example, a missing
                    // errorCode extra yields null, not -1.
                    val errorCode = msg.data.getInt("errorCode", -1).takeIf { it != -1 }
                    val errorDescription = msg.data.getString("errorDescription")
                    service?.companionModelMap?.get(msg.arg2)?.onContentFailedToLoad(errorCode, errorDescription)
                }
                CompanionMessageType.MSG_CHECK_FOR_NEW_DATA_REQUEST.rawValue -> {
                    service?.companionModelMap?.get(msg.arg2)?.checkForNewData()
                }
                else -> {
                    super.handleMessage(msg)
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Get companion ID
        val companionId = parseCompanionId(intent) ?: return null

        // Android calls onBind once per distinct intent. The data URI that carries the ID is what
        // gives each companion its own binder and handler.
        val incomingMessenger = Messenger(CompanionHandler(this@AdCompanionService))
        this@AdCompanionService.incomingMessengerMap[companionId] = incomingMessenger
        this@AdCompanionService.companionModelMap[companionId] = AdCompanionModel(companionId)
        companionModelMap[companionId]?.setListener(this@AdCompanionService)

        return incomingMessenger.binder
    }

    // Parse companion ID from intent
    private fun parseCompanionId(intent: Intent) = intent.dataString?.let { dataString ->
        if (dataString.startsWith("content://")) {
            intent.dataString?.substring(10)?.toIntOrNull()
        }
        else {
            // Not a valid URI --> not a valid companion ID
            null
        }
    }

    private fun removeCompanion(companionId: Int) {
        companionModelMap[companionId]?.cleanup()
        outgoingMessengerMap.remove(companionId)
        companionModelMap.remove(companionId)
    }

    override fun onCreate() {

        super.onCreate()
    }

    override fun onInitializationFinished(companionId: Int) {
        sendMessageToClient(
            companionId,
            CompanionMessageType.MSG_INITIALIZE_RESPONSE,
            0,
            null
        )
    }

/**
 * This creates only the model, so the previous outgoing Messenger is no longer stored. The client
 * must send MSG_SEND_CLIENT_MESSENGER again before responses can reach it.
 */
override fun onRebind(intent: Intent) {
    // Get companion ID
    val companionId = parseCompanionId(intent)
        ?: return

    // A client was re-bound to this service.
    // We need to re-register this because it is removed in onUnbind()

    this@AdCompanionService.companionModelMap[companionId] = AdCompanionModel(companionId)
    companionModelMap[companionId]?.setListener(this@AdCompanionService)
}

    override fun onUnbind(intent: Intent): Boolean {
        val companionId = parseCompanionId(intent)
        if (companionId != null) {
            removeCompanion(companionId)
        }

        // Returning true makes Android call onRebind instead of onBind when a client binds again
        // after all clients had unbound.
        return true // Call onRebind if a client binds again
    }

    override fun onDestroy() {
        incomingMessengerMap.clear()
        outgoingMessengerMap.clear()
        companionModelMap.clear()
        super.onDestroy()
    }

    override fun onUpdate(
        companionId: Int,
        shouldUpdate: Boolean,
        companionResource: String?,
        companionResourceType: CompanionResourceType?,
        companionClickThrough: String?,
        companionWidth: Int?,
        companionHeight: Int?
    ) {
        val bundle = Bundle()
        bundle.putBoolean("shouldUpdate", shouldUpdate)
        bundle.putString("companionResource", companionResource)
        // Null values are sent as -1 so that the Bundle always carries every key, and the client
        // has to treat -1 as absent.
        bundle.putInt("companionResourceType", companionResourceType?.rawValue ?: -1)
        bundle.putString("companionClickThrough", companionClickThrough)
        bundle.putInt("companionWidth", companionWidth ?: -1)
        bundle.putInt("companionHeight", companionHeight ?: -1)

        sendMessageToClient(
            companionId,
            CompanionMessageType.MSG_CHECK_FOR_NEW_DATA_RESPONSE,
            0,
            bundle
        )
    }

    // SEND MESSAGE TO CLIENT

    internal fun sendMessageToClient(
        companionId: Int,
        msgType: CompanionMessageType,
        argInt: Int,
        bundle: Bundle?)
    {
        try {
            // argInt is carried in arg1 and arg2 is always 0.
            val message = Message.obtain(null, msgType.rawValue, argInt, 0)
            if (bundle != null) {
                message.data = bundle
            }
            outgoingMessengerMap[companionId]?.send(message)
        } catch (e: RemoteException) {
            // The client is dead
            DefaultLogger.e("AdCompanionService", "sendMessageToClient: [$companionId]: RemoteException while sending message to view: ${e.stackTraceString()}")

            // A RemoteException means the client process is gone, so its model is cleaned up and
            // its outgoing Messenger is dropped. Later sends to this ID then do nothing.
            removeCompanion(companionId)
            e.printStackTrace()
        }
    }
}

/*
 * Coordinates downloads as a single shared object that owns a weakly held context, the current
 * config, a listener list and a background DownloadService, and delegates the actual transfer and
 * bookkeeping to DownloadHelper and MetadataHelper. init must run before setConfig or any
 * context-using call, because the context field is lateinit and reading it earlier throws. A call
 * to startDownload records the request and activity, then either starts and binds the service, or,
 * once bound, downloads directly for private storage or after a write-permission grant for other
 * storage. Download events flow back through downloadEventReceived and are re-posted to every
 * registered listener on the main thread, and clearDown tears the service and helpers down.
 */
package com.renvolia.framework.download

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.Observer
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManager
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.util.permission.AIMPermissionCallback
import com.renvolia.framework.base.util.permission.AIMPermissionRequest
import com.renvolia.framework.download.metadata.MetadataAddRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.permission.PermissionManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DownloadManager
    : AIMDownloadManager<DownloadManagerConfig>(),
    ServiceConnection, AIMPermissionCallback, AIMDownloadEventListener {

    // region LATE INIT VARS

    private lateinit var context: WeakReference<Context>

    // endregion LATE INIT VARS

    // region PROPERTIES

    private var config = DownloadManagerConfig.defaultConfig
    // Holds each listener at most once, since addDownloadListener skips duplicates; events reach
    // them in registration order.
    private val listeners = mutableListOf<AIMDownloadEventListener>()

    // Weak ref to the current activity, kept for the permission request
    private var currentRequest: AIMDownloadRequest? = null
    // Held weakly so a finished activity is not kept alive; startDownload() with no arguments
    // passes whatever get() still returns, possibly null.
    private var currentActivity: WeakReference<Activity>? = null

    // Service
    private var downloadService: DownloadService? = null
    private var serviceBound = false
    private var serviceInForeground = false
    // Starts at object creation and is reset each time the service binds; the value is handed to
    // DownloadHelper together with the service.
    private var serviceStartTime = System.currentTimeMillis()

    // Helper Classes
    private val metadataHelper = MetadataHelper()
    private val downloadHelper = DownloadHelper(this, metadataHelper)

    // endregion PROPERTIES

    // region SET UP

    fun init(context: Context) {
        i(this, "init")
        this.context = WeakReference(context)
    }

    override fun setConfig(config: DownloadManagerConfig) {
        this.config = config
        // Metadata is only initialised if the context is still alive; if the weak reference has
        // been cleared, the config is stored but MetadataHelper keeps its earlier setup.
        getContext()?.let { metadataHelper.init(it, config, downloadHelper) }
        downloadHelper.setConfig(config)
    }

    override fun getConfig(): DownloadManagerConfig {
        return config
    }

    private fun getContext(): Context? {
        return context.get()
    }

    // endregion SET UP

    // region LISTENERS

    override fun addDownloadListener(listener: AIMDownloadEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeDownloadListener(listener: AIMDownloadEventListener) {
        listeners.remove(listener)
    }

    // endregion LISTENERS

    // region SERVICE

    fun onServiceBound(downloadService: DownloadService) {
        this.downloadService = downloadService
        serviceStartTime = System.currentTimeMillis()
        downloadHelper.onServiceBound(downloadService, serviceStartTime)
        // Uses the same test as startService, so a service started with startForegroundService on
        // Android O and later is moved to the foreground here once it binds.
        if (shouldShowNotification())
            pushServiceToForeground()
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        d(this, "onServiceDisconnected")
        serviceBound = false
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        d(this, "onServiceConnected")
        // Both this callback and onServiceBound set the flag, so either one is enough for
        // startDownload to take the bound path.
        serviceBound = true
    }

    private fun removeServiceFromForeground() {
        d(this, "removeServiceFromForeground")
        // Passing true also removes the foreground notification.
        downloadService?.stopForeground(true)
        serviceInForeground = false
    }

    private fun pushServiceToForeground() {
        d(this, "pushServiceToForeground")
        downloadService?.let {
            downloadHelper.pushServiceToForeground(it, config)
            serviceInForeground = true
        }
    }

    private fun startService(intentAction: String) {
        d(this, "startService")
        getContext()?.let {
            // Start as a foreground service when a notification will be shown
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shouldShowNotification()) {
                // Android O and later expect a service started this way to enter the foreground
                // soon; onServiceBound does that when shouldShowNotification is still true.
                it.startForegroundService(Intent(it, DownloadService::class.java))
            } else it.startService(Intent(it, DownloadService::class.java))

            // A second intent carrying the action is used for binding; BIND_AUTO_CREATE creates
            // the service if it is not already running.
            val intent = Intent(it, DownloadService::class.java)
            intent.action = intentAction
            it.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
    }

    private fun stopService() {
        d(this, "stopService")
        // Dropping the request first means a later startDownload() with no arguments does nothing
        // until a new request is made.
        currentRequest = null
        downloadHelper.clearDown()
        removeServiceFromForeground()
        serviceInForeground = false
        // Unbinding only when bound avoids the IllegalArgumentException Android throws for a
        // connection that is not registered.
        if (serviceBound) {
            getContext()?.unbindService(this)
            serviceBound = false
        } else d(this, "Service not bound")
        downloadService?.stopSelf()
        config.downloadProvider?.clearDown()
    }

    // endregion SERVICE

    // region LIFE CYCLE

    private fun shouldShowNotification(): Boolean {
        // A null lifecycleManager counts as foreground; for example, app in foreground with
        // showNotificationInForeground false gives false, while the app in background gives true
        // regardless of the flag.
        return ((config.lifecycleManager?.isAppInBackground() == true) || config.showNotificationInForeground)
    }

    override fun appEnteredForeground() {
        // When the config asks for a notification in the foreground, the service stays in the
        // foreground after the app returns.
        if (!config.showNotificationInForeground)
            removeServiceFromForeground()
    }

    override fun appEnteredBackground() {
        // Without a bound service there is nothing to promote; onServiceBound applies the same
        // promotion later if still needed.
        if (serviceBound)
            pushServiceToForeground()
    }

    // endregion LIFE CYCLE

    // region DOWNLOAD CONTROL

    override fun isRequested(content: AIMDownloadableContentType): Boolean {
        return downloadHelper.isRequested(content)
    }

    override fun startDownload() {
        currentRequest?.let {
            startDownload(it, currentActivity?.get())
        }
    }

    override fun startDownload(request: AIMDownloadRequest, activity: Activity?) {
        i(this, "startDownload ${request.content}")
        // Content already requested returns before any state changes, so a repeated call neither
        // restarts the service nor requests permission again.
        if (isRequested(request.content)) return
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
        setCurrentRequest(request)
        setCurrentActivity(activity)
        // When unbound, the request and activity are only stored while the service starts; the
        // transfer needs a later startDownload() call, which replays currentRequest through this
        // same method.
        if (serviceBound) {
            // Private storage needs no runtime permission, so it downloads straight away.
            if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                downloadUsingProvider(request)
            } else {
                // Non-private storage requires the write permission
                if (activity != null) {
                    config.lifecycleManager?.let {
                        PermissionManager.requestPermission(
                            activity,
                            AIMPermissionRequest(
                                it,
                                listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                request.permissionRationalText,
                                this
                            )
                        )
                    }
                } else downloadUsingProvider(request)
            }
        } else startService(DownloadService::class.java.name + ".action.START_DOWNLOAD")
    }

    override fun cancel(requestId: Int) {
        d(this, "cancel $requestId")
        downloadHelper.cancel(requestId)
    }

    override fun cancel(request: AIMDownloadRequest) {
        d(this, "cancel ${request.content}")
        downloadHelper.cancel(request)
    }

    override fun cancelAll() {
        d(this, "cancel all")
        downloadHelper.cancelAll()
    }

    override fun deleteDownload(request: AIMDownloadRequest) {
        getContext()?.let {
            downloadHelper.deleteDownload(it, request)
        }
    }

    private fun downloadUsingProvider(request: AIMDownloadRequest) {
        getContext()?.let {
            downloadHelper.download(it, request)
        }
    }

    private fun setCurrentActivity(activity: Activity?) {
        // A null activity still yields a WeakReference whose get() returns null.
        currentActivity = WeakReference(activity)
    }

    private fun setCurrentRequest(request: AIMDownloadRequest) {
        // Equality check keeps an already assigned id from being reassigned when the same request
        // is replayed.
        if (request == currentRequest) return
        currentRequest = request
        downloadHelper.assignIdForRequest(request)
    }

    // endregion DOWNLOAD CONTROL

    // region PERMISSIONS

    override fun onPermissionRequestComplete(granted: Boolean) {
        i(this, "onPermissionRequestComplete granted : $granted")
        if (granted) {
            // Uses the stored request rather than a parameter, so it acts on whichever request was
            // set most recently.
            currentRequest?.let { downloadUsingProvider(it) }
        }
    }

    // endregion PERMISSIONS

    // region METADATA

    override fun addToMetadata(contentList: List<AIMDownloadableContentType>) {
        getContext()?.let { context ->
            contentList.forEach {
                // Each content item is wrapped in its own request so it can be added to metadata
                // without being downloaded.
                metadataHelper.updateMetadata(
                    MetadataAddRequest(context, config, AIMDownloadRequest(null, content = it))
                )
            }
        }
    }

    override fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        metadataHelper.observeMetadata(observer)
    }

    override fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        metadataHelper.stopObservingMetadata(observer)
    }

    override fun getMetadata(): Map<String, AIMDownloadMetaDataType>? {
        return metadataHelper.getMetadata()
    }

    override fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType? {
        // Casts to the nullable interface type; a missing entry stays null.
        return metadataHelper.getMetadataFor(content) as AIMDownloadMetaDataType?
    }

    override fun getMetadataIdFor(content: AIMDownloadableContentType): String {
        return metadataHelper.generateMetadataId(content)
    }

    // endregion METADATA

    // region INTERFACE METHODS

    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        // Events coming from the helpers are forwarded to the registered listeners.
        fireDownloadEvent(evt)
    }

    override fun getProgress(content: AIMDownloadableContentType): Float {
        return downloadHelper.getProgress(content)
    }

    override fun isContentDownloaded(content: AIMDownloadableContentType): Boolean {
        return metadataHelper.contentExists(content)
    }

    override fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest? {
        return downloadHelper.getRequestForContent(content)
    }

    override fun applyContentUriAndThumbnail(content: AIMDownloadableContentType) {
        metadataHelper.applyContentUriAndThumbnail(content)
    }

    // endregion INTERFACE METHODS

    /**
     * Internal method to fire the given event to all listeners on the main thread.
     *
     * @param evt the [AIMDownloadEvent]
     */
    private fun fireDownloadEvent(evt: AIMDownloadEvent) {
        i(this, "fireDownloadEvent $evt")
        // Each listener gets its own coroutine on the main dispatcher, so delivery happens after
        // this method returns, not during the call.
        listeners.forEach { listener ->
            CoroutineScope(Dispatchers.Main).launch {
                listener.downloadEventReceived(evt)
            }
        }
    }

    override fun clearDown() {
        // Full teardown: request cleared, helpers and provider cleared, notification removed,
        // service unbound and stopped.
        stopService()
    }

}

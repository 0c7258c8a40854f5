/*
 * Receives each AIMDownloadEvent that a download manager or provider reports.
 */
package com.renvolia.framework.base.download

interface AIMDownloadEventListener {
    fun downloadEventReceived(evt: AIMDownloadEvent)
}

/*
 * Holds a worker, a key and a sync request, so that invoking the object later runs
 * worker.syncEvents with them.
 */
package com.obleno.mercury.f

import com.obleno.mercury.a.SyncRequest
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker

internal class EventSyncLambda(
    private val worker: MercuryEventSyncWorker,
    private val key: String,
    private val request: SyncRequest
) {

    suspend operator fun invoke() = worker.syncEvents(key, request)
}

/*
 * Wipes SDK data: clears the log, stops the connect service if running, then asks each data
 * provider to remove its data.
 */
package ai.numbereight.sdk.platform

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import android.content.Context

internal fun NumberEight.Companion.removeAllData(context: Context) {
    Log.clear()
    ServiceManager.killConnectServiceIfRunning(context)
    for (dataProvider in dataProviders) {
        dataProvider.performDataRemoval(context)
    }
}

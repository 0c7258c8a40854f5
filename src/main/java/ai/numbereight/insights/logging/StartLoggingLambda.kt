/*
 * Finishes a start-logging request once an earlier step reports its result. On success it installs
 * the uploader, applies the recording mode, subscribes to topics and starts a heartbeat timer. On
 * failure it rolls back the session. All of this runs under the logger's lock, and the caller's
 * callback fires before isRecording is cleared.
 */
package ai.numbereight.insights.logging

import ai.numbereight.insights.RecordingConfig
import ai.numbereight.sdk.common.Log

internal class StartLoggingLambda(
        private val logger: InsightsLogger,
        private val uploader: InsightsUploader,
        private val config: RecordingConfig,
        private val session: String,
        private val callback: (Boolean, Exception?) -> Unit
): (Boolean, Exception?) -> Unit {

    override fun invoke(success: Boolean, error: Exception?) {
        synchronized(logger.lock) {
            if (success) {
                logger.uploader = uploader
                val mostProbableOnly = config.mostProbableOnly
                // isStarted holds the mostProbableOnly setting, and the event callback reads it to
                // keep only the first logged value of each event.
                logger.isStarted = mostProbableOnly
                logger.stateProvider.mostProbableOnly = mostProbableOnly

                logger.subscriptions.addAll(InsightsLogger.subscribeTopics(logger, config))

                // Set up the periodic heartbeat timer.
                val newTimer = java.util.Timer("InsightsHeartbeat", true)
                // Daemon timer that runs once at once (delay 0), then every 15000 ms.
                newTimer.scheduleAtFixedRate(LogTimerTask(logger), 0, 15000L)
                logger.heartbeatTimer = newTimer

                Log.info("InsightsLogger", "Logging started.")
            } else {
                InsightsLogger.rollbackSession(logger, session)
                // The session is cleared so the event callback stops logging to the rolled-back
                // session.
                logger.currentSession = null
            }
            callback.invoke(success, error)
            logger.isRecording = false
        }
    }
}

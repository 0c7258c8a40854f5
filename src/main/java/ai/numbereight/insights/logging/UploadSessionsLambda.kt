package ai.numbereight.insights.logging

/** Upload pending sessions, if an uploader is set. */
internal suspend fun InsightsLogger.uploadSessionsLambda(isShutdown: Boolean) {
    // Does nothing while no uploader is set. currentSession may be null.
    uploader?.uploadPending(currentSession, isShutdown)
}

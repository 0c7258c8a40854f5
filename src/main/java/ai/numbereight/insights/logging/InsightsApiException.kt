/*
 * An error-code exception; when InsightsLogger.start catches it, no topic subscriptions are made.
 */
package ai.numbereight.insights.logging

internal class InsightsApiException(code: Int, message: String) : CodedLoggingException(code, message)

package ai.numbereight.insights.logging

/** Fallback exception */
internal class LoggingErrorException(code: Int, message: String) : CodedLoggingException(code, message)

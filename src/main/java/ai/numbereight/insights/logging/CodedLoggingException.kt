package ai.numbereight.insights.logging

/** Generic exception, other logging errors inherit this */
internal abstract class CodedLoggingException(val code: Int, message: String): RuntimeException("$code - $message")

/*
 * Produces random UUID strings, uppercased with Locale.ROOT casing rules.
 */
package ai.numbereight.audiences.telemetry

import java.util.Locale
import java.util.UUID

internal object UuidUtils {
    @JvmStatic
    fun generateUuid(): String = UUID.randomUUID().toString().uppercase(Locale.ROOT)
}

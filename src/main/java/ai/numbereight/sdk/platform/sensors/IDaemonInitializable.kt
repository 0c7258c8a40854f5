/*
 * Defines the contract a daemon initializer meets: it states its required consent and permissions,
 * and init turns the shared startup parameters into a list of closeable daemons.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.IConsentable
import ai.numbereight.sdk.common.exceptions.RequirementNotFound
import ai.numbereight.sdk.engine.Engine
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.Closeable

interface IDaemonInitializable : IConsentable {

    /**
     * A container class for parameters passed when daemons are initialized
     */
    data class DaemonInitParams(
        val apiKey: String,
        val engine: Engine,
        val context: Context,
        val looper: Looper,
        val handler: Handler
    )

    val requiredPermissions: List<String>

    /**
     * Defaults to an empty list, and none of the initializers shown here override it.
     */
    val optionalPermissions: List<String>
        get() = emptyList()

    /**
     * The annotation declares RequirementNotFound for Java callers.
     */
    @Throws(RequirementNotFound::class)
    fun init(params: DaemonInitParams): List<Closeable>
}

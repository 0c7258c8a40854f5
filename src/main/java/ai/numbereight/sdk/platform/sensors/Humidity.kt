/*
 * Wraps a humidity sensor implemented in native code. Construction calls native create with the
 * engine and context, and close calls native destroy. The companion initializer builds one
 * instance per init call, requires sensor-access consent and asks for no permissions.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.types.ConsentOptionsProperty
import android.content.Context
import java.io.Closeable

internal class Humidity(engine: Engine, context: Context) : Closeable {

    // Used only by the native create/destroy functions
    private var mNativeHandle: Long = 0

    init {
        create(engine, context)
    }

    override fun close() {
        destroy()
    }

    /**
     * The garbage collector runs this as a fallback for instances that were never closed; after an
     * explicit close it calls destroy a second time.
     */
    @Suppress("Deprecation")
    protected fun finalize() {
        close()
    }

    private external fun create(engine: Engine, context: Context)

    private external fun destroy()

    companion object HumidityInitializer : IDaemonInitializable {

        override val requiredConsentOptions: List<ConsentOptionsProperty>
            get() = listOf(ConsentOptionsProperty.ALLOW_SENSOR_ACCESS)

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Closeable> = listOf(
            Humidity(params.engine, params.context)
        )

        override val requiredPermissions: List<String>
            get() = listOf()
    }
}

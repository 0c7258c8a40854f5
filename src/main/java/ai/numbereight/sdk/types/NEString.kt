package ai.numbereight.sdk.types

/**
 * A general string object that is used in various places in the SDK where a string is to be passed.
 *
 * @property value The string value.
 */
class NEString(value: String) : NEType(), INEString {

    companion object {

        /**
         * @suppress Suppresses documentation for internal use only.
         *
         * Static method to unserialize a serialized native NumberEight Java type class instance.
         *
         * @param serialized A serialized NEString instance
         * @return An NEString instance
         */
        @JvmStatic external fun unserialize(serialized: String): NEString
    }

    override var value: String
        external get
        external set

    /**
     * Runs after NEType's init has created the native object, so the value is stored natively.
     */
    init {
        this.value = value
    }

    override protected external fun create()
    override protected external fun destroy()
}

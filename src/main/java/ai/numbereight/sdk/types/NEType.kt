package ai.numbereight.sdk.types

import ai.numbereight.sdk.NumberEight

/**
 * The SDK represents all its data to the developer via these [NEType] classes.
 *
 * @property type A string describing what type of object this is.
 */
abstract class NEType : INEType {

    companion object {
        init {
            NumberEight.load() // Make sure the SDK is loaded before native methods are used.
        }
    }

    /**
     * This can be used to cast this value to another [NEType] value. Casting may fail in which
     * case the function will throw an error.
     *
     * Note that *casting applies to objects created within the SDK*, and therefore is not available
     * on custom values.
     */
    override fun <T : NEType> `as`(type: Class<T>): T = type.cast(this)!!

    /**
     * Called from this class's init, before any subclass initializer or init block has run. An
     * implementation must not rely on subclass fields.
     */
    protected abstract fun create()
    protected abstract fun destroy()

    /**
     * Declared above the init block. Initializers and init blocks run in source order, so this 0
     * is assigned before create() runs, not after it.
     */
    private var mNativeHandle: Long = 0L

    override val type: String
        external get
    override external fun clone(): NEType
    override external fun serialize(): String

    /**
     * Equality and hashing are decided natively, not by Kotlin identity.
     */
    override external fun equals(other: Any?): Boolean
    override external fun hashCode(): Int
    override external fun toString(): String

    /**
     * Finaliser.
     *
     * Release native object if it was allocated.
     */
    protected fun finalize() = destroy()

    /**
     * Constructor.
     *
     * Create the (subclassed) native object.
     */
    init {
        // Every subclass gets its native object here, before its own init blocks call the native
        // setters.
        create()
    }
}

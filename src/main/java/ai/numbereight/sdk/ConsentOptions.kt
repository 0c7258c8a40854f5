package ai.numbereight.sdk

import ai.numbereight.sdk.types.ConsentOptionsProperty

/**
 * Stores the consent options to be passed to the [NumberEight.start] method.
 */
class ConsentOptions : Cloneable {

    /**
     * The native side keeps its object's address in mNativeHandle, so every other external call
     * needs create to have run first.
     */
    private external fun create(consentString: String? = null)
    private external fun destroy()
    private external fun getNative(key : Int): Boolean
    private external fun setNative(key : Int, value : Boolean)
    external fun serialize() : String;

    /**
     * Creates a [ConsentOptions] with a default consent state.
     */
    constructor() {
        create();
    }

    /**
     * clone, equals and hashCode compare or copy the native state, not the Kotlin fields.
     */
    external override fun clone(): ConsentOptions

    override external fun equals(other: Any?): Boolean

    override external fun hashCode(): Int

    companion object {
        /**
         * The native library is loaded when the companion is first used, before the static
         * external factories can run.
         */
        init {
            NumberEight.load();
        }

        /**
         * Gets an empty consent options object that declines consent to all properties.
         */
        @JvmStatic external fun withConsentToNone(): ConsentOptions

        /**
         * Gets a consent options object that consents to all properties.
         */
        @JvmStatic external fun withConsentToAll(): ConsentOptions

        @JvmStatic
        fun useConsentManager(): ConsentOptions {
            // This returns the same result as withConsentToAll.
            return withConsentToAll()
        }

        @JvmStatic fun withDefault(): ConsentOptions {
            return ConsentOptions();
        }
    }

    // Used by native code.
    private var consentString : String? = null;

    // Used by native code.
    private var mNativeHandle : Long = 0;

    /**
     * The native object is freed only when the garbage collector finalizes this instance, so its
     * release time is not fixed.
     */
    protected fun finalize() {
        destroy();
    }

    /**
     * Gets the specified consent property from the [ConsentOptions] object.
     */
    fun get(property: ConsentOptionsProperty): Boolean {
        return hasConsent(property);
    }

    /**
     * Gets the specified consent property from the [ConsentOptions] object.
     */
    fun hasConsent(property : ConsentOptionsProperty) : Boolean {
        // The enum ordinal is the native key, so reordering ConsentOptionsProperty changes which
        // stored flag each property reads and writes.
        return getNative(property.ordinal);
    }

    /**
     * Checks whether the consent options meets the needs of a certain [IConsentable] object.
     */
    fun hasRequiredConsent(consentable: IConsentable): Boolean {
        // The fold starts at true, so an empty requirement list counts as consented. Every
        // property is still queried, even after one returns false.
        return consentable.requiredConsentOptions.map(this::hasConsent).fold(true, { left, right -> left && right })
    }

    /**
     * Sets the specified consent property to the [ConsentOptions] object.
     */
    fun set(property: ConsentOptionsProperty, value : Boolean) {
        setConsent(property, value)
    }

    /**
     * Sets the specified consent property to the [ConsentOptions] object.
     */
    fun setConsent(property : ConsentOptionsProperty, value : Boolean) {
        setNative(property.ordinal, value);
    }
}

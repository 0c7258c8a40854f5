package ai.numbereight.sdk.platform

import kotlin.jvm.JvmStatic

/**
 * Kotlin entry points over native demographic estimates. The native year-of-birth calls use 0 for
 * "no estimate", and this object turns that 0 into null before callers see it.
 */
object DemographicsService {

    /**
     * A plain interface, not a fun interface, so Kotlin callers must pass an object expression
     * rather than a lambda.
     */
    interface GenderCallback {
        /**
         * Callback delivered with the result of an estimated gender request.
         *
         * @param gender  The estimated gender, or null if one couldn't be estimated.
         */
        fun call(gender: String?)
    }

    /**
     * Declared as a fun interface so the lambda given to estimatedYearOfBirthAsyncImpl below
     * converts to it.
     */
    fun interface YearOfBirthCallback {
        /**
         * Callback delivered with the result of an estimated year of birth request.
         *
         * @param yearOfBirth  The estimated year of birth, or 0 if one couldn't be estimated.
         */
        fun call(yearOfBirth: Int)
    }

    fun registerService() = register()

    /**
     * Estimated year of birth.
     *
     * @return The estimated year of birth, or null if one couldn't be estimated.
     */
    @JvmStatic
    fun estimatedYearOfBirth(): Int? {
        val year = estimatedYearOfBirthImpl()

        // 0 is reserved for "no estimate", so a real year is never reported as 0. Callers get null
        // instead.
        return if (year == 0) {
            // Convert 0 to null
            null
        } else {
            // Return the year
            year
        }
    }

    /**
     * Estimated year of birth.
     *
     * @param callback  The callback to deliver the estimated year of birth to.
     */
    @JvmStatic
    fun estimatedYearOfBirthAsync(callback: (Int?) -> Unit) = estimatedYearOfBirthAsyncImpl { year ->
        if (year == 0) {
            // Convert 0 to null
            callback(null)
        } else {
            // Return the year
            callback(year)
        }
    }

    /**
     * Estimated gender.
     *
     * @param callback  The callback to deliver the estimated gender to.
     */
    @JvmStatic
    fun requestEstimatedGender(callback: GenderCallback) = estimatedGenderAsync(callback)

    /**
     * Serialised estimated gender.
     *
     * @return Serialised estimated gender.
     */
    @JvmStatic
    external fun estimatedGender(): String?

    @JvmStatic
    private external fun estimatedGenderAsync(callbacK: GenderCallback)

    @JvmStatic
    private external fun estimatedYearOfBirthImpl(): Int

    @JvmStatic
    private external fun estimatedYearOfBirthAsyncImpl(callback: YearOfBirthCallback)

    private external fun register()
}

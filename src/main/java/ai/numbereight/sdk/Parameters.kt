package ai.numbereight.sdk

/**
 * Sensitivity configuration for the incoming updates.
 */
class Parameters private constructor(
    /**
     * String representation of the update method.
     */
    val filter: String,
) {
    /**
     * Combines multiple [Parameters] together.
     *
     * @param other The parameters to combine with.
     */
    infix fun and(other: Parameters): Parameters {
        // Filters are joined with "|". For example, SENSITIVITY_SMOOTH and CHANGES_ONLY give
        // "average:20s,3s|unique". Since SENSITIVITY_REAL_TIME is the empty string,
        // SENSITIVITY_REAL_TIME and CHANGES_ONLY give "|unique".
        return Parameters(filter + "|" + other.filter)
    }

    /**
     * These presets are shared instances, and filter is a val, so combining them with and always
     * builds a new object and leaves the presets unchanged.
     */
    companion object {
        /**
         * Update immediately when data is received.
         */
        @JvmField val SENSITIVITY_REAL_TIME = Parameters("")

        /**
         * Average over the previous 20 seconds with updates generated every 3 seconds.
         */
        @JvmField val SENSITIVITY_SMOOTH = Parameters("average:20s,3s")

        /**
         * Average over the previous 1 minutes with updates generated every 8 seconds.
         */
        @JvmField val SENSITIVITY_SMOOTHER = Parameters("average:1m,8s")

        /**
         * Average over the previous 5 minutes with updates generated every 15 seconds.
         */
        @JvmField val SENSITIVITY_LONG_TERM = Parameters("average:5m,15s")

        /**
         * Only pass through updates if the result is different to the previous one.
         */
        @JvmField val CHANGES_ONLY = Parameters("unique")

        /**
         * Only pass through updates that would result in a different most probable outcome.
         */
        @JvmField val CHANGES_MOST_PROBABLE_ONLY = Parameters("unique:1")

        /**
         * Only pass through updates that change significantly (by at least 0.3).
         */
        @JvmField val SIGNIFICANT_CHANGE = Parameters("sigchange:0.3")

        /**
         * Construct a filter from a filter string.
         */
        @JvmStatic
        fun withFilter(filter: String): Parameters = Parameters(filter)
    }
}

/*
 * Represents a weather reading as two enum values, temperature and conditions, whose property
 * accessors are implemented in native code. Both constructor arguments default to Unknown, and the
 * init block passes them to those native setters. A companion function rebuilds an instance from a
 * serialized string.
 */
package ai.numbereight.sdk.types

class NEWeather @JvmOverloads constructor(
        temperature : Temperature = Temperature.Unknown,
        conditions : Conditions = Conditions.Unknown
): NEType(), INEWeather {

    /**
     * Runs after the NEType superclass constructor, so each value is written through the external
     * setter rather than into a Kotlin backing field.
     */
    init
    {
        this.temperature = temperature
        this.conditions = conditions
    }

    enum class Conditions {
        Unknown,
        Clear,
        Sunny,
        Cloudy,
        Windy,
        Breezy,
        Snow,
        Rain,
        Drizzle,
        Thunderstorm,
        ExtremeStorm,
    }

    enum class Temperature {
        Unknown,
        VeryHot,
        Hot,
        Warm,
        Cold,
        Freezing
    }

    /**
     * Conditions describing the weather
     */
    override external var conditions: Conditions

    /**
     * General temperature indication.
     */
    override external var temperature: Temperature

    override external fun create()

    override external fun destroy()

    /**
     * The nullable return type lets the native code reject a string it cannot parse.
     */
    companion object {
        /**
         * Return a [NEWeather] from a String serialized with [NEType.serialize].
         *
         * @see [NEType.serialize]
         */
        @JvmStatic
        external fun unserialize(serialized : String): NEWeather?
    }
}

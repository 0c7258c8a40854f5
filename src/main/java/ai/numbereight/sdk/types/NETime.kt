package ai.numbereight.sdk.types

/**
 * This object reflects the time of day and type of day, according to the device's default locale.
 *
 * @property time The estimated time of day
 * @property dayType The estimated type of day
 */
class NETime : NEType, INETime {
    companion object {
        @JvmStatic
        external fun unserialize(serialized: String): NETime
    }

    /**
     * Various times of day are possible.
     */
    enum class Time {
        Unknown,
        EarlyMorning,
        Morning,
        Breakfast,
        BeforeLunch,
        Lunch,
        Afternoon,
        Evening,
        Dinner,
        Night,
        LateNight,
    }

    /**
     * The type of day.
     */
    enum class Type {
        Unknown,
        Weekday,
        Weekend,
        PublicHoliday
    }

    override var dayType: Type
        external get
        external set
    override var time: Time
        external get
        external set

    /**
     * Create a new [NETime] instance.
     */
    constructor() : this(Time.Unknown, Type.Unknown)

    /**
     * Create a new [NETime] instance.
     */
    constructor(time: Time) : this(time, Type.Unknown)

    /**
     * Create a new [NETime] instance.
     */
    constructor(dayType: Type): super() {
        // Only the day type is written; time keeps its native default.
        this.dayType = dayType
    }

    /**
     * Create a new [NETime] instance.
     */
    constructor(time: Time, dayType: Type): super() {
        // Both constructors that take a Time write it here; the no-argument one delegates with
        // Unknown for both fields.
        this.time = time
        this.dayType = dayType
    }

    override protected external fun create()
    override protected external fun destroy()
}

package ai.numbereight.sdk.types

/**
 * Situation information describes what classes of situation the user is likely involved in.
 *
 * @property major The likely general state
 * @property minor The likely specific situation
 */
class NESituation(major: Major = Major.Unknown) : NEType(), INESituation {
    /**
     * Rebuilds an instance from the string produced by serialize().
     */
    companion object {
        @JvmStatic
        external fun unserialize(serialized: String): NESituation
    }

    /**
     * The macro type of state predicted
     */
    enum class Major {
        /**
         * There's not enough observed data to make a guess
         */
        Unknown,

        /**
         * The user is cleaning or doing housework.
         */
        Housework,

        /**
         * The user is enjoying their leisure time.
         */
        Leisure,

        /**
         * The user is beginning their day.
         */
        MorningRituals,

        /**
         * The user is shopping.
         */
        Shopping,

        /**
         * The user is sleeping.
         */
        Sleeping,

        /**
         * The user is socialising.
         */
        Social,

        /**
         * The user is traveling.
         */
        Travelling,

        /**
         * The user is working.
         */
        Working,

        /**
         * The user is working out.
         */
        WorkingOut
    }

    /**
     * The specific type of situation predicted
     */
    enum class Minor {
        /**
         * There's not enough observed data to make a guess
         */
        Unknown,

        /**
         * The user is relaxing at the beach.
         */
        AtABeach,

        /**
         * The user is at the gym.
         */
        AtAGym,

        /**
         * The user is at home.
         */
        AtHome,

        /**
         * The user is at a library.
         */
        AtALibrary,

        /**
         * The user is viewing at a garden.
         */
        BrowsingGardens,

        /**
         * The user is camping.
         */
        Camping,

        /**
         * The user is out clubbing.
         */
        Clubbing,

        /**
         * The user is dining.
         */
        Dining,

        /**
         * The user is having coffee.
         */
        HavingCoffee,

        /**
         * The user is having drinks.
         */
        HavingDrinks,

        /**
         * The user is in an office.
         */
        InAnOffice,

        /**
         * The user is at a park.
         */
        InAPark,

        /**
         * The user is traveling for leisure.
         */
        LeisureTravel,

        /**
         * The user is at a major event, such as a concert.
         */
        MajorEvent,

        /**
         * The user is playing outdoor sports.
         */
        OutdoorSports,

        /**
         * The user is partying.
         */
        Partying,

        /**
         * The user is viewing art.
         */
        ViewingArt,

        /**
         * The user is watching a movie.
         */
        WatchingMovies,

        /**
         * The user is traveling for work.
         */
        WorkTravel
    }

    /**
     * Both fields are native-backed, with no Kotlin storage.
     */
    override var major: Major
        external get
        external set
    override var minor: Minor
        external get
        external set

    /**
     * Runs after NEType's init, so the native object exists. Minor is not written here and keeps
     * its native default unless the two-argument constructor is used.
     */
    init {
        this.major = major
    }

    /**
     * Major is already set by the primary constructor's init before minor is written.
     */
    constructor(major: Major, minor: Minor) : this(major) {
        this.minor = minor
    }

    override protected external fun create()
    override protected external fun destroy()

}

package ai.numbereight.sdk.types

import java.lang.ref.WeakReference

/**
 * NEPlace describes the place predicted at the current time.
 *
 * @property major The type of place predicted
 * @property minor The sub-type of the place predicted
 * @property brandID If [major] is one of the Shops and Services types, this field holds a brand
 * ID matching a known store.
 * @property context Describes known place contexts, such as home and work.
 */
class NEPlace : NEType, INEPlace {

    companion object {

        /**
         * For internal use only.
         *
         * Static method to unserialize a serialized native NumberEight Java type class instance.
         *
         * @param serialized A serialized NEPlace
         * @return An NEPlace
         */
        @JvmStatic external fun unserialize(serialized: String): NEPlace
    }

    /**
     * Major, minor and brandID have no Kotlin backing field. Every read and write goes through
     * native code on the object built by create().
     */
    override var major: NEPlace.Major
        external get
        external set
    override var minor: NEPlace.Minor
        external get
        external set
    override var brandID: Int
        external get
        external set
    /**
     * A new Context is built on each access. It holds only a weak reference back to this place,
     * and all knowledge is kept natively on the place itself.
     */
    override val context: Context
        get() = Context(this)

    /**
     * Create a new, empty NEPlace instance.
     */
    constructor()

    /**
     * Create a new NEPlace instance, defined by various optional parameters.
     *
     * @param fromContextMap Mapped context knowledge
     * @param major The type of place predicted
     * @param minor The sub-type of the place predicted
     * @param brandID If [major] is one of the Shops and Services types, this field holds a brand
     * ID matching a known store.
     */
    constructor(
        fromContextMap: Map<Context.Index, Context.Knowledge>?,
        major: NEPlace.Major?, minor: NEPlace.Minor?, brandID: Int?
    ) : this() {
        // this() has already run NEType's init, so the native object exists before these setters
        // run. A null argument leaves that field at whatever create() set it to.
        if (fromContextMap != null) this.context.mapKnowledgesFrom(fromContextMap)
        if (major != null) this.major = major
        if (minor != null) this.minor = minor
        if (brandID != null) this.brandID = brandID
    }

    /**
     * Create a new NEPlace instance, defined by various optional parameters.
     *
     * @param fromContextMap Mapped context knowledge
     */
    constructor(fromContextMap: Map<Context.Index, Context.Knowledge>) : this(
        fromContextMap,
        null,
        null,
        null
    )

    /**
     * Create a new NEPlace instance, defined by various optional parameters.
     *
     * @param major The type of place predicted
     */
    constructor(major: Major) : this(null, major, null, null)

    /**
     * Create a new NEPlace instance, defined by various optional parameters.
     *
     * @param fromContextMap Mapped context knowledge
     * @param major The type of place predicted
     */
    constructor(fromContextMap: Map<Context.Index, Context.Knowledge>, major: Major) : this(
        fromContextMap,
        major,
        null,
        null
    )

    /**
     * Create a new NEPlace instance, defined by various optional parameters.
     *
     * @param major The type of place predicted
     * @param minor The sub-type of the place predicted
     */
    constructor(major: Major, minor: Minor) : this(null, major, minor, null)

    /**
     * Create a new NEPlace instance, defined by various optional parameters.
     *
     * @param major The type of place predicted
     * @param minor The sub-type of the place predicted
     * @param brandID If [major] is one of the Shops and Services types, this field holds a brand
     * ID matching a known store.
     */
    constructor(major: Major, minor: Minor, brandID: Int) : this(null, major, minor, brandID)

    /**
     * Create a new NEPlace instance, defined by various optional parameters.
     *
     * @param fromContextMap Mapped context knowledge
     * @param major The type of place predicted
     * @param minor The sub-type of the place predicted
     */
    constructor(
        fromContextMap: Map<Context.Index, Context.Knowledge>,
        major: Major,
        minor: Minor
    ) : this(fromContextMap, major, minor, null)

    /**
     * Create a new NEPlace instance, copied from an existing instance.
     *
     * @property other An existing NEPlace
     */
    constructor(other: NEPlace) : this(
        other.context.copyAsMap(),
        other.major,
        other.minor,
        other.brandID
    )

    /**
     * A Location context is mapped from an index.
     */
    class Context(parentRef: NEPlace) : INEPlace.INEPlaceContext {

        // Weak, so a Context held by a caller does not keep its place reachable. Once the place is
        // collected, reads give Unknown and writes do nothing.
        private val parentRef: WeakReference<NEPlace>

        // The ordinal is the native context index, with Home as 0 and Work as 1. Reordering or
        // inserting constants changes which native slot is read or written.
        enum class Index {
            Home,
            Work
        }

        // Ordinals cross to native code as integers: Unknown is 0, NotAtPlaceContext is 1 and
        // AtPlaceContext is 2. Keep this order in step with the native values.
        enum class Knowledge {

            /**
             * There's not enough observed data to make a guess
             */
            Unknown,

            /**
             * The user is not at the place context.
             */
            NotAtPlaceContext,

            /**
             * The user is at the place context.
             */
            AtPlaceContext
        }

        companion object {
            /**
             * Any integer outside the enum range falls back to Unknown. For example, -1 or 3 gives
             * Unknown rather than throwing.
             */
            private fun knowledgeFromInt(knowledgeAsInt: Int): Knowledge {
                return if (knowledgeAsInt >= 0 && knowledgeAsInt < Knowledge.values().size)
                    Knowledge.values()[knowledgeAsInt] else Knowledge.Unknown
            }
        }

        init {
            this.parentRef = WeakReference(parentRef)
        }

        /**
         * Returns a copy of the context values, as a map.
         *
         * @return A key-value map of place context associated with this [NEPlace]
         */
        override fun copyAsMap(): Map<Index, Knowledge> {
            // Every Index gets an entry, including ones never set. If the place has been
            // collected, every entry is Unknown.
            val map = mutableMapOf<Index, Knowledge>()
            Index.values().forEach { index ->
                map[index] = getKnowledgeAt(index)
            }

            return map
        }

        // Equality is decided natively by comparing the two parent places. If either parent has
        // been collected, the result is false, even when an instance is compared with itself.
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is Context) return false
            val thisParent = this.parentRef.get()
            val otherParent = other.parentRef.get()

            return when {
                thisParent == null -> false
                otherParent == null -> false
                else -> thisParent.contextEquals(otherParent)
            }
        }

        /**
         * The current knowledge for the home context.
         *
         * @param home [AtPlaceContext] if currently within this context, [NotAtPlaceContext] if now
         * away from, or [Unknown] if not enough observation has been made yet.
         */
        override var home: Knowledge
            get() = getKnowledgeAt(Index.Home)
            set(home) = setKnowledgeAt(Index.Home, home)

        /**
         * Gets the current knowledge for a context that the user has been registered with.
         *
         * @param index The context to query
         *
         * @return [AtPlaceContext] if currently within this context, [NotAtPlaceContext] if now
         * away from, or [Unknown] if not enough observation has been made yet.
         */
        override fun getKnowledgeAt(index: Index): Knowledge {
            // The native value is passed through knowledgeFromInt, so an unexpected integer reads
            // as Unknown.
            val parent = this.parentRef.get() ?: return Knowledge.Unknown

            val knowledgeAsInt: Int = parent.getContextKnowledgeNative(index.ordinal)
            return knowledgeFromInt(knowledgeAsInt)
        }

        override var work: Knowledge
            get() = getKnowledgeAt(Index.Work)
            set(work) = setKnowledgeAt(Index.Work, work)

        // Built from the current home and work knowledge, each read natively. The value changes
        // whenever either knowledge is set.
        override fun hashCode(): Int = home.hashCode() * 31 + work.hashCode()

        /**
         * Maps values to context knowledge, from a provided map.
         *
         * @property contextMap A key-value map of place context associated with this [NEPlace]
         */
        override fun mapKnowledgesFrom(contextMap: Map<Index, Knowledge>) {
            // Only keys present in the map are written. Contexts missing from the map keep their
            // current knowledge.
            contextMap.forEach {
                setKnowledgeAt(it.key, it.value)
            }
        }

        /**
         * Sets the current knowledge for a context that the user has been registered with.
         *
         * For example, this can be used to set whether or not the user is assumed to currently
         * be at their workplace.
         *
         * @property index The context to query
         * @property knowledge The value to set
         */
        override fun setKnowledgeAt(
            index: Index,
            knowledge: Knowledge
        ) {
            // Silently does nothing once the owning place has been collected.
            val parent = this.parentRef.get() ?: return
            parent.setContextKnowledgeNative(index.ordinal, knowledge.ordinal)
        }

    }

    enum class Major {

        /**
         * Place predictions are not being made, because required data is unavailable. This may be
         * temporary (e.g., if disabled manually by the user) or may indicate an error.
         */
        Unavailable,

        /**
         * Place predictions are not being made, because the device is assumed to not be at a
         * place. This is likely if it is moving, or it was at a place recently.
         */
        NotAPlace,

        /**
         * The current place type is unknown. This may be because the place could not be
         * identified.
         */
        Unknown,

        /**
         * Classes of place relating to education and academia.
         */
        Academic,

        /**
         * Classes of place relating to money and business.
         */
        Commercial,

        /**
         * Classes of place relating to arts, culture, and exhibitions.
         */
        Cultural,

        /**
         * Classes of place relating to entertainment.
         */
        Entertainment,

        /**
         * Classes of place relating to food and drink.
         */
        FoodAndDrink,

        /**
         * Classes of place relating to office environments.
         */
        Office,

        /**
         * Classes of place relating to outdoors and recreation.
         */
        Recreational,

        /**
         * Classes of place relating to residential environments.
         */
        Residential,

        /**
         * Classes of place relating to shops and services.
         */
        ShopsAndServices,

        /**
         * Classes of place relating to sport and fitness.
         */
        Sport,

        /**
         * Classes of place relating to travel and transport.
         */
        Transportation
    }

    /**
     * The sub-type of [major].
     */
    enum class Minor {

        /**
         * The current place subtype is unknown. This may be because the place could not be
         * identified, or is a type not included in this enum.
         */
        Unknown,

        /**
         * Major places relating to education and academics
         */
        Library, School, University,
        /**
         * Major places related to arts, culture, and exhibitions
         */
        ArtGallery, Exhibition, HistoricSite, Museum,
        /**
         * Major places related to entertainment
         */
        Cinema, Concert, Festival, Stadium,

        /**
         * Major places related to food and drink
         */
        Bar, Cafe, FoodCourt, Nightclub, Restaurant,

        /**
         * Major places related to outdoor recreation
         */
        Beach, Campsite, Gardens, Hotel, Lake, NatureSite, Park, RecreationCentre,

        /**
         * Major places related to shops and services
         */
        AntiquesShop, ArtShop, Bank, BicycleShop,
        BookShop, CarDealership, Charity, ClothingShop,
        ConvenienceStore, CosmeticsShop, CraftsShop,
        DepartmentStore, ElectronicsShop, FishingShop,
        Florist, FootwearShop, HairSalon, HardwareShop,
        HealthAndBeauty, HomewaresShop, HuntingShop,
        LuxuryShop, Market, MusicShop, OutdoorsShop,
        PetServices, PetShop, PostalService, RealEstateAgent,
        ServiceStation, ShoppingMall, SpecialityFoodsShop,
        SportsShop, SupermarketTier1, SupermarketTier2,
        SupermarketTier3, ToyShop, TravelAgents, VehiclePartsShop,
        VehicleServices, VehicleRental,

        /**
         * Major places related to sport and fitness.
         */
        Gym, SportsFacility, SportsField,

        /**
         * Major places related to travel and transport.
         */
        Airport, BusStop, Port, SubwayStation, TrainStation,
    }

    /**
     * Compares native context knowledge only; major, minor and brandID play no part here.
     */
    private external fun contextEquals(other: NEPlace): Boolean

    /**
     * Returns a raw integer that may fall outside Knowledge; callers go through knowledgeFromInt.
     */
    private external fun getContextKnowledgeNative(contextIndex: Int): Int

    private external fun setContextKnowledgeNative(contextIndex: Int, contextKnowledge: Int)

    /**
     * Called from NEType's init before any constructor body here, so setters always have a native
     * object to write to.
     */
    override protected external fun create()
    override protected external fun destroy()

}

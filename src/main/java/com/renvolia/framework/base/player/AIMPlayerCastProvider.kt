package com.renvolia.framework.base.player

/**
 * This class describes the basic requirements for a Cast implementation of a player/stream provider
 */

abstract class AIMPlayerCastProvider<PConfig : AIMPlayerProviderConfig, BearerType : AIMBearerType> : AIMCastPlayerProviderType<BearerType> {

    abstract var config: PConfig

    /**
     * Nullable, so callers must handle there being no route name.
     */
    abstract val selectedRouteName: String?

}

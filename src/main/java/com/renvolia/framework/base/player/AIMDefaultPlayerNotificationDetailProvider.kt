package com.renvolia.framework.base.player

/**
 * Interface for a provider of default notification data
 */
interface AIMDefaultPlayerNotificationDetailProvider {
    /**
     * A null return means there is no default detail for the given service.
     */
    fun getDefaultNotificationDetailFor(service: AIMServiceType): AIMPlayerNotificationDetail?
}

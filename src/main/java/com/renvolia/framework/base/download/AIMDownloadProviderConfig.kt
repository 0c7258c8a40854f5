package com.renvolia.framework.base.download

/**
 * Base of a download provider's settings.
 */
open class AIMDownloadProviderConfig

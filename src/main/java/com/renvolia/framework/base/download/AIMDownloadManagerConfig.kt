package com.renvolia.framework.base.download

/**
 * Base of a download manager's settings: where files go and whether downloads run together.
 */
open class AIMDownloadManagerConfig {

    /** PRIVATE: the app's own external files folder; PUBLIC: the shared Downloads folder. */
    enum class StorageType {
        PRIVATE,
        PUBLIC
    }

    /** PARALLEL starts every request at once; SEQUENTIAL starts one after the other. */
    enum class ExecutionMethodType {
        PARALLEL,
        SEQUENTIAL
    }
}

package ai.numbereight.sdk.platform

/**
 * Representation of an HTTP request.
 *
 * Provides methods for preparing the request data and sending the request.
 */
class HTTPRequest {

    /**
     * These helpers pass enum ordinals to native code. Reordering the NEHTTPMethod or
     * NEHTTPCachePolicy constants changes which integer is sent for each value.
     */
    companion object {

        /**
         * Prepares a new request.
         */
        external fun newNERequest(): HTTPRequest

        /**
         * Whether the given NEHTTPMethod mutates resources.
         *
         * @param method  The NEHTTPMethod to check.
         * @return True if this is a mutating method. False otherwise.
         */
        fun isMutating(method: NEHTTPMethod): Boolean = isMutatingNative(method.ordinal)

        /**
         * Takes an ordinal of NEHTTPMethod, not the enum itself.
         */
        private external fun isMutatingNative(method: Int): Boolean

        /**
         * Converts a NEHTTPMethod into a String.
         *
         * @return The NEHTTPMethod as a String.
         */
        fun methodStr(method: NEHTTPMethod): String = methodStrNative(method.ordinal)

        private external fun methodStrNative(method: Int): String

        /**
         * Converts a NEHTTPCachePolicy into a String.
         *
         * @param cachePolicy  The NEHTTPCachePolicy to stringify.
         *
         * @return The NEHTTPCachePolicy as a String.
         */
        fun cachePolicyStr(cachePolicy: NEHTTPCachePolicy): String = cachePolicyStrNative(cachePolicy.ordinal)

        /**
         * Takes an ordinal of NEHTTPCachePolicy, not the enum itself.
         */
        private external fun cachePolicyStrNative(cachePolicy: Int): String
    }

    /**
     * Get HTTP method.
     */
    var method: NEHTTPMethod
        /**
         * @return Type of HTTP method to use.
         */
        get() {
            val methodId = getMethodNative()
            // An id outside the enum's range falls back to GET instead of throwing
            // ArrayIndexOutOfBoundsException.
            return if (methodId >= 0 && methodId < NEHTTPMethod.values().size) {
                NEHTTPMethod.values()[methodId]
            } else {
                NEHTTPMethod.GET
            }
        }
        /**
         * Set type of HTTP method to use.
         *
         * @param method  Type of HTTP method to use.
         */
        set(value) = setMethodNative(value.ordinal)

    /**
     * Get HTTP method string.
     *
     * @return String representation of method to use (e.g., GET).
     */
    external fun getMethodStr(): String

    /**
     * Get cache policy.
     */
    var cachePolicy: NEHTTPCachePolicy
        /**
         * @return Cache policy to use.
         */
        get() {
            val cacheId = getCachePolicyNative()
            // An id outside the enum's range falls back to DefaultCachePolicy instead of throwing.
            return if (cacheId >= 0 && cacheId < NEHTTPCachePolicy.values().size) {
                NEHTTPCachePolicy.values()[cacheId]
            } else {
                NEHTTPCachePolicy.DefaultCachePolicy
            }
        }
        /**
         * Set cache policy.
         *
         * @param cachePolicy  Cache policy to use.
         */
        set(value) = setCachePolicyNative(value.ordinal)

    /**
     * Get cache policy string.
     *
     * @return String representation of the cache policy in use.
     */
    external fun getCachePolicyStr(): String

    /**
     * Get HTTP request target host.
     *
     * @return Target host.
     */
    external fun getHost(): String?

    /**
     * Set HTTP request target host (e.g., www.example.com).
     *
     * @param host  Target host.
     */
    external fun setHost(host: String?)

    /**
     * Get path to HTTP resource.
     *
     * @return Path to resource.
     */
    external fun getPath(): String?

    /**
     * Set path to HTTP resource (e.g., /resources/index.html).
     *
     * @param path  Path to resource.
     */
    external fun setPath(path: String?)

    /**
     * Get full URL.
     *
     * @return Resource URL.
     */
    external fun getUrl(): String

    /**
     * Get serialised HTTP request headers.
     *
     * @return Request headers.
     */
    external fun getHeaders(): Map<String, String>

    /**
     * Set serialised HTTP request headers.
     *
     * @param headers  Request headers.
     */
    external fun setHeaders(headers: Map<String, String>)

    /**
     * Set a serialised HTTP request header.
     *
     * @param key  Header key.
     * @param value  Header value.
     */
    external fun setHeader(key: String, value: String)

    /**
     * Get serialised HTTP request body.
     *
     * @return Request body.
     */
    external fun getData(): String

    /**
     * Set serialised HTTP request body.
     *
     * @param data  Request body.
     */
    external fun setData(data: String?)

    /**
     * Approximate byte size of the headers.
     *
     * @return Header size in bytes.
     */
    external fun headerSize(): Long

    /**
     * Approximate total byte size of the request.
     *
     * Includes request headers and request body.
     *
     * @return Total request size in bytes.
     */
    external fun totalBytes(): Long


    private external fun create()

    /**
     * Native state is allocated when the object is constructed and released only in finalize. Its
     * lifetime therefore follows garbage collection, with no explicit close.
     */
    init {
        create()
    }

    private external fun destroy()

    /**
     * Releases the native state created in init. It runs once the garbage collector finalises this
     * object.
     */
    protected fun finalize() {
        destroy()
    }

    private external fun getMethodNative(): Int
    private external fun setMethodNative(method: Int)

    private external fun getCachePolicyNative(): Int
    private external fun setCachePolicyNative(cachePolicy: Int)

    /**
     * Delivers the request object to the HTTPService.
     *
     * @param callback  A callback that will receive the result of the request.
     */
    fun call(callback: HTTPService.RequestCallback) {
        // Runs on every call, and the request is handed to HTTPService only after it returns.
        ServiceManager.initialise()
        HTTPService.request(this, callback)
    }


    // Reference for internal data by the non-Java side
    private var mNativeHandle: Long = 0

    private var host: String? = null

    private var path: String? = null

    private var url: String? = null

    private var headers: Map<String, String>? = null

    private var data: String? = null

}

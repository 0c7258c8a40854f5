package ai.numbereight.sdk.platform

/**
 * Representation of an HTTP response.
 *
 * Provides HTTP response information and methods for responding.
 */
class HTTPResponse {

    /**
     * Static variants take a raw status code, so they can be used without a response instance.
     */
    companion object {

        /**
         * Whether the given response code is OK.
         *
         * @param code  Response code.
         *
         * @return True if the response code is OK. False otherwise.
         */
        external fun isOk(code: Int): Boolean

        /**
         * Whether the given response code is unacceptable.
         *
         * @param code  Response code.
         *
         * @return True if the response code is unacceptable. False otherwise.
         */
        external fun isUnacceptable(code: Int): Boolean
    }


    /**
     * Whether the response code is OK.
     *
     * @return `true` if the response code is OK. `false` otherwise.
     */
    external fun ok(): Boolean

    /**
     * Whether the response code is unacceptable.
     *
     * @return `true` if the response code is unacceptable. `false` otherwise.
     */
    external fun unacceptable(): Boolean

    /**
     * Approximate byte size of the headers.
     *
     * @return Header size in bytes.
     */
    external fun headerSize(): Long

    /**
     * Approximate total byte size of the response.
     *
     * Includes response headers and response body.
     *
     * @return Total response size in bytes.
     */
    external fun totalBytes(): Long

    /**
     * Get the HTTP status code.
     *
     * @return HTTP status code sent by the server.
     */
    external fun getStatusCode(): Int

    /**
     * Set the HTTP status code.
     *
     * @param statusCode  HTTP status code to return.
     */
    external fun setStatusCode(statusCode: Int)

    /**
     * Get the HTTP response time.
     *
     * @return The time it took for the request to complete.
     */
    external fun getRequestTime(): Double

    /**
     * Set the HTTP response time.
     *
     * @param requestTime  The time it took for the request to complete.
     */
    external fun setRequestTime(requestTime: Double)

    /**
     * Get the HTTP response headers.
     *
     * @return The HTTP headers sent by the server.
     */
    external fun getHeaders(): Map<String, String>?

    /**
     * Set the HTTP response headers.
     *
     * @param headers  The HTTP headers to return.
     */
    external fun setHeaders(headers: Map<String, String>?)

    /**
     * Get the HTTP response data.
     *
     * @return The response data sent by the server.
     */
    external fun getData(): String?

    /**
     * Set the HTTP response data.
     *
     * @param data  The response to return.
     */
    external fun setData(data: String?)

    /**
     * Get the original request object.
     *
     * @return The original HTTPRequest.
     */
    external fun getRequest(): HTTPRequest?

    /**
     * Set the original request object.
     *
     * @param request  The original HTTPRequest.
     */
    external fun setRequest(request: HTTPRequest?)


    private external fun create()

    /**
     * Native state is allocated here and released only in finalize. Its lifetime follows garbage
     * collection.
     */
    init {
        create()
    }

    private external fun destroy()

    /**
     * Releases the native state created in init once the object is finalised.
     */
    protected fun finalize() {
        destroy()
    }


    // Reference for internal data by the non-Java side
    private var mNativeHandle: Long = 0

    private var statusCode: Int = 0

    private var requestTime: Double = 0.toDouble()

    private var headers: Map<String, String>? = null

    private var data: String? = null

    private var request: HTTPRequest? = null

}

package ai.numbereight.sdk.platform

import ai.numbereight.sdk.NumberEight
import android.content.Context
import android.os.Build
import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

object HTTPService {

    private const val LOG_TAG = "HTTPService"

    /**
     * Prepares a new okhttp3.Headers.Builder with the given NEHTTPMethod.
     *
     * @param method  The NEHTTPMethod for the request.
     * @return The new Headers.Builder.
     */
    fun newNEHeaders(method: NEHTTPMethod): okhttp3.Headers.Builder {
        // A throwaway native request, built only to read the default headers for this method.
        val nativeReq = HTTPRequest.newNERequest()
        nativeReq.method = method
        val headerBuilder = okhttp3.Headers.Builder()

        // Headers.Builder's set replaces any earlier value with the same name, so each native
        // header appears once.
        for (header in nativeReq.getHeaders()) {
            headerBuilder[header.key] = header.value
        }

        return headerBuilder
    }

    /**
     * Encode a String to URL-friendly String.
     *
     * @param input  String to encode.
     * @return Encoded String.
     */
    @JvmStatic
    external fun encodeString(input: String): String?

    /**
     * Initialise the NEHTTPService.
     *
     */
    fun registerService() = register()

    private external fun register()

    /**
     * Callback delivered at the completion of an HTTP request.
     */
    interface RequestCallback {
        /**
         * Callback for when the load request completes.
         *
         * @param response  The HTTPResponse from the server.
         */
        fun call(response: HTTPResponse)
    }

    // Native interface to the callbacks
    private class NativeRequestCallback : RequestCallback {
        override external fun call(response: HTTPResponse)

        // Reference for internal data by the non-Java side
        private var mNativeHandle: Long = 0
    }

    /**
     * Sends the given request.
     *
     * @param request  The request to send.
     * @param callback  Callback called for server response.
     *
     */
    @JvmStatic
    external fun request(request: HTTPRequest, callback: RequestCallback?)

    // Build User-Agent
    private val userAgent: String
        get() {
            // Rebuilt on every access. The format is "<app>/<version>  NESDKAndroid/3.13.3
            // Android/<release>", and the app part is left out when there is no context.
            val userAgentBuilder = StringBuilder()

            // Get basic app details
            val context = NumberEight.currentContext() as Context?
            if (context != null) {
                val applicationInfo = context.applicationInfo
                val packageManager = context.packageManager
                // Each whitespace character becomes "%20" before encodeString runs, e.g. "My App"
                // becomes "My%20App".
                val appName = Regex("\\s").replace(packageManager.getApplicationLabel(applicationInfo), "%20")
                // versionName may be null, and "1.0" is used then.
                val version = packageManager.getPackageInfo(context.packageName, 0)?.versionName ?: "1.0"
                userAgentBuilder.append("${encodeString(appName)}/${encodeString(version)}").append("  ")
            }

            // Construct
            userAgentBuilder.append("NESDKAndroid/3.13.3 ").append("Android/${Build.VERSION.RELEASE}")
            return userAgentBuilder.toString()
        }

    /**
     * OkHttp requires a body for these methods, so they get an empty body when the data is blank.
     */
    private val methodsWithBodies = listOf(NEHTTPMethod.PATCH, NEHTTPMethod.POST, NEHTTPMethod.PUT)
    /**
     * One shared client, so every request shares its connection pool and dispatcher.
     */
    val client = OkHttpClient()

    /**
     * The callback is called once per request. A failure while reading the response body is
     * logged and reported as status 500.
     */
    private fun httpRequest(request: HTTPRequest, callback: RequestCallback) {
        try {
            val url = request.getUrl().toHttpUrl()
            val dataStr = request.getData()
            var headers: MutableMap<String, String> = request.getHeaders().toMutableMap()

            // Headers the caller already set are kept. Only missing ones are filled in.
            if (!headers.containsKey("User-Agent")) {
                headers["User-Agent"] = "$userAgent okhttp"
            }
            if (!headers.containsKey("Location-Status")) {
                headers["Location-Status"] = NumberEight.checkLocationStatus().toString()
            }

            // Writes the filled-in headers back, so the native request matches what is sent.
            request.setHeaders(headers)

            val headersBuilder = okhttp3.Headers.Builder()

            for (header in headers) {
                headersBuilder[header.key] = header.value
            }

            // Blank data sends an empty body for PATCH/POST/PUT and no body otherwise. Non-blank
            // data is attached whatever the method. OkHttp throws for GET or HEAD with a body, and
            // the outer catch turns that into a 500 response.
            val body = if (dataStr.isBlank()) {
                if (request.method in methodsWithBodies) {
                    dataStr.toRequestBody(null)
                } else {
                    null
                }
            } else {
                dataStr.toRequestBody(null)
            }

            val okRequest = okhttp3.Request.Builder()
                .url(url)
                .method(request.getMethodStr(), body)
                .headers(headersBuilder.build())
                .build()

            // Taken before enqueueing, so the measured time includes waiting in the dispatcher
            // queue.
            val startTime = System.currentTimeMillis()
            // Asynchronous, so both callbacks run on OkHttp threads, not the caller's thread.
            client.newCall(okRequest).enqueue(object : okhttp3.Callback {
                // Transport failures such as a timeout or no connection are reported as status
                // 500, with the exception message as the body.
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    try {
                        val response = HTTPResponse()
                        response.setStatusCode(500)
                        response.setData(e.message ?: "")
                        response.setRequest(request)
                        callback.call(response)
                    } catch (e: Exception) {
                        // Just log and finish, as there's nothing else we can do
                        ai.numbereight.sdk.common.Log.e(
                            LOG_TAG,
                            "Unable to send HTTP response to caller",
                            e
                        )
                    }
                }

                override fun onResponse(call: okhttp3.Call, httpResponse: okhttp3.Response) {
                    val completionTime = System.currentTimeMillis()

                    val responseBodyStr = try {
                        val responseBody = httpResponse.body

                        // use closes the body after reading. A missing body becomes "".
                        responseBody?.use { responseBody.string() } ?: ""
                    } catch (e: Exception) {
                        // Log, then report it to the caller like a transport failure
                        ai.numbereight.sdk.common.Log.e(
                            LOG_TAG,
                            "Unable to send HTTP response to caller",
                            e
                        )
                        onFailure(call, e as? IOException ?: IOException(e))
                        return
                    }

                    try {
                        val response = HTTPResponse()
                        // In milliseconds, e.g. 1200.0 for a 1.2 s round trip.
                        response.setRequestTime((completionTime - startTime).toDouble())
                        response.setStatusCode(httpResponse.code)
                        response.setData(responseBodyStr)
                        response.setRequest(request)

                        // toMultimap lower-cases header names. Repeated names are joined, e.g. two
                        // Set-Cookie values become "a=1, b=2".
                        val responseHeaders = httpResponse.headers.toMultimap()
                        val headers = responseHeaders.map {
                            it.key to it.value.joinToString(", ")
                        }.toMap()

                        response.setHeaders(headers)

                        callback.call(response)
                    } catch (e: Exception) {
                        // Just log and finish, as there's nothing else we can do
                        ai.numbereight.sdk.common.Log.e(
                            LOG_TAG,
                            "Unable to send HTTP response to caller",
                            e
                        )
                    }
                }
            })
        } catch (e: Exception) {
            // Synchronous failures, e.g. toHttpUrl rejecting a malformed URL, are also reported as
            // 500. Here the callback runs on the calling thread.
            val response = HTTPResponse()
            response.setStatusCode(500)
            response.setData(e.message ?: "")
            response.setRequest(request)
            callback.call(response)

            ai.numbereight.sdk.common.Log.e(LOG_TAG, "Unable to perform HTTP request", e)
        }
    }
}

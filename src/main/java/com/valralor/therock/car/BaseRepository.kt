/*
 * Gives subclasses a lazily built Retrofit client plus per-key result and request-state maps.
 * getData first replays any cached body to the callback, then starts a call only when the key is
 * neither LOADING nor SUCCESS. The Retrofit callback stores the body and marks SUCCESS, or marks
 * FAILED so a later getData retries. The maps are plain mutable maps with no locking.
 */
package com.valralor.therock.car

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRepository<ApiInterfaceType>(private val baseUrl: String, private val apiInterfaceClass: Class<ApiInterfaceType>) {
    enum class RequestState {
        NONE,
        LOADING,
        FAILED,
        SUCCESS
    }

    /**
     * Built on first access, with 5 s connect and 10 s read timeouts, full-body logging and no
     * HTTP cache, so reuse rests only on the data map.
     */
    protected val apiInterface: ApiInterfaceType by lazy {
        val httpClient = OkHttpClient().newBuilder().apply {
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            cache(null)
        }.build()

        Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build().create(apiInterfaceClass)
    }
    protected val states = mutableMapOf<String, RequestState>()
    protected val data = mutableMapOf<String, Any>()

    fun interface Callback<in T> {
        fun onResult(state: RequestState, data: T?)
    }

    private fun <T> parseResponseBody(res: Response<T>): T? {
        if (!res.isSuccessful) return null
        return res.body()
    }

    /**
     * Returns null for a non-2xx response or an empty body, and writes state and data only when a
     * body exists.
     */
    protected fun <T> cacheIfSuccessful(key: String, res: Response<T>): T? {
        val body = parseResponseBody(res) ?: return null
        states[key] = RequestState.SUCCESS
        data[key] = body as Any
        return body
    }

    private fun <T> createCallback(key: String, callback: Callback<T>) = object : retrofit2.Callback<T> {
        private fun fail() {
            states[key] = RequestState.FAILED
            callback.onResult(RequestState.FAILED, null)
        }

        override fun onResponse(call: Call<T>, res: Response<T>) {
            val body = cacheIfSuccessful(key, res)
            if (body == null) fail() else callback.onResult(RequestState.SUCCESS, body)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            t.printStackTrace()
            fail()
        }
    }

    /**
     * A second call for a key that is still LOADING returns without a request, so its callback is
     * never invoked; only the first caller's callback is attached.
     */
    protected fun <T> getData(key: String, call: () -> Call<T>, callback: Callback<T>) {
        (data[key] as? T)?.let { body ->
            callback.onResult(RequestState.SUCCESS, body)
        }

        when (states[key]) {
            RequestState.LOADING -> return
            RequestState.SUCCESS -> return
            else -> {}
        }

        states[key] = RequestState.LOADING
        call().enqueue(createCallback(key, callback))
    }
}

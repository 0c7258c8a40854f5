/*
 * Parses each password feed response from JSON into a PasswordDataItem and hands it to the feed
 * library. Gson skips transient fields. The parsed item is cached in a private field, so a
 * response that decodes to nothing returns the previous item instead of null.
 */
package com.valralor.therock.model.password

import com.feedlib.core.data.model.FeedConfig
import com.feedlib.core.data.model.HandlerResult
import com.feedlib.core.data.model.ProviderResult
import com.feedlib.core.feed.Feed
import com.google.gson.GsonBuilder
import com.valralor.therock.model.utils.PostProcessingEnabler
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier

class PasswordFeed(feedConfig: FeedConfig, onRequest: () -> Unit) : Feed<PasswordDataItem>(feedConfig, onRequest) {

     /**
      * Last non-null parse result, which stays null until the first response decodes to an item.
      */
     private var password: PasswordDataItem? = null

    override fun onParseData(providerResult: ProviderResult, handlerResult: HandlerResult<PasswordDataItem?>): HandlerResult<PasswordDataItem?> {

        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        val gsonBuilder =  GsonBuilder()

        val gson =  gsonBuilder
            .excludeFieldsWithModifiers(Modifier.TRANSIENT)
            .registerTypeAdapterFactory(PostProcessingEnabler())
            .create()
        // Keep the last parsed item when the response yields nothing
        gson.fromJson(reader, PasswordDataItem::class.java)?.let { password = it }
        handlerResult.data = password
        return handlerResult
    }
}

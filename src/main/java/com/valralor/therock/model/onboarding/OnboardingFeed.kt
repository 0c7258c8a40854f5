/*
 * Parses the onboarding feed's JSON stream into an OnboardingDataItem with Gson and hands it back
 * in the handler result. The last successfully parsed item is cached in the instance. A parse that
 * yields null, such as an empty body, still returns the previous item, which is null before the
 * first success.
 */
package com.valralor.therock.model.onboarding

import com.google.gson.GsonBuilder
import f.l.a.h.l.FeedConfig
import f.l.a.h.l.HandlerResult
import f.l.a.h.l.ProviderResult
import f.l.a.n.Feed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier

class OnboardingFeed(feedConfig: FeedConfig,onRequest: () -> kotlin.Unit
): Feed<OnboardingDataItem>(feedConfig,onRequest){

    private var onboarding: OnboardingDataItem? = null

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: HandlerResult<OnboardingDataItem>
    ): HandlerResult<OnboardingDataItem> {
        val bufferedReader = BufferedReader(InputStreamReader(providerResult.inputStream))
        val builder = GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT)

        val t = builder.create().fromJson(bufferedReader, OnboardingDataItem::class.java)

        // Keep the last parsed data when nothing could be parsed
        if (t != null) {
            onboarding = t
        }
        handlerResult.data = onboarding

        return handlerResult
    }
}

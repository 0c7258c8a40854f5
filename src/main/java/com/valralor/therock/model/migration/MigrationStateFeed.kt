package com.valralor.therock.model.migration

import com.valralor.therock.model.utils.PostProcessingEnabler

import h.e.f.l_2
import h.k.a.f.i.b
import h.k.a.f.i.c
import h.k.a.f.i.h_2

import java.io.BufferedReader
import java.io.InputStreamReader

class MigrationStateFeed(feedConfig: b, onRequest: () -> Unit) : h.k.a.k.b<MigrationStateDataItem>(feedConfig, onRequest) {

    /**
     * Last non-null parse result for this feed instance; null until one succeeds.
     */
    private var migrationState: MigrationStateDataItem? = null

    override fun onParseData(
            providerResult: h_2,
            handlerResult: c<MigrationStateDataItem>): c<MigrationStateDataItem> {

        // create a reader for our response
        val reader = BufferedReader(InputStreamReader(providerResult.c))

        // create GSON parser, excluding transient fields (modifier 128)
        val builder = l_2()
        builder.a = builder.a.g(128)
        builder.e.add(PostProcessingEnabler())

        // parse using GSON
        val result = builder.a().d(reader, MigrationStateDataItem::class.java)

        // keep the latest parsed result
        if (result != null) {
            // A null parse keeps the previous state, so an empty parse hands back the last good
            // item rather than null.
            migrationState = result
        }

        // return result
        handlerResult.c = migrationState
        return handlerResult
    }
}

/*
 * Gson factory that wraps the next adapter for every type. After a read it calls the post-process
 * hook on results that implement PostProcessable, and writes pass straight through.
 */
package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.valralor.therock.model.utils.PostProcessable
import java.io.IOException

/**
 * Factory that wraps every type adapter so that deserialised objects implementing [PostProcessable]
 * get their [PostProcessable.gsonPostProcess] method called.
 */
class PostProcessingEnabler : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // Asking for the delegate that skips this factory stops Gson from returning this same
        // wrapper, which would recurse.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {

            @Throws(IOException::class)
            override fun read(`in`: JsonReader): T? =
                delegate.read(`in`)?.also {
                    when (it) {
                        is PostProcessable -> it.gsonPostProcess()
                    }
                }

            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }
        }
    }
}

/*
 * Wraps the object that gson.g returns for this factory and type. Writes pass straight through,
 * and each value read is handed back after gsonPostProcess has run on it, if the value is
 * PostProcessable.
 */
package com.valralor.therock.model.utils

import f.g.h.b0.a
import f.g.h.c0.c
import f.g.h.k_2
import f.g.h.x
import f.g.h.y

/**
 * Gson adapter factory that calls gsonPostProcess on PostProcessable models after they are read.
 */
class PostProcessingEnabler : y {
    override fun <T : Any?> create(gson: k_2, type: a<T>): x<T> {
        val delegate: x<T> = gson.g(this, type)

        return object : x<T>() {
            override fun write(out: c, value: T?) {
                delegate.write(out,value)
            }

            override fun read(reader: f.g.h.c0.a): T? {
                val value = delegate.read(reader)
                if (value is PostProcessable) {
                    value.gsonPostProcess()
                }
                return value
            }
        }
    }
}

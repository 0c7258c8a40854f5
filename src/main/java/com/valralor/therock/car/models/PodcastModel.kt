/*
 * Exposes a top-level, US-locale formatter for RFC 822 style timestamps.
 */
package com.valralor.therock.car.models

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The getter builds a new instance on each read, so callers never share one non-thread-safe
 * SimpleDateFormat.
 */
val formatter: SimpleDateFormat
    get() = SimpleDateFormat(
        "EEE, dd MMM yyyy HH:mm:ss Z",
        Locale.US
    )

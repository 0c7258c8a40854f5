package com.obleno.core.topics.models

import com.ad.core.module.ModuleLifecycleConfig
import com.squareup.moshi.JsonClass
import kotlin.time.Duration.Companion.hours

/**
 * ConfigTopicsPlugin is a data class that represents the configuration for a Topics Plugin, with the following fields:
 *
 * - enabled: whether the plugin is enabled or not
 * - shouldRecordObservation: indicates whether the observation should be recorded for the current session
 * - sessionLifetime: indicates for how long Topics are cached and reused
 * - cacheType: indicates the type of caching to be used for processing the Topics SDK responses
 *
 */
@JsonClass(generateAdapter = true)
data class ConfigTopicsPlugin(
    override val enabled: Boolean = false,
    val shouldRecordObservation: Boolean = true,
    val sessionLifetime: Long = 2.hours.inWholeSeconds,
    val cacheType: TopicsCacheType = TopicsCacheType.OVERRIDE,
) : ModuleLifecycleConfig

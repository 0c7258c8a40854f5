/*
 * Forwards the Topics decorator and module lifecycle calls to a plugin instance found by
 * reflection at runtime, or returns fixed fallbacks when none is found. The lazy topicsModule
 * lookup runs once, on first use of any member that reads it, and its result, null included, is
 * reused afterwards. When the plugin is absent, the getters return Pair(null, null) or a default
 * ConfigTopicsPlugin, and initialize and uninitialize do nothing, so callers need no null checks.
 */
package com.obleno.core.topics

import androidx.annotation.VisibleForTesting
import com.obleno.core.topics.models.ConfigTopicsPlugin

object TopicsApiProxy : TopicsUrlDecoratorWithModuleLifecycle<ConfigTopicsPlugin> {

    override val configClass = ConfigTopicsPlugin::class

    /**
     * Empty string when no plugin instance was found.
     */
    override val moduleId: String
        get() = topicsModule?.moduleId ?: ""

    @VisibleForTesting
    internal val topicsModule: TopicsUrlDecoratorWithModuleLifecycle<ConfigTopicsPlugin>? by lazy {
        tryToGetTopics()
    }

    // The Topics plugin is optional, so it is looked up by reflection and may be absent
    @Suppress("UNCHECKED_CAST")
    private fun tryToGetTopics(): TopicsUrlDecoratorWithModuleLifecycle<ConfigTopicsPlugin>? {
        return try {
            // A missing class or field throws and is caught, and an object of another type fails
            // the as? cast; both yield null.
            Class.forName("com.obleno.topicsapi.TopicsPluginManager").getField("INSTANCE").get(null)
                as? TopicsUrlDecoratorWithModuleLifecycle<ConfigTopicsPlugin>
        } catch (e: Exception) {
            null
        }
    }

    // - TopicsUrlDecoratorWithModuleLifecycle + TopicsUrlDecorator

    override suspend fun getCurrentTopicsValues(): Pair<Int?, String?> {
        return topicsModule?.getCurrentTopicsValues() ?: Pair(null, null)
    }

    override fun getCachedTopicsValues(): Pair<Int?, String?> {
        return topicsModule?.getCachedTopicsValues() ?: Pair(null, null)
    }

    // - ModuleLifecycle

    override fun defaultConfiguration(): ConfigTopicsPlugin {
        return topicsModule?.defaultConfiguration() ?: ConfigTopicsPlugin()
    }

    override fun validatedConfiguration(config: Any): ConfigTopicsPlugin {
        return topicsModule?.validatedConfiguration(config) ?: ConfigTopicsPlugin()
    }

    override fun initialize(config: ConfigTopicsPlugin, callback: () -> Unit) {
        // With no plugin instance, the callback is never invoked.
        topicsModule?.initialize(config, callback)
    }

    override fun uninitialize() {
        topicsModule?.uninitialize()
    }

    // - Other

    fun isAvailable() = topicsModule != null
}

/*
 * Topics values, read either live (suspending) or from cache.
 */
package com.obleno.core.topics

interface TopicsUrlDecorator {

    // - Get topics

    suspend fun getCurrentTopicsValues(): Pair<Int?, String?>

    fun getCachedTopicsValues(): Pair<Int?, String?>
}

/*
 * Nested immutable data classes describe a category page payload: its identity, heading, metadata,
 * page count and ads, plus a serialized query cache whose entries hold paged lists of
 * SimpleCollectionItem.
 */
package com.valralor.therock.car.models

object CategoryModel {

    data class Data(
        val id: String,
        val slug: String,
        val heading: String,
        val metadata: Metadata,
        val pageCount: Int,
        val ads: AdsData,
        val dehydratedState: DehydratedState
    )

    /**
     * mutations defaults to null and may be omitted, but queries has no default and must always be
     * passed.
     */
    data class DehydratedState(
        val mutations: List<String>? = null,
        val queries: List<Query>
    )

    data class Query(
        val state: QueryState,
        val queryKey: List<String>,
        val queryHash: String
    )

    data class QueryState(
        val data: QueryData,
        val dataUpdateCount: Int,
        val dataUpdatedAt: Long,
        val error: String? = null,
        val errorUpdateCount: Int,
        val errorUpdatedAt: Long,
        val fetchFailureCount: Int,
        val fetchFailureReason: String? = null,
        val fetchMeta: String? = null,
        val isInvalidated: Boolean,
        val status: String,
        val fetchStatus: String
    )

    /**
     * pages and pageParams are separate lists, and the constructor does not check that their sizes
     * match.
     */
    data class QueryData(
        val pages: List<Page>,
        val pageParams: List<Int>
    )

    data class Page(
        val items: List<SimpleCollectionItem>
    )
}

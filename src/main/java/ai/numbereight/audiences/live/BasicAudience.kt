/*
 * Holds one audience definition: the topic it watches, the regex its value must match, and its IAB
 * ids.
 */
package ai.numbereight.audiences.live

data class BasicAudience(val name: String, val id: String, val topic: String, val value: String, val iabIds: List<String>)

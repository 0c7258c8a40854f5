/*
 * Turns a glimpse into a pair of a topic key and the serialized form of its most probable value.
 */
package ai.numbereight.sdk.common.snapshots

import ai.numbereight.sdk.types.NEType
import ai.numbereight.sdk.types.event.Glimpse

/**
 * A translator that serializes glimpses to strings.
 */
class SerializingTranslator(val useGlimpseTopic: Boolean = false) : ITranslator<String> {
    /**
     * With useGlimpseTopic false, the key stays the subscribed topic, such as "place", whatever
     * topic the glimpse itself carries.
     */
    override fun translate(originalTopic: String, glimpse: Glimpse<NEType>): Pair<String, String> =
        (if (useGlimpseTopic) glimpse.topic else originalTopic) to glimpse.mostProbable.serialize()

}

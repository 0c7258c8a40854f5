/*
 * Models a parsed VAST document: its ads, version, error strings and raw XML. The nested Builder
 * turns an XML string into it. Callers set the XML string and the invalid-payload flag, then call
 * build. build parses with a VAST root first, then a DAAST root, and returns null if both fail.
 */
package com.ad.core.adFetcher.model

import com.obleno.core.vastparser.VastParser
import com.obleno.core.xmlevents.VastContainerEvents

data class VastContainer @JvmOverloads constructor(
    var ads: List<Ad>? = null,
    var version: String? = null,
    var errorList: List<String>? = null,
    override var xmlString: String? = null
): VastDataClassInterface {
    class Builder {

        var vastXMLContentString: String? = null
            private set
        var acceptInvalidPayload: Boolean = false
            private set

        fun vastXMLContentString(vastXMLContentString: String): Builder {
            this.vastXMLContentString = vastXMLContentString
            return this
        }

        fun acceptInvalidPayload(acceptInvalidPayload: Boolean): Builder {
            this.acceptInvalidPayload = acceptInvalidPayload
            return this
        }

        /**
         * Returns null at once when no XML string was set. Any exception from the first attempt is
         * swallowed so that the second one still runs.
         */
        fun build(): VastContainer? {
            try {
                // The acceptInvalidPayload flag goes unchanged to the parser in both attempts.
                return vastXMLContentString?.let { VastParser(vastXMLContentString = it, acceptInvalidPayload).parse(VastContainerEvents::class.java, "VAST").encapsulatedValue }
            } catch (e: Exception) {}

            // Falls back to a DAAST root element when parsing as VAST fails
            try {
                return vastXMLContentString?.let { VastParser(vastXMLContentString = it, acceptInvalidPayload).parse(VastContainerEvents::class.java, "DAAST").encapsulatedValue }
            } catch (e: Exception) {}

            // Reached only when both parse attempts threw.
            return null
        }
    }
}

/*
 * Top-level object that Gson fills from a channel feed, holding its single content object.
 */
package com.valralor.therock.model.channel

import java.io.Serializable

class ChannelContentFeedDataItem : Serializable {
    var content: ChannelContentItem? = null
}

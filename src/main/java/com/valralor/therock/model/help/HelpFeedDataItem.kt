/*
 * Holds the parsed help topics in feed order; HelpFeed fills it.
 */
package com.valralor.therock.model.help

class HelpFeedDataItem() {
    var content: ArrayList<HelpTopicItem> = ArrayList()
}

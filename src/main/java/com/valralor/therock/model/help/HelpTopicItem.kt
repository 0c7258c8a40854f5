/*
 * A help section name, with the questions HelpFeed appends after it.
 */
package com.valralor.therock.model.help

class HelpTopicItem() {
    var section: String? = null
    var questions: ArrayList<QuestionItem>? = ArrayList()
}

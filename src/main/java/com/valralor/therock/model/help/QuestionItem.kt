/*
 * One help question and answer, filled by Gson from feed JSON.
 */
package com.valralor.therock.model.help

class QuestionItem() {
    var question: String? = null
    var answer: String? = null
}

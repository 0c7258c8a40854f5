/*
 * Turns a help response into a HelpFeedDataItem of topics, each holding the questions that follow
 * it. onParseData reads the whole stream to text and closes it. Then parsedMixedArray reads the
 * "content" array and gives every element to Gson both as a topic and as a question. The last
 * successful result is kept in help, so a response that fails to parse returns the previous data,
 * or null before any success.
 */
package com.valralor.therock.model.help

import com.google.gson.Gson
import com.radio.framework.feed.BaseFeed
import com.radio.framework.model.feed.FeedConfig
import com.radio.framework.model.feed.FeedResult
import com.radio.framework.model.feed.ProviderResult
import com.radio.framework.util.Logger
import com.radio.framework.util.text.TextFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.util.Scanner

/**
 * Parses the help feed: a json "content" array in which each topic is followed by its questions.
 */
class HelpFeed(feedConfig: FeedConfig, onRequest: () -> Unit) : BaseFeed<HelpFeedDataItem>(feedConfig, onRequest) {

    private var help: HelpFeedDataItem? = null

    /**
     * Any failure yields null instead of an exception; a non-null answer is run through
     * TextFormatter.
     */
    private fun getHelpQuestionItem(item: JSONObject): QuestionItem? {
        var topic: QuestionItem? = null
        try {
            topic = QuestionItem::class.java.cast(
                    Gson().fromJson(item.toString(), QuestionItem::class.java)
            ).apply {
                answer = answer?.let {
                    TextFormatter.format(it)
                }
            }
        } catch (e: Exception) {
        }
        return topic
    }

    private fun getHelpTopicItem(item: JSONObject): HelpTopicItem? {
        var topic: HelpTopicItem? = null
        try {
            topic = HelpTopicItem::class.java.cast(
                    Gson().fromJson(item.toString(), HelpTopicItem::class.java)
            )
        } catch (e: Exception) {
        }
        return topic
    }

    private fun getTextFromStream(response: InputStream?): String {
        return try {
            // The \\A delimiter makes the whole stream one token; an empty stream, an error or
            // running out of memory gives an empty string.
            return Scanner(response, "UTF-8").useDelimiter("\\A").run {
                if (hasNext()) next() else ""
            }
        } catch (memoryError: OutOfMemoryError) {
            Logger.logError(this, memoryError.localizedMessage)
            ""
        } catch (e: Exception) {
            Logger.logError(this, e.localizedMessage)
            ""
        }
    }

    /**
     * Throws JSONException when the text is not an object, has no content key or holds a
     * non-object element. Example: [{section A}, {question q1}, {section B}, {question q2}] gives
     * topic A with q1 and topic B with q2; questions before the first section are dropped because
     * no topic exists yet.
     */
    @Throws(JSONException::class)
    private fun parsedMixedArray(responseText: String): HelpFeedDataItem {
        val feed = HelpFeedDataItem()
        val obj = JSONObject(responseText)
        val jsonArray: JSONArray = JSONArray(obj.get("content").toString())
        val topics = ArrayList<HelpTopicItem>()
        val n: Int = jsonArray.length()
        var topic: HelpTopicItem? = null
        if (n > 0) {
            for (i in 0 until n) {
                val helpTopic = getHelpTopicItem(jsonArray.getJSONObject(i))
                val question = getHelpQuestionItem(jsonArray.getJSONObject(i))
                if (helpTopic?.section != null) {
                    // Only an item with a section starts a new topic - store the previous one
                    topic?.also { topics.add(it) }
                    topic = helpTopic
                } else if (question != null) {
                    // Add the question to the current help topic
                    topic?.questions?.add(question)
                }
            }
            // Store the last topic
            topic?.also { topics.add(it) }
        }
        feed.apply {
            content = topics
        }
        return feed
    }

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<HelpFeedDataItem?>
    ): FeedResult<HelpFeedDataItem?> {
        // Read before closing so the text is complete; a failed close is only logged.
        val responseText : String = getTextFromStream(providerResult.stream)
        try {
            providerResult.stream?.apply {
                close()
            }
        } catch (ioError: IOException) {
            Logger.logError(this, ioError.localizedMessage)
        }
        // An empty string from a failed read also lands here as a JSONException, leaving help
        // unchanged.
        try {
            help = parsedMixedArray(responseText)
        } catch (e: JSONException) {
            Logger.logException(this, e)
        }
        handlerResult.apply {
            data = help
        }
        return handlerResult
    }

}

package ai.numbereight.insights.logging

import org.json.JSONObject

/** A batch of session records prepared for upload */
class UploadBatch(val uploader: InsightsUploader, val session: String, data: ArrayList<Pair<Any, JSONObject>>, val metadata: JSONObject?, val count: Int, var sent: Boolean) {
    /**
     * Reassignable, unlike the other fields; count is passed separately and is not derived from
     * data.
     */
    var data: List<Pair<Any, JSONObject>> = data
}

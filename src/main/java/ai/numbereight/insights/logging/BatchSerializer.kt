package ai.numbereight.insights.logging

import org.json.JSONArray

/**
 * Only the JSONObject of each data pair goes into dataJson; the first element is dropped.
 */
internal class BatchSerializer(val uploader: InsightsUploader, val batch: UploadBatch, val session: String?) {

    /** The data of every record in the batch as a JSON array. */
    fun dataJson(): JSONArray = JSONArray(batch.data.map { it.second })

}

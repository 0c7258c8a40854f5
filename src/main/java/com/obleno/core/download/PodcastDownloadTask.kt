/*
 * Streams one URL's HTTP body into a local file for a WorkManager worker and turns the outcome
 * into a worker result. Progress is published as "total", "fileLength" and "status" pairs, and the
 * worker's isStopped flag is polled between chunks. A non-200 response, a cancellation or an
 * exception yields failure, and the finally block disconnects on every path.
 */
package com.obleno.core.download

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class PodcastDownloadTask(
    private val url: String,
    private val worker: DownloadWorker,
    private val filePath: String
) {

    suspend fun run(): ListenableWorker.Result {
        var urlConnection: HttpURLConnection? = null

        try {
            urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection.connect()

            // contentLength is -1 when the server sends no length, and that value is passed
            // unchanged into every report.
            val fileLength = urlConnection.contentLength.toLong()
            // This is checked before the file is opened, so a non-200 response leaves filePath
            // untouched.
            if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                return ListenableWorker.Result.failure()
            }

            var cancelled = false
            // Passing false to FileOutputStream truncates any existing file, so each run writes
            // from byte zero.
            BufferedInputStream(urlConnection.inputStream).use { input ->
                FileOutputStream(filePath, false).use { output ->
                    // report that the download has started
                    reportProgress("total" to 0,
                        "fileLength" to fileLength,
                    "status" to "success")

                    var downloadedTotal = 0L
                    var downloadDelta = 0L
                    val progressThreshold = 100 * 1024

                    val data = ByteArray(4096)
                    var count: Int
                    while (input.read(data, 0, data.size).also { count = it } != -1) {
                        val bytesRead = count.toLong()
                        downloadedTotal += bytesRead
                        downloadDelta += bytesRead

                        output.write(data, 0, count)
                        // The check runs after the chunk is written, so a stopped download keeps
                        // its partial file.
                        if (worker.isStopped) {
                           reportProgress("total" to downloadedTotal,
                                "fileLength" to fileLength,
                            "status" to "cancel")
                            cancelled = true
                            break
                        } else if (downloadDelta >= progressThreshold) {
                            // publishing progress in predefined intervals
                            downloadDelta -= progressThreshold
                            // The subtraction keeps the overshoot. For example, if a report fires
                            // at 104000 bytes, the delta becomes 1600, and the next report comes
                            // 100800 bytes later.
                            reportProgress("total" to downloadedTotal,
                                "fileLength" to fileLength,
                                "status" to "success")
                        }
                    }

                    output.flush()
                }
            }
            if (cancelled) {
                return ListenableWorker.Result.failure()
            }
            // The final report uses fileLength rather than downloadedTotal as its total.
            reportProgress("total" to fileLength,
                "fileLength" to fileLength,
                "status" to "finish")
            urlConnection.disconnect()

            return ListenableWorker.Result.success()

        } catch (e: IOException) {
            AdLogger.log(LogType.e, "DownloadWorker", "i/o exception downloading podcast $e")
            return ListenableWorker.Result.failure()
        }
        catch (e: Exception) {
            // This catches non-IO errors, such as a non-HTTP URL failing the cast, and logs them
            // under the same tag.
            AdLogger.log(LogType.e, "DownloadWorker", "exception downloading podcast $e")
            return ListenableWorker.Result.failure()
        } finally {
            urlConnection?.disconnect()
        }
    }

    /**
     * Each call wraps the pairs in WorkManager Data and suspends until setProgress publishes them.
     */
    private suspend fun reportProgress(vararg pairs: Pair<String, Any>) {
        val data = workDataOf(*pairs)
        worker.setProgress(data)
    }
}

/*
 * Builds a multi-attachment send intent addressed to the recipients and opens it through a chooser
 * titled with the send_email string. Subject, body and attachments are added only when non-null,
 * and attachments also carry a read-URI grant so the receiving app can open them.
 */
package com.renvolia.framework.utils.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renvolia.framework.utils.R

class Email(
    private val recipients: Array<String?>,
    private val subject: String? = null,
    val message: String? = null,
    val files: ArrayList<Uri>? = null
) {

    fun send(context: Context) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "vnd.android.cursor.dir/email"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        files?.let { files ->
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        subject?.let {
            intent.putExtra(Intent.EXTRA_SUBJECT, it)
        }
        message?.let {
            intent.putExtra(Intent.EXTRA_TEXT, it)
        }
        val openInChooser = Intent.createChooser(intent, context.getString(R.string.send_email))
        // Needed when the context is not an Activity, since starting an activity from such a
        // context without a new task fails.
        openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(openInChooser)
    }

}

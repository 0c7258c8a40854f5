/*
 * Shows a dialog that the user cannot dismiss, with a reason message and one button. Pressing the
 * button finishes the host activity and every activity below it with the same affinity, which
 * closes the app's task.
 */
package com.renvolia.framework.utils.appdisabled

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.renvolia.framework.utils.R

class AppDisabledDialog(reason: String? = null) : DialogFragment() {

    init {
        isCancelable = false
        // Kept in the arguments, which the system hands back to the no-argument constructor when
        // it makes the dialog again.
        if (reason != null) arguments = Bundle().apply { putString("reason", reason) }
    }

    /**
     * If the context is gone or no reason was stored, the title, button text or message fall back
     * to empty strings. The builder is also made non-cancelable, on top of the fragment flag set
     * in init.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = context?.getString(R.string.app_disabled_dialog_title_text) ?: ""
        val message = arguments?.getString("reason") ?: ""
        val buttonText = context?.getString(R.string.app_disabled_dialog_exit_button_text) ?: ""

        return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(buttonText) { _, _ ->
                    activity?.finishAffinity()
                }.create()
    }

}

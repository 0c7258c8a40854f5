/*
 * Shows a non-cancelable offline dialog that lets the user open wireless settings or close the
 * app's activities, and closes itself once a connection is found. It registers with NetworkMonitor
 * in onCreateDialog and onResume and unregisters in onDismiss. Either onConnected or a connected
 * check on resume dismisses it and then calls connectionEstablished.
 */
package com.renvolia.framework.utils.connectivity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.fragment.app.DialogFragment

import com.renvolia.framework.base.util.connectivity.AIMConnectivityCallback
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.utils.R

class ConnectivityDialog(val callback: ConnectivityDialogCallback) : DialogFragment(), AIMConnectivityCallback {

    init {
        // Back presses cannot dismiss the fragment, so it closes only through a button or a
        // restored connection.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // onDismiss drops the callback when a button closes the dialog; it is added again here.
        NetworkMonitor.addConnectivityCallback(this)
        // No onConnected arrives while the dialog is unregistered, for example while the user is
        // in settings, so the state is checked on return; a null activity counts as not connected.
        if (activity?.isConnected() == true) handleConnectionEstablished()
    }


    private fun handleConnectionEstablished() {
        dismiss()
        callback.connectionEstablished()
    }

    override fun onConnected(connectionType: NetworkType) {
        handleConnectionEstablished()
    }

    override fun onDisconnected() {

    }

    lateinit var title: String
    lateinit var message: String
    lateinit var settingsBtnText: String
    lateinit var exitBtnText: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        NetworkMonitor.addConnectivityCallback(this)

        // The lateinit fields are set only here, so reading them before onCreateDialog throws;
        // each falls back to an empty string when there is no context.
        title = this.context?.getString(R.string.connectivity_dialog_title_text) ?: ""
        message = this.context?.getString(R.string.connectivity_dialog_error_text) ?: ""
        settingsBtnText =
            this.context?.getString(R.string.connectivity_dialog_settings_button_text) ?: ""
        exitBtnText = this.context?.getString(R.string.connectivity_dialog_exit_button_text) ?: ""

        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(settingsBtnText) { dialog, which ->
                val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                startActivity(intent)
            }.setNegativeButton(exitBtnText) { dialog, which ->
                this.activity?.finishAffinity()
            }.create();
    }

    override fun onDismiss(dialog: DialogInterface) {
        NetworkMonitor.removeConnectivityCallback(this)
    }

    interface ConnectivityDialogCallback {
        fun connectionEstablished()
    }

}

package com.renvolia.framework.utils.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.renvolia.framework.base.util.permission.AIMPermissionCallback
import com.renvolia.framework.base.util.permission.AIMPermissionRequest

/**
 * Asks for the permissions of a request and tells its callback whether all were granted. When
 * the system says a rationale is due, the request's rationale text is shown first, with its
 * negative and positive answers.
 */
object PermissionManager {

    private const val FRAGMENT_TAG = "com.renvolia.framework.utils.permission.request"

    fun requestPermission(activity: Activity, request: AIMPermissionRequest) {
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            request.callback?.onPermissionRequestComplete(true)
            return
        }
        // The answer comes back through a fragment, so the host must be a FragmentActivity.
        if (activity !is FragmentActivity) {
            request.callback?.onPermissionRequestComplete(false)
            return
        }
        if (missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            val text = request.permissionsRational
            AlertDialog.Builder(activity)
                .setMessage(text.permissionRational)
                .setCancelable(false)
                .setNegativeButton(text.permissionRationalNegativeText) { _, _ ->
                    request.callback?.onPermissionRequestComplete(false)
                }
                .setPositiveButton(text.permissionRationalPositiveText) { _, _ ->
                    ask(activity, missing, request.callback)
                }
                .show()
        } else {
            ask(activity, missing, request.callback)
        }
    }

    private fun ask(activity: FragmentActivity, permissions: List<String>, callback: AIMPermissionCallback?) {
        val fragment = RequestFragment()
        fragment.arguments = Bundle().apply { putStringArray(RequestFragment.PERMISSIONS, permissions.toTypedArray()) }
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
    }

    /**
     * A fragment without a view that launches the system request once and removes itself when
     * the answer arrives. Recreated after a configuration change it has no callback any more, so
     * it only removes itself.
     */
    class RequestFragment : Fragment() {
        var callback: AIMPermissionCallback? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            callback?.onPermissionRequestComplete(result.isNotEmpty() && result.values.all { it })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null || callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(requireArguments().getStringArray(PERMISSIONS) ?: emptyArray())
        }

        companion object {
            const val PERMISSIONS = "permissions"
        }
    }
}

package com.renvolia.framework.base.util.permission

/**
 * Told whether the permissions of a request were granted.
 */
interface AIMPermissionCallback {
    fun onPermissionRequestComplete(granted: Boolean)
}

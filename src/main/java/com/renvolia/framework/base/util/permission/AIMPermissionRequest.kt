/*
 * Bundles the permissions to request, their rationale text, the lifecycle manager and an optional
 * callback.
 */
package com.renvolia.framework.base.util.permission

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager

data class AIMPermissionRequest(
	val appLifecycleManager: AIMAppLifecycleManager,
	val permissions : List<String>,
	val permissionsRational : AIMPermissionsRationalText,
	val callback: AIMPermissionCallback?
)

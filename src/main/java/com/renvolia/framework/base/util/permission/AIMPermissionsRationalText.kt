/*
 * Holds the rationale message together with its negative and positive texts as one value.
 */
package com.renvolia.framework.base.util.permission

data class AIMPermissionsRationalText(val permissionRational : String,
                                      val permissionRationalNegativeText : String,
                                      val permissionRationalPositiveText : String)

/*
 * Mutable holder for the code, success and message fields of a password response.
 */
package com.valralor.therock.model.password

class PasswordDataItem{

    var code: String? = null
    var success: String? = null
    var message: String? = null

}

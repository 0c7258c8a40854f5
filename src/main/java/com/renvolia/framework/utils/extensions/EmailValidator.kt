package com.renvolia.framework.utils.extensions

import android.util.Patterns

/**
 * Tells whether a string is an e-mail address (Android's address pattern).
 */
class EmailValidator {
    fun validate(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

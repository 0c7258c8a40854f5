/*
 * Adds String helpers that forward to the top-level functions below: hex digests, URL and email
 * checks, null-aware comparison, colour parsing, Basic header values, HTML stripping and opening
 * the dialer. The plain functions can also be called directly.
 */
package com.renvolia.framework.utils.extensions

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.webkit.URLUtil

import androidx.core.text.HtmlCompat

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.utils.intent.EmailChooserIntentBuilder

import java.nio.charset.Charset
import java.security.MessageDigest

fun String.md5() = encrypt(this, "MD5")

fun String.sha1() = encrypt(this, "SHA-1")

fun String.isValidUrl() = isStringValidUrl(this)

fun String.safeStringCompare(s2: String?) = areStringsEqual(this, s2)

fun String.toColor() = stringToColor(this)

fun String.toBasic(charset: Charset) = basic(this, charset)

/**
 * Keeps at most length characters from the start, so "hello" with 3 gives "hel" and with 10 stays
 * "hello". A negative length throws.
 */
fun String.trimToLength(length: Int) = substring(0, Math.min(this.length, length))

fun String.stripHtml() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

fun String.isValidEmail() = EmailValidator().validate(this)

fun Array<String>.emailChooser() = EmailChooserIntentBuilder(this)

fun String.dial(appLifecycleManager: AIMAppLifecycleManager) = callFromDialer(appLifecycleManager, this)

/**
 * Two nulls count as equal and a single null as unequal. Otherwise content equality decides.
 */
fun areStringsEqual(one: String?, two: String?): Boolean = when {
    one == null && two == null -> true
    one == null || two == null -> false
    else -> one == two
}

fun isStringValidUrl(s: String): Boolean {
    return URLUtil.isValidUrl(s)
}

private fun encrypt(string: String, type: String): String {
    // Hashes the UTF-8 bytes of the string with the MessageDigest algorithm named by type.
    val message = MessageDigest.getInstance(type).digest(string.toByteArray())
    return bytes2Hex(message)
}

fun bytes2Hex(bts: ByteArray): String {
    var des = ""
    var tmp: String
    for (i in bts.indices) {
        // Masking with 0xFF turns a signed byte into 0..255, so -1 gives "ff". Single digits are
        // padded, so 10 gives "0a".
        tmp = Integer.toHexString(bts[i].toInt() and 0xFF)
        if (tmp.length == 1) {
            des += "0"
        }
        des += tmp
    }
    return des
}

fun stringToColor(s: String): Int {
    try {
        // Any value Color.parseColor rejects, such as a malformed hex code, is logged and yields
        // Color.BLACK.
        return Color.parseColor(s)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return Color.BLACK
}

fun basic(value: String, charset: Charset): String {
    val data = value.toByteArray(charset)
    // NO_WRAP keeps the output on one line, as a header value needs. "a:b" becomes "Basic YTpi".
    val base64 = Base64.encodeToString(data, Base64.NO_WRAP)
    return "Basic " + base64
}

fun callFromDialer(lifecycleManager: AIMAppLifecycleManager, number: String): Boolean {
    try {
        // ACTION_DIAL only opens the dialer with the number filled in. True comes back only when a
        // current activity exists and starting the intent did not throw.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        val currentActivity = lifecycleManager.currentActivity
        if (currentActivity != null) {
            currentActivity.startActivity(intent)
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

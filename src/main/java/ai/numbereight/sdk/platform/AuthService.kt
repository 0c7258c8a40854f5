/*
 * Gathers the device-side parts of authentication: a native-backed API key and registration, a
 * device ID kept through CacheService, and two files under filesDir/numbereight that hold the
 * server's public key and a session key. checkSessionKey ties these together. It decrypts a
 * session key with the stored server key and matches one of the resulting parts against a hash of
 * the device ID and the package name. Every method that needs a Context takes it from the current
 * context. When there is none, it returns a fallback (0, an empty string, null or false) instead
 * of failing.
 */
package ai.numbereight.sdk.platform

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.exceptions.AuthException
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.io.File
import java.security.KeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher

object AuthService {
    private const val LOG_TAG = "AuthService"

    /**
     * Both accessors are native, so this object holds no copy of the key.
     */
    var apiKey: String
        external get
        external set

    /**
     * Starts the registration process.
     */
    private external fun register()

    /**
     * A public wrapper so that callers outside this object can trigger the private native
     * register().
     */
    fun startRegistration() {
        register()
    }

    @JvmStatic
    fun getDeviceId(context: Context): String {
        // The ID is read from and written to the PRIVATE cache under "device_id", so every call
        // returns the same value until that entry is removed or the cache is cleared.
        val storedId = CacheService.getValue(context, "device_id")
        return if (storedId != null) {
            // Return the stored device id.
            storedId
        } else {
            // Generate and store a new random device ID
            val uniqueDeviceId = UUID.randomUUID().toString().toUpperCase(Locale.getDefault())
            CacheService.setValue(context, "device_id", uniqueDeviceId)
            uniqueDeviceId
        }
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun sha256(input: String): ByteArray {
        // Kotlin's toByteArray encodes as UTF-8, so equal strings always give the same 32-byte
        // digest.
        val bytes = input.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        return md.digest(bytes)
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun firstLaunchTime(): Long {
        // With no context this returns 0. Otherwise it returns the install time in milliseconds
        // since the epoch, and getPackageInfo may throw NameNotFoundException.
        val context = NumberEight.currentContext() ?: return 0L

        return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }

    @JvmStatic
    fun getDeviceId(): String {
        // Without a context no ID is generated or stored, and the caller gets an empty string.
        val context = NumberEight.currentContext() ?: return ""

        return this.getDeviceId(context)
    }

    fun checkApiKey(apiKey: String, callback: (Boolean, AuthException?) -> Unit) {
        // The adapter gives native code an AuthCallback object to call, and that object passes
        // each result on to the lambda.
        checkApiKeyNative(apiKey, AuthCallbackAdapter(callback))
    }

    interface AuthCallback {
        fun authUpdated(success: Boolean, ex: AuthException?)
    }

    private external fun checkApiKeyNative(apiKey: String, callback: AuthCallback)

    @JvmStatic
    fun loadServerPublicKey(): ByteArray? {
        val context = NumberEight.currentContext() ?: return null

        // This is the same path that saveServerPublicKey and clearServerPublicKey use. A missing,
        // empty or unreadable file all give null.
        val file = File(context.filesDir, "numbereight/neserver.der")
        if (!file.exists()) {
            return null
        }

        return try {
            file.readBytes().takeIf { it.isNotEmpty() }
        } catch (ex: Exception) {
            Log.w(LOG_TAG, "Failed to load server's public key", ex)
            null
        }
    }

    @JvmStatic
    fun saveServerPublicKey(key: ByteArray): Boolean {
        val context = NumberEight.currentContext() ?: return false

        val file = File(context.filesDir, "numbereight/neserver.der")
        try {
            // The numbereight directory may not exist yet. writeBytes replaces any key saved
            // earlier.
            file.parentFile!!.mkdirs()
            file.writeBytes(key)
            return true
        } catch (ex: Exception) {
            Log.w(LOG_TAG, "Failed to save server's public key", ex)
            return false
        }
    }

    /**
     * Clears the cached server's public key, if set.
     */
    @JvmStatic
    fun clearServerPublicKey(): Boolean {
        val context = NumberEight.currentContext() ?: return false

        val file = File(context.filesDir, "numbereight/neserver.der")
        // Returns true whenever no exception is thrown, which includes the case where there was no
        // file to delete.
        return try {
            if (file.exists()) {
                file.delete()
            }
            true
        } catch (ex: Exception) {
            Log.w(LOG_TAG, "Failed to clear server's public key", ex)
            false
        }
    }

    /**
     * @return unencrypted session key
     */
    @JvmStatic
    fun loadSessionKey(): ByteArray? {
        val context = NumberEight.currentContext() ?: return null
        // The key is read back exactly as saveSessionKey wrote it. An empty file is treated as no
        // key.
        val file = File(context.filesDir, "numbereight/session.key")
        if (!file.exists()) {
            return null
        }

        return try {
            file.readBytes().takeIf { it.isNotEmpty() }
        } catch (ex: Exception) {
            Log.w(LOG_TAG, "Failed to load session key", ex)
            null
        }
    }

    /**
     * @param key Unencrypted session key
     */
    @JvmStatic
    fun saveSessionKey(key: ByteArray): Boolean {
        val context = NumberEight.currentContext() ?: return false
        val file = File(context.filesDir, "numbereight/session.key")
        try {
            file.parentFile!!.mkdirs()
            file.writeBytes(key)
            return true
        } catch (ex: Exception) {
            Log.w(LOG_TAG, "Failed to save session key", ex)
            return false
        }
    }

    /**
     * Clears the cached session key, if set.
     */
    @JvmStatic
    fun clearSessionKey(): Boolean {
        val context = NumberEight.currentContext() ?: return false
        val file = File(context.filesDir, "numbereight/session.key")
        return try {
            if (file.exists()) {
                file.delete()
            }
            true
        } catch (ex: Exception) {
            Log.w(LOG_TAG, "Failed to clear session key", ex)
            false
        }
    }

    /**
     * Decrypts the session key with the server's public key and checks that it has four parts,
     * the third of which must match the hash of the device ID and app identifier.
     */
    @JvmStatic
    @Throws(KeyException::class, Exception::class)
    fun checkSessionKey(serverKey: ByteArray, sessionKey: ByteArray): Boolean {
        // Returns false only when there is no context. Malformed key bytes, a failed decryption or
        // a wrong part count throw an exception instead of returning false.
        val context = NumberEight.currentContext() ?: return false

        // serverKey must be DER-encoded X.509 public key bytes, such as those stored by
        // saveServerPublicKey.
        val spec = X509EncodedKeySpec(serverKey)
        val kf = KeyFactory.getInstance("RSA")
        val publicKey = kf.generatePublic(spec)

        val cipher = Cipher.getInstance("RSA")
        cipher.init(Cipher.DECRYPT_MODE, publicKey)
        val decrypted = cipher.doFinal(sessionKey)

        val parts = decrypted.toString(Charsets.UTF_8).split('\u001F')

        if (parts.size != 4) {
            throw KeyException("Session key check failed: expected 4 parts, got ${parts.size}")
        }

        // The digest covers the device ID bytes followed directly by the package name bytes, with
        // no separator, so the two update calls must stay in this order.
        val md = MessageDigest.getInstance("SHA-256")

        val did = getDeviceId(context)
        val appId = context.packageName

        // Ensures equality between App Identifier between SDK and server
        md.update(did.toByteArray(Charsets.UTF_8))
        md.update(appId.toByteArray(Charsets.UTF_8))

        // Base64.DEFAULT ends its output with a newline. The 32-byte digest encodes to 44
        // characters plus that newline, and trimEnd removes the newline before the comparison.
        val expected = Base64.encode(md.digest(), Base64.DEFAULT).toString(Charsets.UTF_8).trimEnd()

        return parts[2] == expected
    }
}

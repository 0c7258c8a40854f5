/*
 * Builds a defaults map from the bundled remote_config_defaults XML, hands it to the shared
 * FirebaseRemoteConfig instance, and reads a cache expiry from the optional config source. The
 * parser walks entry elements, pairing the text of each key tag with the text of its value tag.
 * Parse errors are logged rather than thrown, so init always finishes. The instance and expiry
 * stay in the object for callers once init has run.
 */
package com.valralor.therock.model.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.framework.core.data.config.ConfigSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valralor.therock.R

import java.io.IOException
import java.util.HashMap

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object RemoteConfigHelper {

    var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Stays 0 unless the config source has a "remote" / "cacheExpirationSecs" value.
     */
    var cacheExpiration:Long = 0

    fun init(configSource: ConfigSource?, preferences: SharedPreferences?, context: Context) {

        val config = FirebaseRemoteConfig.getInstance()
        remoteConfig = config

        val defaults =  HashMap<String, Any>()

        // read the key/value pairs of the bundled defaults XML
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")


            } else {
                val xmlParser = resources.getXml(R.xml.remote_config_defaults)

                var currentKey: String? = null
                var currentValue: String? = null
                var currentTag: String? = null
                var done = false

                // The parser is stepped by hand: read the current event, handle it, then call
                // next(), until END_DOCUMENT sets done.
                while (!done) {
                    val xmlEventType = xmlParser.eventType
                    when (xmlEventType) {
                        // The tag name is remembered so that the TEXT event that follows knows
                        // whether it belongs to a key or a value.
                        XmlPullParser.START_TAG -> currentTag = xmlParser.name
                        XmlPullParser.END_TAG -> {
                            // A pair is committed only when its entry closes. For example,
                            // <entry><key>a</key><value>1</value></entry> gives defaults["a"] =
                            // "1", while an entry without a value is logged and dropped.
                            if (xmlParser.name.equals("entry")) {
                                if (currentKey != null && currentValue != null)
                                    defaults[currentKey] = currentValue
                                 else
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")

                                // Resetting here keeps a key from one entry from pairing with a
                                // value from the next.
                                currentKey = null
                                currentValue = null
                            }
                            // Cleared on every end tag, so whitespace text between elements is not
                            // read as a key or value.
                            currentTag = null
                        }
                        XmlPullParser.TEXT -> if (currentTag != null)
                            when (currentTag) {
                                "key" -> currentKey = xmlParser.text
                                "value" -> currentValue = xmlParser.text
                                else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                            }
                        XmlPullParser.END_DOCUMENT -> done = true
                        else -> {

                        }
                    }

                    xmlParser.next()
                }
            }
        } catch (xmlException: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", xmlException)
        } catch (ioexception: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ioexception)
        }

        // This sits outside the try, so pairs collected before a parse error are still applied.
        config.setDefaultsAsync(defaults)

        if (configSource != null && configSource.hasValue("remote", "cacheExpirationSecs")) {
            // A missing value falls back to "0".
            cacheExpiration = (configSource.getValue("remote", "cacheExpirationSecs") ?: "0").toLong()
        }
    }

}

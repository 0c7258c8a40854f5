/*
 * Keeps host lists in shared preferences and picks one host per host type from them. initHosts
 * loads an XML resource once, and updateHosts stores each child element of its root as an XML
 * string keyed by its name attribute. getHost parses that string again and prefers a host never
 * handed out before. Otherwise it takes the host with the lowest recorded response time that has
 * no active error. setResponseTime and setError feed those choices by writing per-host keys, and
 * every method does nothing or returns null until initHosts has set the preferences.
 */
package com.renvolia.framework.utils.dynamichost

import android.content.Context
import android.content.SharedPreferences
import com.renvolia.framework.utils.extensions.forEach
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import java.io.StringReader
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

object DynamicHostManager {

    /**
     * Null until initHosts runs; every other method checks it before touching storage.
     */
    private var hostSettings: SharedPreferences? = null

    private const val HOST_SETTINGS = "HostSettings"
    /**
     * Marker key written by updateHosts; while it is present, initHosts skips reparsing the
     * resource.
     */
    private const val INITIALISED = "Initialised"

    fun initHosts(context: Context, dynamicHostsRes: Int) {

        d(this, "initHosts()")

        hostSettings = context.getSharedPreferences(HOST_SETTINGS, 0)

        // Once INITIALISED is stored, later calls keep the stored host lists and never reread the
        // resource.
        if ((hostSettings != null) && !hostSettings!!.contains(INITIALISED)) {

            try {
                val dbf = DocumentBuilderFactory.newInstance()
                dbf.isNamespaceAware = true
                val db = dbf.newDocumentBuilder()
                // use closes the raw resource stream after parsing, even if parse throws.
                val document = context.resources.openRawResource(dynamicHostsRes).use { db.parse(InputSource(it)) }
                updateHosts(document.documentElement)
            } catch (ex: Exception) {
                e(hostSettings!!, "Exception: ${ex.message}")
            }

        }
    }

    fun updateHosts(hostXml: Element) {

        d(this, "updateHosts()")

        try {

            // Only element children are stored, so text and comment nodes between them are
            // skipped. Each element is written back to XML without a declaration and stored under
            // its name attribute, and a later element with the same name replaces an earlier one.
            hostXml.childNodes?.forEach {

                if (it is Element) {
                    val stringWriter = StringWriter()
                    val transformer = TransformerFactory.newInstance().newTransformer()
                    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
                    transformer.transform(DOMSource(it), StreamResult(stringWriter))

                    val name: String = it.getAttribute("name")
                    if (hostSettings != null) {
                        val editor = hostSettings!!.edit()
                        editor.putString(name, stringWriter.toString())
                        editor.commit()
                    }
                }
            }

            // INITIALISED is written only after every element is stored; a TransformerException
            // skips this step, so the next initHosts parses the resource again.
            if (hostSettings != null) {
                val editor = hostSettings!!.edit()
                editor.putBoolean(INITIALISED, true)
                editor.commit()
            }

        } catch (ex: TransformerException) {
            e(this, "TransformerException: ${ex.message}")
        }

    }

    /**
     * Returns null when the preferences are unset, the type was never stored, or parsing fails. A
     * missing or non-numeric defaultTimeout or exclusionTimeAfterFailure throws
     * NumberFormatException, which the outer catch logs before null is returned.
     */
    fun getHost(hostType: String): DynamicHost? {

        hostSettings?.let { hostSettings_ ->

            d(hostSettings_, "getHost($hostType)")

            if (hostSettings_.contains(hostType)) {

                val dynamicHost = DynamicHost()

                val domFactory = DocumentBuilderFactory.newInstance()
                try {

                    val builder = domFactory.newDocumentBuilder()
                    val inputSource = InputSource()
                    inputSource.characterStream = StringReader(hostSettings_.getString(hostType, ""))
                    val document = builder.parse(inputSource)
                    val xPath = XPathFactory.newInstance().newXPath()

                    try {
                        val rootElement = document.documentElement
                        dynamicHost.timeout = rootElement.getAttribute("defaultTimeout").toInt()
                        // Added to a stored Date().time value, so it is compared in milliseconds.
                        val exclusionTimeAfterFailure = rootElement.getAttribute("exclusionTimeAfterFailure").toInt()

                        val evalResult = xPath.evaluate("host", rootElement, XPathConstants.NODESET)
                        val rejectNodes = evalResult as? NodeList

                        // -1 means no response time seen yet; if no host qualifies the index stays
                        // 0, so the first host is the fallback.
                        var bestResponseTime: Long = -1
                        var bestResponseTimeIdx = 0
                        var idx = 0
                        var selectedUnused = false
                        // A host not tried before is taken first; otherwise the fastest host without a recent error
                        rejectNodes?.forEach { node ->

                            val elem: Element? = node as? Element
                            val currHostName = elem?.getAttribute("name")

                            // The _selected key marks a host as handed out once; the first host
                            // without it is returned and marked.
                            if (!selectedUnused && !hostSettings_.contains("${hostType}_${currHostName}_selected")) {
                                selectedUnused = true
                                val editor = hostSettings_.edit()
                                editor.putBoolean("${hostType}_${currHostName}_selected", true)
                                editor.commit()
                                dynamicHost.hostName = currHostName ?: ""
                                d(hostSettings_, "${dynamicHost.hostName}: Selected (Unused)")
                                return@forEach
                            } else if (hostSettings_.contains("${hostType}_${currHostName}_errortime")) {
                                // An error stops excluding a host once its time plus
                                // exclusionTimeAfterFailure has passed: error at 1000, exclusion
                                // 500, now 1600 gives 1500 <= 1600, so the key is removed and the
                                // host can win on response time again.
                                val errorTime = hostSettings_.getLong("${hostType}_${currHostName}_errortime", -1) + exclusionTimeAfterFailure
                                if (errorTime <= Date().time) {
                                    val editor = hostSettings_.edit()
                                    editor.remove("${hostType}_${currHostName}_errortime")
                                    editor.apply()
                                }
                            }

                            if (hostSettings_.contains("${hostType}_${currHostName}_responsetime")) {
                                val responseTime = hostSettings_.getLong("${hostType}_${currHostName}_responsetime", -1)
                                if ((bestResponseTime == -1L) || (responseTime < bestResponseTime)) {
                                    // A host with a current error key is never chosen for best
                                    // response time, even if it is the fastest.
                                    if (!hostSettings_.contains("${hostType}_${currHostName}_errortime")) {
                                        bestResponseTime = responseTime
                                        bestResponseTimeIdx = idx
                                    }
                                }
                            }
                            idx++
                        }

                        if (!selectedUnused) {
                            // Reached only when every host already carries its _selected key.
                            val elem: Element? = rejectNodes?.item(bestResponseTimeIdx) as? Element
                            dynamicHost.hostName = elem?.getAttribute("name") ?: ""
                            d(hostSettings_, "${dynamicHost.hostName}: Selected (Best response time)")
                        }

                        return dynamicHost

                    } catch (e: XPathExpressionException) {
                        e(hostSettings_, "Error: ${e.message}")
                        return null
                    }

                } catch (e: Exception) {
                    e(hostSettings_, e, "Error: ${e.message}")
                }

            }
        }

        return null

    }

    /**
     * The value is stored under the URL's host, so it only affects getHost when that host equals a
     * host element's name attribute; an unparsable URL is logged and ignored.
     */
    fun setResponseTime(hostType: String, url: String, responseTime: Long) {

        d(this, "setResponseTime($hostType, $url, $responseTime)")

        hostSettings?.let { hostSettings_ ->
            try {
                val serverUrl = URL(url)
                val editor = hostSettings_.edit()
                editor.putLong("${hostType}_${serverUrl.host}_responsetime", responseTime)
                editor.commit()
            } catch (e: MalformedURLException) {
                e(hostSettings_, "Error: ${e.message}")
            }
        }
    }

    /**
     * Stores the current time in milliseconds; getHost keeps the host out of the response-time
     * choice until exclusionTimeAfterFailure has passed.
     */
    fun setError(hostType: String, url: String) {

        d(this, "setError($hostType, $url)")

        hostSettings?.let { hostSettings_ ->
            try {
                val serverUrl = URL(url)
                val editor = hostSettings_.edit()
                editor.putLong("${hostType}_${serverUrl.host}_errortime", Date().time)
                editor.commit()
            } catch (e: MalformedURLException) {
                e(hostSettings_, "Error: ${e.message}")
            }
        }
    }

}

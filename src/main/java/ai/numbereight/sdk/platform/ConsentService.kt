/*
 * Passes consent options straight to and from the native side. It also keeps a set of listeners
 * that onConsentChange notifies with each new value.
 */
package ai.numbereight.sdk.platform

import ai.numbereight.sdk.ConsentOptions
import ai.numbereight.sdk.NumberEight

/** Get or set the [Consent&nbsp;Options][ConsentOptions] used by the framework. */
object ConsentService {

  private external fun register()

  private external fun getNative(): ConsentOptions
  private external fun setNative(consentOptions: ConsentOptions)

  fun getConsent() : ConsentOptions = this.getNative()

  fun setConsent(value: ConsentOptions) = this.setNative(value)

  fun startRegistration () {
    this.register()
  }

  /**
   * Because this is a set, adding the same listener twice still notifies it only once.
   */
  private val listeners: MutableSet<NumberEight.OnConsentChangeListener> = mutableSetOf()

  @JvmStatic
  fun addListener(listener: NumberEight.OnConsentChangeListener) {
    listeners.add(listener)
  }

  @JvmStatic
  fun removeListener(listener: NumberEight.OnConsentChangeListener) {
    listeners.remove(listener)
  }

  @JvmStatic
  fun onConsentChange(consentOptions: ConsentOptions) {
    // Iterates over a copy, so a listener may add or remove listeners inside consentChanged
    // without a ConcurrentModificationException.
    listeners.toSet().forEach { it.consentChanged(consentOptions) }
  }

  @JvmStatic
  external fun getIABVendorId(): Int

}

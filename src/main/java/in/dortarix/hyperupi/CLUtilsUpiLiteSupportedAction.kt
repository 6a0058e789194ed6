/*
 * Action that asks CLServices whether UPI Lite is supported, logs the answer as UPI_SUPPORTED and
 * returns its string form.
 */
package `in`.dortarix.hyperupi

import org.npci.upi.security.services.CLServices

internal class CLUtilsUpiLiteSupportedAction(
  private val clUtils: CLUtils
) : (CLServices) -> String {
  override fun invoke(it: CLServices): String {
    val result = it.isUpiLiteSupported()
    clUtils.bridgeComponents.trackerInterface.trackAction("system", "debug", "util", "UPI_SUPPORTED", result)
    return result.toString()
  }
}

/*
 * Action that asks CLServices whether UPI Lite is bound for the number, device ID and account
 * reference. It logs the answer as UPI_BOUND and returns it unchanged.
 */
package `in`.dortarix.hyperupi

import org.npci.upi.security.services.CLServices

internal class CLUtilsUpiLiteBoundAction(
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val accountReferenceId: String?,
  private val clUtils: CLUtils
) : (CLServices) -> String {
  override fun invoke(it: CLServices): String {
    val result = it.isUpiLiteBound(mobileNumber, deviceId, accountReferenceId)
    clUtils.bridgeComponents.trackerInterface.trackAction("system", "debug", "util", "UPI_BOUND", result)
    return result
  }
}

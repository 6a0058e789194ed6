/*
 * Action that reads the UPI Lite balance for the number, device ID and account reference. It logs
 * the result as LITE_BALANCE and returns it unchanged, without calling toString.
 */
package `in`.dortarix.hyperupi

import org.npci.upi.security.services.CLServices

internal class CLUtilsUpiLiteBalanceAction(
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val accountReferenceId: String?,
  private val clUtils: CLUtils
) : (CLServices) -> String {
  override fun invoke(it: CLServices): String {
    val result = it.getUPILiteBalance(mobileNumber, deviceId, accountReferenceId)
    clUtils.bridgeComponents.trackerInterface.trackAction("system", "debug", "util", "LITE_BALANCE", result)
    return result
  }
}

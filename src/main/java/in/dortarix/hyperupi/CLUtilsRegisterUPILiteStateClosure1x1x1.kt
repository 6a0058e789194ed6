/*
 * Action that registers UPI Lite state with CLServices for the given number, device ID, account
 * reference and risk parameters. It logs the raw result as LITE_STATE and returns the result's
 * string form.
 */
package `in`.dortarix.hyperupi

import org.npci.upi.security.services.CLServices

internal class CLUtilsRegisterUPILiteStateClosure1x1x1(
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val accountReferenceId: String?,
  private val riskParams: String?,
  private val clUtils: CLUtils
) : (CLServices) -> String {
  override fun invoke(it: CLServices): String {
    val result = it.registerUPILiteState(mobileNumber, deviceId, accountReferenceId, riskParams)
    clUtils.bridgeComponents.trackerInterface.trackAction("system", "debug", "util", "LITE_STATE", result)
    return result.toString()
  }
}

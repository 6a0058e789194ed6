/*
 * Action that calls registerUPILiteOnboarding with the number, device ID, account reference and
 * XML payload. It logs the raw result as LITE_ONBOARDING and returns the result's string form.
 */
package `in`.dortarix.hyperupi

import org.npci.upi.security.services.CLServices

internal class CLUtilsRegisterUpiLiteOnboardingAction(
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val accountReferenceId: String?,
  private val xmlPayload: String?,
  private val clUtils: CLUtils
) : (CLServices) -> String {
  override fun invoke(it: CLServices): String {
    val result = it.registerUPILiteOnboarding(mobileNumber, deviceId, accountReferenceId, xmlPayload)
    clUtils.bridgeComponents.trackerInterface.trackAction("system", "debug", "util", "LITE_ONBOARDING", result)
    return result.toString()
  }
}

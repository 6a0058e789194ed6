/*
 * Task that, when run, gives performAction the CL instance, the callback, a result formatter and a
 * UPI Lite onboarding action for the number, device ID, account reference and XML payload.
 */
package `in`.dortarix.hyperupi

internal class CLUtilsRegisterUPILiteOnboardingClosure1x1(
  private val clUtils: CLUtils,
  private val callback: String?,
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val accountReferenceId: String?,
  private val xmlPayload: String?
) : CLUtils.CLTask {
  override fun runOnInit(): String? {
    return clUtils.performAction(clUtils.getCLInstance(), callback, CLUtilsPerformActionClosure(clUtils, callback), CLUtilsRegisterUpiLiteOnboardingAction(mobileNumber, deviceId, accountReferenceId, xmlPayload, clUtils))
  }
}

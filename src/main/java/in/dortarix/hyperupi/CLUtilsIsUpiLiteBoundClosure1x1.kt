/*
 * Task that, when run, gives performAction the CL instance, the callback, a result formatter and
 * an action that asks whether UPI Lite is bound for the given number, device and account.
 */
package `in`.dortarix.hyperupi

internal class CLUtilsIsUpiLiteBoundClosure1x1(
  private val clUtils: CLUtils,
  private val callback: String?,
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val accountReferenceId: String?
) : CLUtils.CLTask {
  override fun runOnInit(): String? {
    return clUtils.performAction(clUtils.getCLInstance(), callback, CLUtilsPerformActionClosure(clUtils, callback), CLUtilsUpiLiteBoundAction(mobileNumber, deviceId, accountReferenceId, clUtils))
  }
}

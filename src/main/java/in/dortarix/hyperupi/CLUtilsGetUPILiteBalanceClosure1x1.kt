/*
 * Task that, when run, gives performAction the CL instance, the callback, a result formatter and a
 * balance action for the mobile number, device ID and account reference.
 */
package `in`.dortarix.hyperupi

internal class CLUtilsGetUPILiteBalanceClosure1x1(
  private val clUtils: CLUtils,
  private val callback: String?,
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val accountReferenceId: String?
) : CLUtils.CLTask {
  override fun runOnInit(): String? {
    return clUtils.performAction(clUtils.getCLInstance(), callback, CLUtilsPerformActionClosure(clUtils, callback), CLUtilsUpiLiteBalanceAction(mobileNumber, deviceId, accountReferenceId, clUtils))
  }
}

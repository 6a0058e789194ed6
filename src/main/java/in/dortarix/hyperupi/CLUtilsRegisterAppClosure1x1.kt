/*
 * Task that, when run, gives performAction the CL instance, the callback, a result formatter and a
 * registration action for the app name, number, device ID and hmac.
 */
package `in`.dortarix.hyperupi

internal class CLUtilsRegisterAppClosure1x1(
  private val clUtils: CLUtils,
  private val callback: String?,
  private val appName: String?,
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val hmac: String?
) : CLUtils.CLTask {
  override fun runOnInit(): String? {
    return clUtils.performAction(clUtils.getCLInstance(), callback, CLUtilsPerformActionClosure(clUtils, callback), CLUtilsRegisterAppAction(appName, mobileNumber, deviceId, hmac, clUtils))
  }
}

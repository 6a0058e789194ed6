/*
 * Task that checks UPI Lite support through performAction; it is the only task in these files that
 * catches its own failures.
 */
package `in`.dortarix.hyperupi

internal class CLUtilsIsUpiLiteSupportedClosure1x1(
  private val clUtils: CLUtils,
  private val callback: String?
) : CLUtils.CLTask {
  override fun runOnInit(): String? {
    return try {
      clUtils.performAction(clUtils.getCLInstance(), callback, CLUtilsPerformActionClosure(clUtils, callback), CLUtilsUpiLiteSupportedAction(clUtils))
    } catch (e: Exception) {
      clUtils.bridgeComponents.trackerInterface.trackAndLogException(CLUtils.LOG_TAG, "api_call", "external_sdk", "cl_utils", "Exception in isUpiLiteSupported", e)
      clUtils.getCallbackStringWithResult(callback, "false")
    }
  }

}

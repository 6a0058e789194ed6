/*
 * Task that, when run, hands performAction four things: the CL instance, the callback, a result
 * formatter, and a challenge action built from type and deviceId.
 */
package `in`.dortarix.hyperupi

internal class CLUtilsGetChallengeClosure1x1(
  private val clUtils: CLUtils,
  private val callback: String?,
  private val type: String?,
  private val deviceId: String?
) : CLUtils.CLTask {
  override fun runOnInit(): String? {
    return clUtils.performAction(clUtils.getCLInstance(), callback, CLUtilsPerformActionClosure(clUtils, callback), CLUtilsGetChallengeClosure1x1x1(type, deviceId, clUtils))
  }
}

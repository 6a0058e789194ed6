/*
 * Action that registers the app with CLServices, passing clUtils.random as the last argument. It
 * then logs a REGISTER_APP event and returns the string form of registerApp's result.
 */
package `in`.dortarix.hyperupi

import org.json.JSONException
import org.json.JSONObject
import org.npci.upi.security.services.CLServices

internal class CLUtilsRegisterAppAction(
  private val appName: String?,
  private val mobileNumber: String?,
  private val deviceId: String?,
  private val hmac: String?,
  private val clUtils: CLUtils
) : (CLServices) -> String {
  override fun invoke(it: CLServices): String {
    val result = it.registerApp(appName, mobileNumber, deviceId, hmac, clUtils.random)
    val data = JSONObject()
    try {
      data.put("appName", appName)
      // For mobileNumber, deviceId and hmac, only whether each is non-null is logged, never the
      // value itself; a set number logs true and a null one logs false.
      data.put("mobileNumber", mobileNumber != null)
      data.put("deviceId", deviceId != null)
      data.put("hmac", hmac != null)
      data.put("register", result)
    } catch (e: JSONException) {
      clUtils.bridgeComponents.trackerInterface.trackAndLogException(CLUtils.LOG_TAG, "api_call", "external_sdk", "cl_utils", "Exception in registerApp", e)
    }
    clUtils.bridgeComponents.trackerInterface.trackAction("system", "debug", "util", "REGISTER_APP", data)
    return result.toString()
  }
}

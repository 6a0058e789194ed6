/*
 * ResultReceiver that turns the credential result into JSON for the web view. Each Bundle entry
 * becomes a JSON field and resultCode is added last. The callback string built from that JSON is
 * then posted through jsCallback.
 */
package `in`.dortarix.hyperupi

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import org.json.JSONException
import org.json.JSONObject

internal class CLUtilsGetCredentialsRemoteResultReceiverClosure(
  private val clUtils: CLUtils,
  private val callback: String?,
  handler: Handler?
) : ResultReceiver(handler) {
  override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
    super.onReceiveResult(resultCode, resultData)
    // The raw code and bundle are tracked before any conversion, so the event is logged even when
    // resultData is null.
    clUtils.bridgeComponents.trackerInterface.trackAction(
      "system", "debug", "util", "GET_CREDENTIALS_RESP",
      "$resultCode $resultData}"
    )
    // A null bundle stops here, and nothing is posted to the web view.
    if (resultData != null) {
      val data = JSONObject()
      for (key in resultData.keySet()) {
        try {
          // JSONObject.wrap gives null for values it cannot convert, and put with a null value
          // drops the key, so such entries are left out. A JSONException skips only that one key.
          data.put(key, JSONObject.wrap(resultData.get(key)))
        } catch (e: JSONException) {
          clUtils.bridgeComponents.trackerInterface.trackAndLogException(CLUtils.LOG_TAG, "api_call", "external_sdk", "cl_utils", "Exception in getCredentials", e)
        }
      }
      try {
        // This is added after the bundle keys, so it overwrites any bundle entry named resultCode;
        // for example, a bundle {error: x} with code 1 becomes {error: x, resultCode: 1}.
        data.put("resultCode", resultCode)
      } catch (e: Exception) {
        clUtils.bridgeComponents.trackerInterface.trackAndLogException(CLUtils.LOG_TAG, "api_call", "external_sdk", "cl_utils", "Exception in getCredentials", e)
      }
      val _callback = clUtils.getCallbackStringWithResult(callback, data.toString())
      if (_callback != null) {
        clUtils.bridgeComponents.jsCallback?.addJsToWebView(_callback)
      }
    }
  }
}

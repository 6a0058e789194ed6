/*
 * Action passed to performAction that starts the CL credential request. It logs an OPENED event,
 * then passes every captured argument and the result receiver to getCredential. It always returns
 * an empty string, because getCredential's own return value is never read here.
 */
package `in`.dortarix.hyperupi

import org.npci.upi.security.services.CLRemoteResultReceiver
import org.npci.upi.security.services.CLServices

internal class CLUtilsGetCredentialsAction(
  private val clUtils: CLUtils,
  private val keyCode: String?,
  private val listKeyPayload: String?,
  private val credAllowed: String?,
  private val configuration: String?,
  private val salt: String?,
  private val payInfo: String?,
  private val trust: String?,
  private val languagePref: String?,
  private val remoteResultReceiver: CLRemoteResultReceiver,
  private val callback: String?
) : (CLServices) -> String {
  override fun invoke(it: CLServices): String {
    clUtils.bridgeComponents.trackerInterface.trackAction("system", "debug", "util", "NPCI_CL", "OPENED")
    try {
      it.getCredential(
        keyCode, listKeyPayload, credAllowed, configuration, salt, payInfo, trust,
        languagePref, remoteResultReceiver
      )
    } catch (e: Exception) {
      clUtils.bridgeComponents.trackerInterface.trackAndLogException(CLUtils.LOG_TAG, "api_call", "external_sdk", "cl_utils", "Exception in getCredentials", e)
      val resp = clUtils.getCallbackString(callback)
      if (resp != null) {
        clUtils.bridgeComponents.jsCallback?.addJsToWebView(resp)
      }
    }
    return ""
  }
}

/*
 * Task for the credential request. When run, it passes performAction the CL instance, the
 * callback, a result formatter and a CLUtilsGetCredentialsAction that carries every argument and
 * the result receiver.
 */
package `in`.dortarix.hyperupi

import org.npci.upi.security.services.CLRemoteResultReceiver

internal class CLUtilsGetCredentialsClosure1x1(
  private val clUtils: CLUtils,
  private val callback: String?,
  private val keyCode: String?,
  private val listKeyPayload: String?,
  private val credAllowed: String?,
  private val configuration: String?,
  private val salt: String?,
  private val payInfo: String?,
  private val trust: String?,
  private val languagePref: String?,
  private val remoteResultReceiver: CLRemoteResultReceiver
) : CLUtils.CLTask {
  /**
   * This is the only task in these files that overrides runOnMainThread, and it reports true.
   */
  override val runOnMainThread: Boolean get() = true

  override fun runOnInit(): String? {
    return clUtils.performAction(clUtils.getCLInstance(), callback, CLUtilsPerformActionClosure(clUtils, callback), CLUtilsGetCredentialsAction(clUtils, keyCode, listKeyPayload, credAllowed, configuration, salt, payInfo, trust, languagePref, remoteResultReceiver, callback))
  }
}

/*
 * Requests a challenge from a connected CLServices and records it for tracking. The challenge is
 * put in a JSON object with the type and deviceId it was requested for, and that object is sent to
 * the tracker. invoke returns the raw challenge string itself.
 */
package `in`.dortarix.hyperupi

import org.json.JSONException
import org.json.JSONObject
import org.npci.upi.security.services.CLServices

internal class CLUtilsGetChallengeClosure1x1x1(
    private val type: String?,
    private val deviceId: String?,
    private val utils: CLUtils,
) : (CLServices) -> String {

    override fun invoke(clService: CLServices): String {

        val result = clService.getChallenge(type, deviceId)
        val data = JSONObject()
        try {
            data.put("type", type)
            data.put("deviceId", deviceId)
            data.put("challenge", result)
        } catch (e: JSONException) {
            utils.bridgeComponents.trackerInterface.trackAndLogException(
                CLUtils.LOG_TAG,
                "api_call",
                "external_sdk",
                "cl_utils",
                "Exception in getChallenge",
                e
            )
        }

        utils.bridgeComponents.trackerInterface.trackAction(
            "system",
            "debug",
            "util",
            "CHALLENGE",
            data
        )
        return result
    }
}

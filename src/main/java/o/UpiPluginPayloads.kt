package o

import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * Builds the request the UPI plugin (HyperServices) takes from a server action:
 * {"requestId", "service", "payload": {...}}; a payload given as GraphQL fragments is sent as the
 * fragment's own fields.
 */
internal fun upiPluginRequest(requestId: String, service: String, payload: Any?): JSONObject {
    val tree = Gson().toJsonTree(payload)
    var body: JsonObject = if (tree != null && tree.isJsonObject) tree.asJsonObject else JsonObject()
    body.getAsJsonObject("fragments")?.let { fragments ->
        fragments.entrySet().firstOrNull { !it.value.isJsonNull && it.value.isJsonObject }?.let {
            body = it.value.asJsonObject
        }
    }
    body.remove("__typename")
    return JSONObject()
        .put("requestId", requestId)
        .put("service", service)
        .put("payload", JSONObject(body.toString()))
}

fun toPayload(action: GetUpiPluginGetSessionTokenPayloadQuery.UpiPluginAction): JSONObject =
    upiPluginRequest(action.requestId, action.service, action.payload)

fun toPayload(action: GetUpiPluginOnboardingPayloadQuery.UpiPluginAction): JSONObject =
    upiPluginRequest(action.requestId, action.service, action.payload)

fun toPayloadMap(action: GetUpiPluginInitiatePayloadQuery.UpiPluginAction): JSONObject =
    upiPluginRequest(action.requestId, action.service, action.payload)

fun toPayloadMap(action: GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction): JSONObject =
    upiPluginRequest(action.requestId, action.service, action.payload).also {
        action.shouldExitOnDeregister?.let { exit -> it.getJSONObject("payload").put("shouldExitOnDeregister", exit) }
    }

/**
 * The pay request of a created order; withLoader sets whether the plugin shows its own loader,
 * showStatusScreen whether it shows its status screen after the payment.
 */
fun CreateUPIPluginOrderMutation.CreateUPIPluginOrder.toPayloadWith(withLoader: Boolean, showStatusScreen: Boolean): JSONObject =
    upiPluginRequest(requestId, service, payload).also {
        it.getJSONObject("payload").put("showLoader", withLoader).put("showStatusScreen", showStatusScreen)
    }

// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android

/** What the server says about the app at login: the feature attributes it has switched on. */
class AppInfo(val attributesInUse: List<String> = emptyList(), val allowSdkStatsUpload: Boolean = false) {
    /** From the login reply: the "application_attributes" list and whether SDK stats may be uploaded. */
    constructor(json: com.google.gson.JsonObject) : this(
        json.getAsJsonArray("application_attributes")?.filter { it.isJsonPrimitive }?.map { it.asString } ?: emptyList(),
        json.get("allow_sdk_stats_upload")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
    )
}

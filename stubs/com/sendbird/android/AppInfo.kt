// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android

/** What the server says about the app at login: the feature attributes it has switched on. */
class AppInfo(val attributesInUse: List<String> = emptyList()) {
    /** From the login reply: the "application_attributes" list. */
    constructor(json: com.google.gson.JsonObject) : this(
        json.getAsJsonArray("application_attributes")?.filter { it.isJsonPrimitive }?.map { it.asString } ?: emptyList()
    )
}

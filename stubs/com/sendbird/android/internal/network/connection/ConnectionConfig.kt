// Stand-in for the chat SDK's internal ConnectionConfig (SDK core not in the tree): connection settings
// the server sends at login; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.network.connection

import com.google.gson.JsonObject

class ConnectionConfig(private val json: JsonObject = JsonObject()) {
    private fun long(key: String, default: Long): Long = json.get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: default
    private fun int(key: String, default: Int): Int = json.get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: default

    /** Pause between two back-sync page requests. */
    val backSyncApiDelayMs: Long = long("back_sync_api_delay_ms", 500L)
    /** How many back-sync requests may run at once. */
    val backSyncApiCallCount: Int = int("concurrent_call_limit", 1)
    val pingIntervalMs: Long = long("ping_interval", 15L) * 1000L
    val pongTimeoutMs: Long = long("pong_timeout", 5L) * 1000L
}

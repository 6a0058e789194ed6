package o

import org.json.JSONObject

/** The string under key, or null when the key is absent or holds JSON null. */
fun JSONObject.getStringOrNull(key: String): String? =
    if (has(key) && !isNull(key)) optString(key) else null

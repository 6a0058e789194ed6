/*
 * Turns an Android Configuration into a flat map from string keys to Serializable values. Gson
 * first serializes the whole object to JSON, and JSONObject parses that text so that single
 * entries can be replaced by key. Six integer settings are then rewritten as readable constant
 * names before the top level is copied into a HashMap. Each name helper falls back to the plain
 * decimal string of any value it does not list.
 */
package o

import android.content.res.Configuration
import com.google.gson.Gson
import java.io.Serializable
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

public class ConfigurationSerializer() {
    public companion object {
        /**
         * Any failure returns null instead of a partial map, so callers must handle a missing
         * result.
         */
        public fun configToMap(config: Configuration): HashMap<String, Serializable>? {
            return try {
                // Gson builds the JSON from the object's fields, so the map keys follow
                // Configuration's field names except where a put below adds or replaces one.
                val json = JSONObject(Gson().toJson(config))
                // The match uses only the type bits of uiMode, so a value that carries night bits,
                // such as a normal type in night mode, is still stored as its type name.
                json.put("uiMode", uiModeName(config.uiMode and Configuration.UI_MODE_TYPE_MASK))
                // Each put replaces any entry that has the same key. An unlisted value such as 7
                // is stored as the string "7".
                json.put("hardKeyboardHidden", hardKeyboardHiddenName(config.hardKeyboardHidden))
                json.put("keyBoard", keyboardName(config.keyboard))
                json.put("keyBoardHidden", keyboardHiddenName(config.keyboardHidden))
                json.put("orientation", orientationName(config.orientation))
                json.put("touchscreen", touchscreenName(config.touchscreen))
                // Only the top level is copied into the map; nested JSON values are handled by the
                // helper's fallback.
                json.jsonToMap()
            } catch (t: Throwable) {
                // Any failure is printed and turned into a null result instead of being thrown.
                t.printStackTrace()
                null
            }
        }

        /**
         * This helper and the five below share one pattern: known constants become their names,
         * and any other value becomes its number as text.
         */
        private fun hardKeyboardHiddenName(hardKeyboardHidden: Int): String =
                when (hardKeyboardHidden) {
                    Configuration.HARDKEYBOARDHIDDEN_UNDEFINED -> "HARDKEYBOARDHIDDEN_UNDEFINED"
                    Configuration.HARDKEYBOARDHIDDEN_NO -> "HARDKEYBOARDHIDDEN_NO"
                    Configuration.HARDKEYBOARDHIDDEN_YES -> "HARDKEYBOARDHIDDEN_YES"
                    else -> hardKeyboardHidden.toString()
                }

        private fun keyboardName(keyboard: Int): String =
                when (keyboard) {
                    Configuration.KEYBOARD_UNDEFINED -> "KEYBOARD_UNDEFINED"
                    Configuration.KEYBOARD_NOKEYS -> "KEYBOARD_NOKEYS"
                    Configuration.KEYBOARD_QWERTY -> "KEYBOARD_QWERTY"
                    Configuration.KEYBOARD_12KEY -> "KEYBOARD_12KEY"
                    else -> keyboard.toString()
                }

        private fun keyboardHiddenName(keyboardHidden: Int): String =
                when (keyboardHidden) {
                    Configuration.KEYBOARDHIDDEN_UNDEFINED -> "KEYBOARDHIDDEN_UNDEFINED"
                    Configuration.KEYBOARDHIDDEN_NO -> "KEYBOARDHIDDEN_NO"
                    Configuration.KEYBOARDHIDDEN_YES -> "KEYBOARDHIDDEN_YES"
                    else -> keyboardHidden.toString()
                }


        private fun orientationName(orientation: Int): String =
                when (orientation) {
                    Configuration.ORIENTATION_UNDEFINED -> "ORIENTATION_UNDEFINED"
                    Configuration.ORIENTATION_PORTRAIT -> "ORIENTATION_PORTRAIT"
                    Configuration.ORIENTATION_LANDSCAPE -> "ORIENTATION_LANDSCAPE"
                    else -> orientation.toString()
                }

        private fun touchscreenName(touchscreen: Int): String =
                when (touchscreen) {
                    Configuration.TOUCHSCREEN_UNDEFINED -> "TOUCHSCREEN_UNDEFINED"
                    Configuration.TOUCHSCREEN_NOTOUCH -> "TOUCHSCREEN_NOTOUCH"
                    Configuration.TOUCHSCREEN_STYLUS -> "TOUCHSCREEN_STYLUS"
                    Configuration.TOUCHSCREEN_FINGER -> "TOUCHSCREEN_FINGER"
                    else -> touchscreen.toString()
                }

        /**
         * The caller must pass a value that is already masked to the type bits. An unmasked uiMode
         * that carries night bits would never match a type constant and would fall through to its
         * raw number.
         */
        private fun uiModeName(uiMode: Int): String =
                when (uiMode) {
                    Configuration.UI_MODE_TYPE_UNDEFINED -> "UI_MODE_TYPE_UNDEFINED"
                    Configuration.UI_MODE_TYPE_NORMAL -> "UI_MODE_TYPE_NORMAL"
                    Configuration.UI_MODE_TYPE_DESK -> "UI_MODE_TYPE_DESK"
                    Configuration.UI_MODE_TYPE_CAR -> "UI_MODE_TYPE_CAR"
                    Configuration.UI_MODE_TYPE_TELEVISION -> "UI_MODE_TYPE_TELEVISION"
                    Configuration.UI_MODE_TYPE_APPLIANCE -> "UI_MODE_TYPE_APPLIANCE"
                    Configuration.UI_MODE_TYPE_WATCH -> "UI_MODE_TYPE_WATCH"
                    Configuration.UI_MODE_TYPE_VR_HEADSET -> "UI_MODE_TYPE_VR_HEADSET"
                    else -> uiMode.toString()
                }

        /**
         * Keys come from the object's own iterator, so the get call inside the loop only reads
         * keys that exist.
         */
        @Throws(JSONException::class)
        private fun JSONObject.jsonToMap(): HashMap<String, Serializable> {
            val jsonObj = this
            // The result is a new HashMap, so the iteration order of the JSON keys is not kept.
            val map: HashMap<String, Serializable> = HashMap()
            val keys = jsonObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObj.get(key)
                // A value that is not Serializable, such as a nested object or array, is stored as
                // its string form.
                map[key] = value as? Serializable ?: value.toString()
            }

            return map
        }
    }
}

/*
 * Turns a CameraEffectArguments bundle into a JSONObject, one key at a time. toJson looks up a
 * writer using each value's exact runtime class and lets that writer put the value under the same
 * key. A null bundle gives null, and a value whose class has no writer stops the whole conversion
 * with IllegalArgumentException.
 */
package o

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CameraEffectJsonConverter {

    /**
     * The lookup uses the exact class, so only String and String[] values are written; a JSONArray
     * value has an entry here only so that it fails with its own message.
     */
    private val setters: HashMap<Class<*>, Setter> = hashMapOf<Class<*>, Setter>(
        String::class.java to object : Setter {
            override fun setOnJSON(jsonObject: JSONObject, key: String, value: Any?) {
                jsonObject.put(
                    key,
                    value
                )
            }
        },
        Array<String>::class.java to object : Setter {
            override fun setOnJSON(jsonObject: JSONObject, key: String, value: Any?) {
                val jsonArray = JSONArray()
                // Each element is added in order, so a null element goes into the array as a null
                // slot.
                for (stringValue in value as Array<String?>) {
                    jsonArray.put(stringValue)
                }
                jsonObject.put(key, jsonArray)
            }
        },
        JSONArray::class.java to object : Setter {
            override fun setOnJSON(jsonObject: JSONObject, key: String, value: Any?) {
                throw IllegalArgumentException("JSONArray's are not supported in bundles.")
            }
        }
    )

    @JvmStatic
    @Throws(JSONException::class)
    fun toJson(args: CameraEffectArguments?): JSONObject? {
        if (args == null) {
            return null
        }
        val jsonObject = JSONObject()
        for (key in args.keySet()) {
            // A key whose value is null is skipped, so it does not appear in the resulting JSON.
            val value = args[key] ?: continue
            val setter = setters[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
            setter.setOnJSON(jsonObject, key, value)
        }
        return jsonObject
    }

    private interface Setter {
        @Throws(JSONException::class)
        fun setOnJSON(jsonObject: JSONObject, key: String, value: Any?)
    }

}

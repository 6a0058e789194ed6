package o

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

/**
 * Turns what the Paytm SDK hands back (the callback's Bundle, or the activity result's "response"
 * extra) into the JSON that o.PaytmPaymentHandler sends to the server for verification.
 */
object PaytmResponseParser {

    fun fromBundle(bundle: Bundle): JSONObject = JSONObject().apply {
        for (key in bundle.keySet()) put(key, JSONObject.wrap(bundle.get(key)))
    }

    /** The "response" extra as JSON; an empty object when it is missing or blank. */
    fun fromActivityResult(resultCode: Int, data: Intent?): JSONObject {
        val response = data?.getStringExtra("response")
        return if (response.isNullOrBlank()) JSONObject() else JSONObject(response)
    }
}

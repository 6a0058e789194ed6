package o

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

/**
 * Reads the Google Pay app's answer: its payment data (the "paymentData" JSON extra, empty when
 * there is none) as "responseData", and the result code with its name.
 */
object ActivityResultParser {
    fun parse(resultCode: Int, data: Intent?): JSONObject {
        val paymentData = data?.getStringExtra("paymentData")
            ?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
        val name = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            Activity.RESULT_FIRST_USER -> "RESULT_FIRST_USER"
            else -> resultCode.toString()
        }
        return JSONObject().put("responseData", paymentData).put("resultCode", resultCode).put("resultCodeString", name)
    }
}

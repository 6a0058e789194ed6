package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Result
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

/**
 * Handles the activity result of the net banking flow and resolves [promise].
 */
internal class D11PaymentManagerPayViaNetBankingClosure1x1(
    private val promise: Promise
) : Function3<Int, Int, Intent?, Unit> {
    override fun invoke(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes belong to other flows and are left untouched.
        if (requestCode != 600) return

        if (resultCode == Activity.RESULT_OK) {
            if (intent != null && intent.hasExtra("result")) {
                val result = intent.getStringExtra("result")?.let {
                    Gson().fromJson(it, Result::class.java)
                }
                // If the result is missing or holds no data, the promise is resolved with a failure map.
                if (result?.data != null) {
                    promise.resolve(
                        D11PaymentManager.toWritableMap(mapOf("success" to true))
                    )
                    return
                }
            }
            promise.resolve(
                D11PaymentManager.buildNetBankingFailure(intent)
            )
        } else {
            // Any result code other than RESULT_OK, cancellation included, resolves with a failure
            // map and does not reject.
            promise.resolve(
                D11PaymentManager.buildNetBankingFailure(intent)
            )
        }
    }
}

package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.ResponseListener
import o.NetBankingHelper

/**
 * Net-banking entry points of the SDK: open the bank's page, or create the order and return its URL.
 */
object NetBankingOps {

    fun payWithBank(activity: Activity, base64Request: String, checksum: String, bankCode: String,
                    requestCode: Int) {
        NetBankingHelper.startNetBankingForResult(activity, base64Request, checksum, bankCode, requestCode)
    }

    fun createOrder(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String>) {
        NetBankingHelper.createOrder(base64Request, checksum, bankCode, listener)
    }
}

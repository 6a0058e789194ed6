/*
 * UPI option whose checkId and desc both depend on whether vpa is non-empty.
 */
package com.alralin.commons.pay_instrument

data class UpiInstrument(
    val name: String,
    val code: String,
    val appName: String?,
    val vpa: String?,
    override val iconUrl: String?
) : PaymentInstrument(
    checkId = vpa.isNullOrEmpty().let {
        /**
         * A null or empty vpa makes checkId fall back to name.
         */
        if (it) {
            name
        } else {
            vpa
        }
    },
    name = name,
    desc = vpa?.takeIf {
        it.isNotEmpty()
    }?.let {
        appName
    },
    iconUrl = iconUrl
)

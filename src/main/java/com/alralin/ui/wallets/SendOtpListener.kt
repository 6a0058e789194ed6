/*
 * Relays the outcome of sending a one-time password to the verify-input fragment: loading shows a
 * spinner, success stores the token and starts the countdown, and an error shows an error.
 */
package com.alralin.ui.wallets

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult

internal class SendOtpListener(private val fragment: WalletVerifyInputFragment) :
    ResponseListener<SendOtpResult> {
    override fun onEvent(response: Response<SendOtpResult>) {
        when (response) {
            Response.Loading -> fragment.showLoading()
            is Response.Complete<*> -> {

                // The returned validateToken is kept on the fragment, replacing any earlier one,
                // before the spinner is hidden.
                fragment.validateToken =
                    (response.data as SendOtpResult).validateToken
                fragment.hideProgress()
                fragment.startCountdown()
            }

            is Response.Error -> {

                fragment.hideProgress()
                fragment.showError()
            }
        }
    }
}

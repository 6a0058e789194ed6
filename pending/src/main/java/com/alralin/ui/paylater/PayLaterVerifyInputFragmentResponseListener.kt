/*
 * Handles the three states of a resend request for a PayLaterVerifyInputFragment, driving the
 * fragment's loading indicator, analytics and countdown. Loading shows the indicator. Completion
 * hides it, logs the remaining attempts and restarts the countdown. An error hides it, logs what
 * the throwable carries and resets the OTP input.
 */
package com.alralin.ui.paylater

import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import o.PayLaterAnalytics

class PayLaterVerifyInputFragmentResponseListener internal constructor(private val fragment: PayLaterVerifyInputFragment) : ResponseListener {

    override fun onEvent(event: Response) {
        when (event) {
            is Response.Complete -> {
                fragment.hideLoading()
                // The cast assumes the completion data is a PayLaterInitiatePaymentResendResult;
                // any other data type makes it throw ClassCastException.
                val result = event.data as PayLaterInitiatePaymentResendResult
                PayLaterAnalytics
                        .logEvent(fragment.base64Request.asAuthModel(),
                                fragment.screenName,
                                fragment.flowType,
                                attempts = result.attemptsRemaining)
                // The provider match ignores case. For LAZY_PAY, attemptsRemaining of 0 or below
                // selects lockoutDelay instead of resendDelay, so 2 left gives resendDelay and 0
                // gives lockoutDelay. Other providers always count down resendDelay.
                if (PayLaterEnum.LAZY_PAY.displayName.equals(fragment.provider, true)) {
                    fragment.startCountDownTimer(if (result.attemptsRemaining > 0) fragment.resendDelay else fragment.lockoutDelay)
                } else {
                    fragment.resendDelay.run {
                        fragment.startCountDownTimer(this)
                    }
                }
            }

            is Response.Error -> {
                fragment.hideLoading()
                event.throwable.run {
                    // An ErrorResult adds its code to the log, while any other throwable logs only
                    // its message; attempts is null in both.
                    if (this is ErrorResult) {
                        PayLaterAnalytics
                                .logEvent(fragment.base64Request.asAuthModel(),
                                        fragment.screenName,
                                        fragment.flowType,
                                        attempts = null,
                                        code = code,
                                        message = message)
                    } else {
                        PayLaterAnalytics
                                .logEvent(fragment.base64Request.asAuthModel(),
                                        fragment.screenName,
                                        fragment.flowType,
                                        attempts = null,
                                        message = message)
                    }
                }
                // The input is cleared on every error, whatever the throwable type.
                fragment.resetOtpInput()
            }

            Response.Loading -> {
                fragment.showLoading()
            }
        }
    }
}

/*
 * Returns the captured resendOtpTime minus its argument, so 30000 and 12000 give 18000.
 */
package com.alralin.ui.paylater

internal class PayLaterVerifyInputFragmentStartCountDownTimerClosure(private val resendOtpTime: Long) : (Long) -> Long {
    override fun invoke(time: Long) = resendOtpTime.minus(time)
}

package core

import com.alralin.graphql.api.GetOTPReadConfigQuery

/** Maps the server's OTP page description to the sheet's OtpPageConfig. */
object PaymentPageMapper {
    fun toOtpPageConfig(page: GetOTPReadConfigQuery.PaymentPage): OtpPageConfig =
        OtpPageConfig(page.otpInput, page.submitButton, page.resendLink, page.timer, page.showResendButton,
            page.resendLimit)
}

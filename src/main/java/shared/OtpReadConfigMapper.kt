package shared

import com.alralin.graphql.api.GetNetBankingConfigQuery
import core.OtpPageConfig

/** Maps a bank's net-banking OTP page to the sheet's OtpPageConfig. */
object OtpReadConfigMapper {
    fun toOtpReadConfig(page: GetNetBankingConfigQuery.NetBankingPaymentPage): OtpPageConfig =
        OtpPageConfig(page.otpInputField ?: "", page.otpSubmitButton ?: "", page.otpResendLink ?: "", page.timer ?: 0,
            page.showResendButton, page.resendLimit ?: 0)
}

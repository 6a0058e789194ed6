package shared

import core.OtpConfigSource
import core.OtpPageConfig

/**
 * A payment page that hosts the OTP sheet through its own OTP page config. The sheet's auto-submit
 * stays off unless the page turns it on.
 */
interface OtpReadConfigProvider : OtpConfigSource {
    fun getOtpReadConfig(): OtpPageConfig?

    fun isCardPayment(): Boolean

    fun isNetBanking(): Boolean

    fun paymentMethodName(): String

    override fun currentOtpPageConfig(): OtpPageConfig? = getOtpReadConfig()

    override fun isFeatureEnabled(): Boolean = false
}

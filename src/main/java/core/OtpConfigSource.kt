package core

import com.alralin.commons.AuthModel

/**
 * The payment page hosting the OTP sheet: the request being paid, the OTP page now shown, whether
 * the sheet may submit by itself, and where the sheet's messages (scripts for the page) go.
 */
interface OtpConfigSource {
    fun provideAuthModel(): AuthModel

    fun currentOtpPageConfig(): OtpPageConfig?

    fun isFeatureEnabled(): Boolean

    fun onMessage(message: String)

    /** The OTP page now shown, as the OTP sheet asks for it. */
    fun getOtpConfig(): OtpPageConfig? = currentOtpPageConfig()
}

/** The request being paid, as the OTP sheet asks its host for it. */
fun OtpConfigSource.getAuthModel(): AuthModel = provideAuthModel()

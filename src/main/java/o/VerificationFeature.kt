package o

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.model.BaseDeviceRequest
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.SendOtpRequest
import common.UserSession
import io.reactivex.Observable

/**
 * Mobile number verification: sends and checks the OTP through the app's GraphQL API and keeps
 * the verified number in the device preferences.
 */
class VerificationFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
) : BaseFeature(dataProvider, serviceProvider), TemplateStorage {

    private val appInfo
        get() = BaseDeviceRequest(dataProvider.device, dataProvider.eventData).appInfoBuilder

    fun sendOtp(mobileNumber: String): Observable<VerifyMobileSendOTPMutation.Data> =
        serviceProvider.apiServices.chatService.sendOtp(
            GetOtpRequest(mobileNumber, UserSession().sportSlug, appInfo)
        )

    fun verify(mobileNumber: String, otp: String?): Observable<VerifyMobileValidateOTPMutation.Data> =
        serviceProvider.apiServices.chatService.validateOtp(
            SendOtpRequest(mobileNumber, otp ?: "", appInfo)
        )

    fun onVerified() {
        database.preferences.putBoolean(KEY_MOBILE_VERIFIED, true)
    }

    fun saveNumber(mobileNumber: String) {
        database.preferences.putString(KEY_MOBILE_NUMBER, mobileNumber)
    }

    fun isVerified(): Boolean = database.preferences.getBoolean(KEY_MOBILE_VERIFIED, false)

    /** The error to show for a failed call: the server's own error, else one with its message. */
    fun mapError(throwable: Throwable): ErrorAction =
        ErrorAction(throwable as? ErrorModel ?: ErrorModel(throwable.message ?: ""))

    /** Where the install's UTM link pointed, sent with the login events; empty when none. */
    fun getUtmRedirection(): String = database.preferences.getString(KEY_UTM_REDIRECTION, "") ?: ""

    companion object {
        const val KEY_MOBILE_VERIFIED = "is_mobile_number_phone_verified"
        const val KEY_MOBILE_NUMBER = "verified_mobile_number"
        const val KEY_UTM_REDIRECTION = "utm_redirection"
    }
}

/*
 * Drives a mobile-number verification screen: it checks the entered number, requests an OTP,
 * verifies the code the user types, and tracks each step as an analytics event. Network calls run
 * on the io scheduler, deliver on the main thread and are held in compositeDisposable. Results
 * reach the view either as fields set on pageVM or as MobileVerifyEvent objects with integer
 * codes. A send failure with error code MG307 is not shown right away: the presenter first fetches
 * the user's account data and treats the number as verified if that data already says so. Tracking
 * helpers wrap each event in launchBlock.
 */
package o

import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.OtpLayout
import common.TaskLauncher.launchBlock
import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MobileVerifyPresenter(val loginFeature: LoginFeature, val verificationFeature: VerificationFeature, private val resourceProvider: ResourceProvider) : BasePresenter<MobileVerifyViewModel>(), MobileVerifyContract, OtpLayout.OtpListener {

    /**
     * Each call builds a new view model bound to this presenter, through viewModel().
     */
    override fun initializeVM(): MobileVerifyViewModel = viewModel()

    /**
     * Invalid input never reaches the network: only the error text is set and loading is not
     * shown. For a valid number, loading stays on until onOtpSent, handleError or, on the MG307
     * path, onLogin hides it.
     */
    override fun onVerifyClicked() {
        trackMobileVerifyNowClicked()
        if (isValidMobile(mobileNumber())) {
            pageVM.showLoading()
            compositeDisposable.add(verificationFeature.sendOtp(mobileNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onOtpSent() }, {
                        handleError(it)
                    })
            )
        } else {
            pageVM.errorMessage().set(resourceProvider.getString(R.string.valid_mobile))
        }
    }

    /**
     * Runs after the MG307 fetch, and errorMsg is the original send error. Success needs the
     * trimmed entered number to equal the account's number and isMobileVerified to be exactly
     * true, so a null flag counts as unverified. Both branches end by hiding the loading state
     * left on by onVerifyClicked.
     */
    fun onLogin(data: MeQuery.Data, errorMsg: String) {
        if (mobileNumber().equals(data.me.mobileNumber) && data.me.isMobileVerified == true) {
            verificationFeature.onVerified()
            verificationFeature.saveNumber(mobileNumber())
            postViewEvent(MobileVerifyEvent(6, ""))
            trackSuccess(resourceProvider.getString(R.string.mobile_verified_suceess))
        } else {
            pageVM.errorMessage().set(errorMsg)
            trackVerifyError(errorMsg)
        }

        pageVM.hideLoading()
    }

    /**
     * Unlike onVerifyClicked, this skips number validation and the loading state. Failures go to
     * NoOpErrorHandler instead of handleError, so no error text is set here, and success posts the
     * same code 4 that onOtpSent posts.
     */
    override fun resendOtp() {
        trackResendOtp()
        compositeDisposable.add(verificationFeature.sendOtp(mobileNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    postViewEvent(MobileVerifyEvent(4, ""))
                }, NoOpErrorHandler)
        )
    }

    // The entered value carries a three-character prefix that is not part of the number
    fun mobileNumber(): String {
        // For example, abc9876543210 gives 9876543210. A null field, or one of three or fewer
        // characters, gives an empty string, which isValidMobile rejects.
        pageVM.mobileField().get()?.let {
            if (it.length > 3) {
                return it.substring(3)
            }
        }
        return ""
    }

    /**
     * Event code 8 is posted with a null payload right away, without waiting for the logout to
     * complete.
     */
    override fun onSkip() {
        compositeDisposable.add(LogoutUseCase().logout().subscribe())
        trackLogOut()
        postViewEvent(MobileVerifyEvent(8, null))
    }

    fun onEditClicked() {
        postViewEvent(MobileVerifyEvent(5, ""))
    }

    fun onBackClicked() {
        pageVM.close()
    }

    fun onCloseClicked() {
        pageVM.dismiss()
    }

    /**
     * Because onEditClicked runs first, code 5 is posted before code 2, and both OTP and mobile
     * state are reset between the two posts.
     */
    override fun onSuccess() {
        onEditClicked()
        pageVM.resetOtpState()
        pageVM.resetMobileState()
        postViewEvent(MobileVerifyEvent(2, ""))
        trackEditMobileNumber()
    }

    fun onTimerTick(timeLeft: String) {
        pageVM.updateTimer(timeLeft)
    }

    override fun onContactSupport() {
        trackContactSupportClicked()
        postViewEvent(MobileVerifyEvent(7, ""))
    }

    // Flips the flag; an unset flag counts as true and becomes false
    override fun onToggle(vm: MobileVerifyViewModel) {
        vm.toggleState().set(!(vm.toggleState().get() ?: true))
    }

    /**
     * Code 4 is posted before code 3, and the error and loading state are cleared before either
     * post.
     */
    fun onOtpSent() {
        pageVM.resetState()
        pageVM.clearError()
        pageVM.hideLoading()
        postViewEvent(MobileVerifyEvent(4, ""))
        postViewEvent(MobileVerifyEvent(3, ""))
        trackBottomSheetShown()
    }

    override fun onOtpEntered(code: String?) {
        // When verifyEnabled is false nothing happens, not even tracking. The code, which may be
        // null, is passed to verify unchanged. On success the same onVerified and saveNumber pair
        // as in onLogin runs. On failure the mapped error is posted, and the tracked reason
        // prefers the server's msgText over the throwable's message.
        if (canVerify()) {
            trackOtpEnteredEvent()
            subscribe(verificationFeature.verify(mobileNumber(), code), {
                verificationFeature.onVerified()
                verificationFeature.saveNumber(mobileNumber())
                postViewEvent(MobileVerifyEvent(1, ""))
                trackSuccess(resourceProvider.getString(2131887439))
            }, {
                postError(verificationFeature.mapError(it))
                if (it is ErrorModel) {
                    trackVerifyFailed(it.error.msgText)
                } else {
                    trackVerifyFailed(it.message)
                }
            }, {})
        }
    }

    fun handleError(error: Throwable) {
        when (error) {
            is ErrorModel -> {
                // Returning here skips hideLoading, so the loading state stays on while showError
                // fetches account data. onLogin, or a later call to this method, clears it.
                if (error.error.msgCode == "MG307") {
                    showError(error.error.msgText)
                    return
                }
                pageVM.hideLoading()
                pageVM.errorMessage().set(error.error.msgText)
                trackVerifyError(error.error.msgText)
            }
            else -> {
                // A throwable with a null message sets a null error text and is not tracked.
                pageVM.hideLoading()
                pageVM.errorMessage().set(error.message)
                error.message?.let { trackVerifyError(it) }
            }
        }
    }

    fun showError(errorMsg: String) {
        trackMeQueryCalled()
        // A failure of this fetch comes back through handleError, so its msgCode again decides
        // whether another fetch is made.
        compositeDisposable.add(loginFeature.getDeviceModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLogin(it, errorMsg) }, { handleError(it) })
        )
    }

    fun trackMobileVerifyNowClicked() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("MobileVerifyNowClicked")
                    .addProperty("mobileNumber", mobileNumber()))
        }
    }

    fun trackVerifyError(errorMsg: String) {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("VerifyMobileError")
                    .addProperty("errorMessage", errorMsg)
                    .addProperty("mobileNumber", mobileNumber()))
        }
    }

    fun trackVerifyFailed(errorMsg: String?) {
        launchBlock {
            // The cast needs the verification feature to also implement TemplateStorage. A null
            // message is tracked as an empty string.
            trackAuthError(verificationFeature as TemplateStorage, "mobile_verify_bottomsheet", errorMsg ?: "", loginFeature.getVariant(), "2FA", EventCategory.LOGIN.name)
        }
    }

    fun trackVerifyPopUpShown() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("VerifyMobilePopUpShown"))
        }
    }

    companion object {
        /**
         * The whole string must match: an optional plus, a digit, 8 to 12 digits, spaces or
         * hyphens, then a final digit, which makes 10 to 14 characters after the plus. So
         * 9876543210 passes (1+8+1), 98765 43210 passes, and 12345 fails.
         */
        @JvmStatic
        fun isValidMobile(s: String?): Boolean = !TextUtils.isEmpty(s) && s?.matches("\\+?\\d[\\d -]{8,12}\\d".toRegex()) == true
    }

    fun trackBottomSheetShown() {
        launchBlock {
            trackBottomSheet(verificationFeature as TemplateStorage, loginFeature.getVariant(), "mobile_verify_bottomsheet", verificationFeature.getUtmRedirection())
        }
    }

    fun trackOtpEnteredEvent() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("OTPEntered")
                    .addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("variant", loginFeature.getVariant()))
        }
    }

    fun trackResendOtp() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("ResendOTPTapped")
                    .addProperty("screen", "mobile_verify_bottomsheet")
                    .addProperty("userMobileNumber", mobileNumber())
                    .addProperty("variant", loginFeature.getVariant()))
        }
    }

    /**
     * Both success paths pass a resource string as the type, so the tracked value is that
     * resource's text.
     */
    fun trackSuccess(type: String) {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("MobileVerifySuccess")
                    .addProperty("type", type)
                    .addProperty("source", "mobile_verify_bottomsheet"))
        }
    }

    fun trackLogOut() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("Log Out")
                    .addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("action", "manual"))
        }
    }

    fun trackEditMobileNumber() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("EditMobileNumber")
                    .addProperty("mobileNumber", mobileNumber()))
        }
    }

    fun trackContactSupportClicked() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("ContactSupportClicked")
                    .addProperty("mobileNumber", mobileNumber()))
        }
    }

    fun trackMeQueryCalled() {
        launchBlock {
            verificationFeature.trackEvent(NewEvents("MeQueryCalled")
                    .addProperty("mobileNumber", mobileNumber()))
        }
    }

    fun viewModel(): MobileVerifyViewModel = MobileVerifyViewModel(this, resourceProvider)

    fun loginText(): String = loginFeature.getLoginText()

    /**
     * The presenter itself is the OTP layout's listener, so onOtpEntered receives the entered code
     * directly.
     */
    fun otpListener(): OtpLayout.OtpListener = this

    fun canVerify(): Boolean = pageVM.verifyEnabled().get()

    fun isRNBottomTabsEnabled(): Boolean{
        return loginFeature.isRNBottomTabsEnabled()
    }

}

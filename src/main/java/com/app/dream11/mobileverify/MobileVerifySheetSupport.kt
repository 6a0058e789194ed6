package com.app.dream11.mobileverify

import o.MobileVerifyPresenter
import o.MobileVerifyViewModel

/*
 * What MobileVerifyBottomSheet asks of its presenter and page model, in terms of what
 * MobileVerifyPresenter and MobileVerifyViewModel offer.
 */

/** The OTP field reports entered codes to the presenter. */
fun MobileVerifyPresenter.asOtpCallback() = otpListener()

/** The sheet came to the front: the verify pop-up counts as shown. */
fun MobileVerifyPresenter.onScreenResumed() = trackVerifyPopUpShown()

/** Whether the OTP step shows, so an OTP read from an SMS may be filled in. */
val MobileVerifyPresenter.isOtpVisible: Boolean
    get() = pageVM?.otpVisible?.get() == true

/** A new resend countdown starts after an OTP was sent: an earlier error no longer applies. */
fun MobileVerifyPresenter.onTimerStarted() {
    pageVM?.clearError()
}

/** The countdown text under the OTP field ("Resend OTP in 12 s"). */
fun MobileVerifyPresenter.setResendText(text: String) = onTimerTick(text)

/** The countdown ended: the timer text clears, so the resend option shows again. */
fun MobileVerifyPresenter.refreshViewModel() = onTimerTick("")

/** The message shown with "contact support": the configured login help text. */
fun MobileVerifyPresenter.getToastMessage(): String = loginText()

/**
 * With the React bottom tabs on, the sheet sits over the React home screen, which must not be
 * finished when the sheet is dismissed.
 */
val MobileVerifyPresenter.isFinishBlocked: Boolean
    get() = isRNBottomTabsEnabled()

/** The page model was bound to the sheet: its bindings are refreshed from its current state. */
fun MobileVerifyViewModel.setActive(active: Boolean) {
    if (active) notifyChange()
}

package com.alralin.ui.paylater;

/**
 * Stands in for the build constants of the pay-later module (its generated BuildConfig): the
 * length of the pay-later OTP, four digits (the value the first commit's compiled otpLength
 * closure, PayLaterVerifyInputFragmentOtpLengthClosure2, holds).
 */
public final class BuildConfig {
    public static final int otp_length = 4;

    private BuildConfig() {
    }
}

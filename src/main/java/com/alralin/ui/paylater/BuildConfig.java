package com.alralin.ui.paylater;

/**
 * Stands in for the build constants of the pay-later module (its generated BuildConfig): the
 * length of the pay-later OTP, six digits.
 */
public final class BuildConfig {
    public static final int otp_length = 6;

    private BuildConfig() {
    }
}

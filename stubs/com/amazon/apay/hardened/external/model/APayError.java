// Stand-in for the Amazon Pay SDK's error result (billing, not served): every result read back is
// an error, since no Amazon Pay sign-in can happen here. Called members only.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayError {
    public enum ErrorType {
        AUTH_ERROR, PAYMENT_ERROR, APAY_ERROR
    }

    public final ErrorType a;

    public APayError(ErrorType type) {
        this.a = type;
    }

    public static APayError fromIntent(Intent intent) {
        return new APayError(ErrorType.AUTH_ERROR);
    }
}

// Stand-in for the PhonePe intent SDK entry point (billing, not served): PhonePe is never
// available here; checks answer "not installed" and a payment cannot be started. Called members only.
package com.phonepe.intent.sdk.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class PhonePe {
    private PhonePe() {
    }

    public static void init(Context context) {
    }

    public static void checkAvailability(AvailabilityCheckRequest request, CheckPhonePeAvailabilityCallback callback) {
        callback.onResponse(false, "PHONEPE_APP_NOT_INSTALLED");
    }

    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) {
        callback.onResponse(false);
    }

    public static Intent getTransactionIntent(TransactionRequest request) {
        throw new ActivityNotFoundException("PhonePe is not installed");
    }
}

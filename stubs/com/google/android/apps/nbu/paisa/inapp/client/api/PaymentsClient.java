// Stand-in for the Google Pay in-app payments client (billing, not served): Google Pay is never
// installed here, so a payment cannot be started.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;

public final class PaymentsClient {
    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
        throw new ActivityNotFoundException("Google Pay is not installed");
    }
}

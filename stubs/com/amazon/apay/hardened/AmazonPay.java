// Stand-in for the Amazon Pay SDK's entry point (billing, not served): the sign-in intent names no
// screen, so nothing opens and the result read back is an APayError (see the model stand-ins).
package com.amazon.apay.hardened;

import android.content.Intent;
import com.amazon.apay.hardened.external.model.APayAuthorizationRequest;

public final class AmazonPay {
    private AmazonPay() {}

    public static Intent build(APayAuthorizationRequest request, String codeChallenge) {
        return new Intent();
    }
}

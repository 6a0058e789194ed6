// Stand-in for the PhonePe intent SDK's "UPI account registered?" callback (billing, not served).
package com.phonepe.intent.sdk.api;

public interface ShowPhonePeCallback {
    void onResponse(boolean isRegistered);
}

// Stand-in for the PhonePe intent SDK's "not initialised" exception (billing, not served).
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}

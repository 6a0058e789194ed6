// Stand-in for the Amazon Pay SDK's link (authorization) response (billing, not served): always DENIED.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

/**
 * values ignores its intent and always gives DENIED with null code and URI.
 */
public final class APayAuthResponse {
    public enum Status {
        GRANTED, DENIED
    }

    private final Status status;
    private final String authCode;
    private final String redirectUri;

    private APayAuthResponse(Status status, String authCode, String redirectUri) {
        this.status = status;
        this.authCode = authCode;
        this.redirectUri = redirectUri;
    }

    public static APayAuthResponse values(Intent intent) {
        return new APayAuthResponse(Status.DENIED, null, null);
    }

    public Status getStatus() {
        return status;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}

// Stand-in for the Amazon Pay SDK's link (authorization) request (billing, not served): holds what the app passes in.
package com.amazon.apay.hardened.external.model;

import android.content.Context;
import androidx.browser.customtabs.CustomTabsIntent;

public final class APayAuthorizationRequest {
    public final String merchantId;
    public final CustomTabsIntent customTabsIntent;

    private APayAuthorizationRequest(String merchantId, CustomTabsIntent customTabsIntent) {
        this.merchantId = merchantId;
        this.customTabsIntent = customTabsIntent;
    }

    public static APayAuthorizationRequest create(Context context, String merchantId, CustomTabsIntent customTabsIntent) {
        return new APayAuthorizationRequest(merchantId, customTabsIntent);
    }
}

/*
 * Builds a GET request that fetches the UI kit configuration for one application id, which is sent
 * as a single query parameter. The constructor fixes the URL and the parameter map once, and the
 * getters only return those values. Apart from a flag that nothing here changes, an instance does
 * not change after construction. Every other transport setting comes from the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.uikit;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class GetUIKitConfigurationRequest
implements GetRequest {
    private final String appId;
    /**
     * Nothing in this class assigns this flag, so it stays false and the request does not ask for
     * a logged-in user.
     */
    private boolean isCurrentUserRequired;
    private final String url = API.SDK_UIKIT_CONFIGURATION.publicUrl();
    private final Map<String, String> params;

    /**
     * Rejects a null appId before anything else, then encodes the id for the query string.
     */
    public GetUIKitConfigurationRequest(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.appId = appId;
        String encodedAppId = StringExtensionsKt.urlEncodeUtf8(this.appId);
        // Falls back to the raw id when the encoding helper returns null, so the app_id entry
        // never holds null. The map from a single-pair mapOf is read-only.
        this.params = MapsKt.mapOf(TuplesKt.to("app_id", encodedAppId != null ? encodedAppId : this.appId));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        // Uses the shared default because this request stores no user of its own.
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    public final String getAppId() {
        return this.appId;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }
}

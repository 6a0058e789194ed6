/*
 * Represents a GET request that fetches one notification template by key. The constructor checks
 * the key, URL-encodes it and formats it into the template endpoint once, and getUrl returns that
 * stored string. Parameters, headers, client type, current user and the remaining flags all come
 * from GetRequest.DefaultImpls, so the key in the path is the only thing that varies between
 * instances.
 */
package com.sendbird.android.internal.network.commands.api.theme;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationTemplateRequest implements GetRequest {

    /**
     * Never assigned in this class, so isCurrentUserRequired reports Java's default of false.
     */
    private boolean isCurrentUserRequired;

    private final String url;

    public GetNotificationTemplateRequest(String key) {
        // A null key throws here before any URL is built, so the url field is set whenever
        // construction succeeds.
        Intrinsics.checkParameterIsNotNull(key, "key");

        // The encoded key fills the endpoint template's single format slot. Arrays.copyOf with
        // length 1 only passes a one-element argument array to String.format.
        String format = String.format(API.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(key)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "format(this, *args)");

        this.url = format;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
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
    public Map<String, String> getParams() {
        // This request adds no query parameters of its own: the key travels in the path, not the
        // query string.
        return GetRequest.DefaultImpls.getParams(this);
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

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }
}

/*
 * Builds the POST that logs a user in. The URL is fixed at construction from the URL-encoded user
 * id. The JSON body is assembled on each getRequestBody call from the stored options. An access
 * token, when present, travels as a header rather than in the body. Logging, ack, current user and
 * HTTP client choice come from PostRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.auth;

import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AuthenticateRequest implements PostRequest {
    /**
     * Optional; when it is null or zero-length, no Access-Token header is sent.
     */
    private final String accessToken;
    private final String appId;
    /**
     * No code in this class assigns this field, so it stays false and the request reports no
     * automatic session refresh.
     */
    private boolean autoRefreshSession;
    private final boolean expiringSession;
    private final String includeExtraData;
    /**
     * Like the other non-final flags here, it is never assigned, so isCurrentUserRequired returns
     * false.
     */
    private boolean isCurrentUserRequired;
    /**
     * Never assigned, so isSessionKeyRequired reports false for this request.
     */
    private boolean isSessionKeyRequired;
    private final List<Service> services;
    private final String url;
    private final boolean useLocalCache;
    /**
     * Never assigned, so getWaitUntilConnected reports false.
     */
    private boolean waitUntilConnected;

    /**
     * userId is used only to build the URL and is not stored. services is cast to List<Service>,
     * and the field holds the caller's list, not a copy.
     */
    public AuthenticateRequest(String userId, String appId, String accessToken, boolean expiringSession, List<? extends Service> services, boolean useLocalCache, String includeExtraData) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(includeExtraData, "includeExtraData");
        this.appId = appId;
        this.accessToken = accessToken;
        this.expiringSession = expiringSession;
        this.services = (List<Service>) services;
        this.useLocalCache = useLocalCache;
        this.includeExtraData = includeExtraData;
        // The pattern from publicUrl receives one argument: the user id, URL-encoded as UTF-8 so
        // reserved characters cannot break the path.
        String format = String.format(API.USERS_USERID_LOGIN.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(userId)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public RequestBody getRequestBody() {
        // The body is rebuilt on every call from final fields, so repeated calls produce the same
        // content.
        JsonObject body = new JsonObject();
        body.addProperty("expiring_session", Boolean.valueOf(this.expiringSession));
        Iterable<Service> services = this.services;
        // Pre-sizes the list to the services count, or to 10 if the iterable has no known size. It
        // then maps each service to its string value, in order.
        Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(services, 10));
        for (Service service : services) {
            values.add(service.getValue());
        }
        JsonObjectExtensionsKt.addIfNotEmpty(body, "services", (List) values);
        // include_logi and uikit_config are always sent as true, while expiring_session,
        // include_extra_data, use_local_cache and app_id come from constructor arguments.
        body.addProperty("include_logi", true);
        body.addProperty("include_extra_data", this.includeExtraData);
        body.addProperty("uikit_config", true);
        body.addProperty("use_local_cache", Boolean.valueOf(this.useLocalCache));
        body.addProperty("app_id", this.appId);
        return JsonElementExtensionsKt.toRequestBody(body);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        // The header map keeps insertion order. It stays empty when the token is null or
        // zero-length, and otherwise holds only Access-Token.
        Map<String, String> headers = new LinkedHashMap<>();
        boolean isEmpty = true;
        if (this.accessToken != null && this.accessToken.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            headers.put("Access-Token", this.accessToken);
        }
        return headers;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return this.isSessionKeyRequired;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return this.autoRefreshSession;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return this.waitUntilConnected;
    }

    @Override
    public User getCurrentUser() {
        // No current user is held by this class, so the PostRequest default supplies this value.
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }
}

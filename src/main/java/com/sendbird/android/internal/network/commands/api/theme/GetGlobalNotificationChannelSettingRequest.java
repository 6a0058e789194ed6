/*
 * Holds a parameterless GET request for the global notification channel settings. Only the URL and
 * the isCurrentUserRequired flag are defined here. The URL is taken once from the
 * NOTIFICATIONS_SETTINGS endpoint at construction. Parameters, headers, client type, current user
 * and the other flags all come from GetRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.theme;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

public final class GetGlobalNotificationChannelSettingRequest implements GetRequest {

    /**
     * Never assigned in this class, so it holds Java's default of false.
     */
    private boolean isCurrentUserRequired;

    private final String url;

    public GetGlobalNotificationChannelSettingRequest() {
        // This endpoint has no format slots to fill, so its public URL is used as is. It is read
        // once, so every getUrl call returns the same string.
        String publicUrl = API.NOTIFICATIONS_SETTINGS.publicUrl();
        this.url = publicUrl;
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
        // No query parameters are built here; whatever the default implementation returns is what
        // the request carries.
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

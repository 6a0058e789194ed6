/*
 * Builds an HTTP GET request for the current user's push-preference endpoint, used to read
 * do-not-disturb settings. The constructor stores the user and formats the endpoint template into
 * a URL once, and getUrl then returns it unchanged. Every other request property is forwarded to
 * GetRequest.DefaultImpls with this instance, so session, connection and logging behaviour come
 * from the interface defaults.
 */
package com.sendbird.android.internal.network.commands.api.user.pushpreference;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class GetDoNotDisturbRequest implements GetRequest {
    private final User currentUser;
    /**
     * Fixed at construction, so a later change to the user's id does not alter the path.
     */
    private final String url;

    /**
     * This and the overrides below pass this object to the interface's default implementation, so
     * a change to those defaults changes this request too.
     */
    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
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
    public Map<String, String> getParams() {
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
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public GetDoNotDisturbRequest(User currentUser) {
        this.currentUser = currentUser;
        String url = API.USERS_USERID_PUSHPREFERENCE.publicUrl();
        Object[] args = new Object[1];
        // Reads the field assigned above, so that assignment must come first or the path would be
        // built without the user.
        User user = getCurrentUser();
        CharSequence urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        args[0] = urlEncodeUtf8;
        args = Arrays.copyOf(args, 1);
        String format = String.format(url, args);
        this.url = format;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}

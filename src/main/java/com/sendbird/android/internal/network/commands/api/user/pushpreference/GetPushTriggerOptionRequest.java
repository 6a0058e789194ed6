/*
 * Builds an HTTP GET request for the current user's push-preference endpoint, used to read the
 * push trigger option. The URL is formatted once in the constructor from the single-slot template
 * and the user id, matching the other push-preference reads. Flags such as the session-key and
 * current-user requirements come from GetRequest.DefaultImpls through the overrides.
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

public final class GetPushTriggerOptionRequest implements GetRequest {
    /**
     * Supplies getCurrentUser and, at construction, the id placed in the path.
     */
    private final User currentUser;
    private final String url;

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

    /**
     * Whether a current user must exist is decided by the interface default, not by this class,
     * even though the constructor accepts a null user.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public GetPushTriggerOptionRequest(User currentUser) {
        this.currentUser = currentUser;
        String url = API.USERS_USERID_PUSHPREFERENCE.publicUrl();
        Object[] args = new Object[1];
        User user = getCurrentUser();
        // A null user gives a null argument to urlEncodeUtf8.
        CharSequence urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        args[0] = urlEncodeUtf8;
        args = Arrays.copyOf(args, 1);
        // Formatting happens at construction, so a mismatch between template and arguments
        // surfaces here rather than when the request is sent.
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

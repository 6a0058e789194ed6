/*
 * Builds an HTTP GET request for the current user's push-preference endpoint, used to read the
 * snooze period. The constructor stores the user, formats the endpoint template with the user id
 * into a fixed URL, and getUrl returns it. The request flags, parameters and headers are taken
 * from GetRequest.DefaultImpls for this instance.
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

public final class GetSnoozePeriodRequest implements GetRequest {
    private final User currentUser;
    /**
     * Holds the formatted path, which depends only on the user id at construction time.
     */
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

    /**
     * Query parameters come from the interface default; this class adds none of its own.
     */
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

    public GetSnoozePeriodRequest(User currentUser) {
        this.currentUser = currentUser;
        String url = API.USERS_USERID_PUSHPREFERENCE.publicUrl();
        Object[] args = new Object[1];
        // Must come after the field assignment, because it reads the field rather than the
        // constructor argument.
        User user = getCurrentUser();
        CharSequence urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        args[0] = urlEncodeUtf8;
        args = Arrays.copyOf(args, 1);
        // The user id, after urlEncodeUtf8, fills the template's first placeholder; for user id u1
        // the resulting URL carries u1 in that slot.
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

/*
 * Builds an HTTP GET request for one channel's push-preference setting of the current user. The
 * constructor formats a two-slot endpoint template with the user id and the channel URL, each run
 * through urlEncodeUtf8, and stores the result for getUrl. The remaining request properties come
 * from GetRequest.DefaultImpls via this instance.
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

public final class GetPushPreferenceRequest implements GetRequest {
    /**
     * Kept for callers through getChannelUrl; the path already holds the value as passed through
     * urlEncodeUtf8.
     */
    private final String channelUrl;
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

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public GetPushPreferenceRequest(String channelUrl, User currentUser) {
        this.channelUrl = channelUrl;
        this.currentUser = currentUser;
        String url = API.USERS_USERID_PUSHPREFERENCE_CHANNELURL.publicUrl();
        Object[] args = new Object[2];
        // Must follow the field assignment above, since it reads that field.
        User user = getCurrentUser();
        // There is no null check on the user: null goes to urlEncodeUtf8, and its result fills the
        // first slot.
        CharSequence urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        args[0] = urlEncodeUtf8;
        // Argument order matters: index 0 fills the template's first format placeholder with the
        // user and index 1 fills the second with the channel, so user u1 and channel c1 give a
        // path containing u1 before c1.
        args[1] = StringExtensionsKt.urlEncodeUtf8(channelUrl);
        args = Arrays.copyOf(args, 2);
        String format = String.format(url, args);
        this.url = format;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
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

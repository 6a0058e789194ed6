/*
 * Builds an HTTP GET request for the current user's push-template endpoint, unlike its sibling
 * reads, which use the push-preference template. The constructor fills that template's single slot
 * with the user id and stores the URL. getUrl, getCurrentUser and the DefaultImpls-backed
 * overrides supply everything else the request pipeline reads, and no body is set here.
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

public final class GetPushTemplateRequest implements GetRequest {
    private final User currentUser;
    /**
     * Built once in the constructor and never recomputed.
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

    public GetPushTemplateRequest(User currentUser) {
        this.currentUser = currentUser;
        // This is a different constant from the other single-user requests in this package;
        // swapping it would send the request to the push-preference resource instead.
        String url = API.USERS_USERID_PUSH_TEMPLATE.publicUrl();
        Object[] args = new Object[1];
        // Reads the just-assigned field, so the assignment must stay before this line.
        User user = getCurrentUser();
        CharSequence urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        args[0] = urlEncodeUtf8;
        args = Arrays.copyOf(args, 1);
        // String.format fills the template's first placeholder with the user id; a template with
        // more placeholders than arguments would throw here, at construction.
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

/*
 * Builds a GET request for one user's channel invitation preference. The constructor derives the
 * URL once from that user's ID, and getUrl returns it. The network layer reads the request through
 * the GetRequest accessors. Only getUrl and getCurrentUser return this object's own state; the
 * other accessors hand off to GetRequest's default implementations, so headers, params, session
 * and ack behaviour come from there.
 */
package com.sendbird.android.internal.network.commands.api.user.invitation;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class GetAutoAcceptInvitationRequest implements GetRequest {
    private final String url;
    private final User currentUser;

    /**
     * currentUser is assigned before getCurrentUser is called, because the URL below is built from
     * whatever that accessor returns.
     */
    public GetAutoAcceptInvitationRequest(User currentUser) {
        this.currentUser = currentUser;
        // The ternary avoids dereferencing a null user; urlEncodeUtf8 then receives null, and what
        // it does with that is up to the helper.
        User user = this.getCurrentUser();
        // The user ID is URL-encoded before it fills the template's one placeholder, so characters
        // such as a slash or a space in the ID stay inside a single path segment; the one-element
        // argument array passes through unchanged.
        this.url = String.format(API.USERS_USERID_CHANNELINVITATIONPREFERENCE.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null)}, 1));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        // Overrides the interface default so the network layer sees the same user the URL was
        // built from.
        return this.currentUser;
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
        return GetRequest.DefaultImpls.getParams(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public String getUrl() {
        return this.url;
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
}

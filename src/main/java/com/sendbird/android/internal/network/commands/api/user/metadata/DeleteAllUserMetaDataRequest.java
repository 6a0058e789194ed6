/*
 * Builds a DELETE request against a user's metadata URL. It uses the same user-level URL as the
 * create and update metadata requests, with no key segment, unlike the single-key delete request.
 * Only the URL and the isCurrentUserRequired answer belong to this class. Params, body, headers,
 * session and ack behaviour all come from DeleteRequest's default implementations.
 */
package com.sendbird.android.internal.network.commands.api.user.metadata;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class DeleteAllUserMetaDataRequest implements DeleteRequest {
    /**
     * Never assigned here, so it stays at Java's default false, and that is what
     * isCurrentUserRequired reports.
     */
    private boolean isCurrentUserRequired;
    private final String url;

    public DeleteAllUserMetaDataRequest(String userId) {
        // The user ID is URL-encoded before it fills the template's one placeholder, keeping it
        // within a single path segment.
        this.url = String.format(API.USERS_USERID_METADATA.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(userId)}, 1));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return DeleteRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return DeleteRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return DeleteRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getParams() {
        return DeleteRequest.DefaultImpls.getParams(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return DeleteRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public RequestBody getRequestBody() {
        // There is no body of its own; whatever the DeleteRequest default supplies is sent.
        return DeleteRequest.DefaultImpls.getRequestBody(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return DeleteRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Overrides the interface default with the instance field described above.
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}

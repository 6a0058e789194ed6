/*
 * Builds a DELETE request for a single metadata key of a user. The constructor puts both the
 * encoded user ID and the encoded key into a two-placeholder URL template, and getUrl returns the
 * result. Apart from the URL and isCurrentUserRequired, every accessor hands off to
 * DeleteRequest's default implementations, which also supply the body and params.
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

public final class DeleteUserMetaDataRequest implements DeleteRequest {
    private final String url;
    /**
     * No code in this class assigns this field, so it holds Java's default false, and
     * isCurrentUserRequired returns that.
     */
    private boolean isCurrentUserRequired;

    /**
     * The user ID and the key are encoded separately, and their order in the argument array must
     * match the template's placeholders: user ID first, then key. For example, a key "my key" is
     * encoded so that its space stays inside one path segment instead of breaking the URL.
     */
    public DeleteUserMetaDataRequest(String userId, String key) {
        // A length of 2 keeps both elements of the argument array, so neither placeholder is left
        // unfilled.
        this.url = String.format(API.USERS_USERID_METADATA_KEY.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(userId), StringExtensionsKt.urlEncodeUtf8(key)}, 2));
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
        // The DeleteRequest default decides the body; this class adds nothing to it.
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
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}

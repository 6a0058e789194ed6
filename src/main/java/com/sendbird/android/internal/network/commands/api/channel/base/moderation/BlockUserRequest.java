/*
 * Builds the POST that blocks another user on behalf of the current user. The current user's id
 * forms the URL path at construction, while the blocked user's id goes into the JSON body as
 * target_id. Logging, ack, headers, session and client settings come from PostRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.channel.base.moderation;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BlockUserRequest implements PostRequest {
    private final String blockingUserId;
    private final User currentUser;
    /**
     * Never assigned in this class, so isCurrentUserRequired reports false.
     */
    private boolean isCurrentUserRequired;
    private final String url;

    /**
     * currentUser may be null. The URL is still built, with null passed to the encoder in place of
     * the id.
     */
    public BlockUserRequest(String blockingUserId, User currentUser) {
        Intrinsics.checkNotNullParameter(blockingUserId, "blockingUserId");
        this.blockingUserId = blockingUserId;
        this.currentUser = currentUser;
        // Reads the user through getCurrentUser, which returns the field set just above, so that
        // assignment must come before this line.
        String format = String.format(API.USERS_USERID_BLOCK.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() == null ? null : getCurrentUser().getUserId())}, 1));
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
    public User getCurrentUser() {
        return this.currentUser;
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
        JsonObject body = new JsonObject();
        // The target id is sent as-is in the body, unlike the path id, which is URL-encoded.
        body.addProperty("target_id", this.blockingUserId);
        return JsonElementExtensionsKt.toRequestBody(body);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }
}

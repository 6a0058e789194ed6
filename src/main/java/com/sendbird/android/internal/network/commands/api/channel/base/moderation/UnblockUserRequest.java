/*
 * Builds the DELETE that lifts a block. Both ids live in the URL, fixed at construction: the
 * current user's id first, then the unblocked user's, each URL-encoded. The request carries no
 * body or parameters of its own, so those come from DeleteRequest defaults, as do headers and
 * session and client settings.
 */
package com.sendbird.android.internal.network.commands.api.channel.base.moderation;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UnblockUserRequest implements DeleteRequest {
    private final User currentUser;
    /**
     * Never assigned in this class, so isCurrentUserRequired always reports false.
     */
    private boolean isCurrentUserRequired;
    private final String url;

    /**
     * The unblocked id is used only in the URL and is not kept. currentUser may be null, which
     * passes null into the first encoding call.
     */
    public UnblockUserRequest(String unblockingUserId, User currentUser) {
        Intrinsics.checkNotNullParameter(unblockingUserId, "unblockingUserId");
        this.currentUser = currentUser;
        // The two encoded ids fill the pattern's placeholders in order, current user then target.
        // getCurrentUser returns the field assigned just above, so that assignment must come
        // first.
        String format = String.format(API.USERS_USERID_BLOCK_TARGETID.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() == null ? null : getCurrentUser().getUserId()), StringExtensionsKt.urlEncodeUtf8(unblockingUserId)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
    }

    @Override
    public boolean getLogEnabled() {
        return DeleteRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public boolean isAckRequired() {
        return DeleteRequest.DefaultImpls.isAckRequired(this);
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
        // Body, query parameters and list-valued parameters all come from the interface defaults,
        // since this request carries its data only in its path.
        return DeleteRequest.DefaultImpls.getRequestBody(this);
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
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return DeleteRequest.DefaultImpls.getOkHttpType(this);
    }
}

/*
 * Builds the GET request that fetches friend change logs for the current user, optionally
 * continuing from a token. The URL is fixed at construction from the change-log template and the
 * URL-encoded user id. The query map is rebuilt on each getParams call from the stored token, and
 * the remaining settings come from the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.user.friends;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Get list of actions done on friends.
 */
public final class GetFriendChangeLogsByTokenRequest implements GetRequest {
    private final String token;
    private final User currentUser;
    private final String url;

    /**
     * Creates [GetFriendChangeLogsByTokenRequest]
     *
     * @param token change log token, sent only when not null.
     * @param currentUser current user
     */
    public GetFriendChangeLogsByTokenRequest(final String token, final User currentUser) {
        this.token = token;
        // Both fields are set before the URL is built because the lines below read the user
        // through getCurrentUser.
        this.currentUser = currentUser;
        String format = API.USERS_USERID_FRIENDS_CHANGELOGS.publicUrl();
        // With a null user the encoder receives null, and the path that results depends on that
        // helper.
        Object[] objArr = {StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)};
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        url = format2;
    }

    // region [DefaultImpls] GetRequest
    @Override
    public boolean getAutoRefreshSession() {
        // These overrides only forward to the GetRequest defaults; getParams is left out of this
        // region because this class supplies its own below.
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
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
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
    // endregion

    /**
     * Returns [token]
     *
     * @return change log token.
     */
    public final String getToken() {
        return token;
    }

    // region GetRequest
    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getParams() {
        // A LinkedHashMap keeps insertion order, so parameters are emitted in the order they are
        // put.
        Map<String, String> map = new LinkedHashMap<>();
        // The token goes in only when non-null, so a null token returns an empty map, while token
        // "abc" returns {token=abc}.
        CollectionExtensionsKt.putIfNonNull(map, "token", token);
        return map;
    }
    // endregion
}

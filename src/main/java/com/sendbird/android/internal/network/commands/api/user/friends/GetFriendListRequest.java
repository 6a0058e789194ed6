/*
 * Builds the GET request that pages through the current user's friends. The constructor fixes the
 * URL from the friends template and the URL-encoded user id. On each call, getParams turns the
 * stored token and limit into query parameters, and the other request settings come from the
 * GetRequest defaults.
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
 * Get the current user's friend list
 */
public final class GetFriendListRequest implements GetRequest {
    private final String token;
    private final int limit;
    private final User currentUser;
    private final String url;

    /**
     * Creates [GetFriendListRequest]
     *
     * @param token url parameter which can be passed to retrieve next result set
     * @param limit returns this many users
     * @param currentUser current user
     */
    public GetFriendListRequest(final String token, final int limit, final User currentUser) {
        this.token = token;
        this.limit = limit;
        // The user has to be assigned before the URL is formatted, because the next lines read it
        // through getCurrentUser.
        this.currentUser = currentUser;
        String format = API.USERS_USERID_FRIENDS.publicUrl();
        // A null user sends a null id into the encoder, and the resulting path depends on that
        // helper.
        Object[] objArr = {StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)};
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        url = format2;
    }

    // region [DefaultImpls] GetRequest
    @Override
    public boolean getAutoRefreshSession() {
        // Every method in this region forwards to the GetRequest defaults; getParams is overridden
        // separately below because this request adds its own query.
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
     * @return url parameter which can be passed to retrieve next result set
     */
    public final String getToken() {
        return token;
    }

    /**
     * Returns [limit]
     *
     * @return returns this many users
     */
    public final int getLimit() {
        return limit;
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
        Map<String, String> map = new LinkedHashMap<>();
        // The token is skipped when null, so with token null and limit 20 the map is {limit=20},
        // and with token "t1" it is {token=t1, limit=20} in that insertion order.
        CollectionExtensionsKt.putIfNonNull(map, "token", token);
        // Unlike the token, limit is always sent, converted unchanged with String.valueOf: a limit
        // of 20 becomes "20", and zero or negative values pass through with no check here.
        map.put("limit", String.valueOf(limit));
        return map;
    }
    // endregion
}

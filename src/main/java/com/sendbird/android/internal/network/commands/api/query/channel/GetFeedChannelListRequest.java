/*
 * Defines a GET request for the current user's group channels, restricted to feed channels. The
 * request layer reads its URL, parameters and flags through the GetRequest interface. The
 * constructor fixes the URL and client type once. getParams rebuilds the query map on every call
 * from the stored token, limit and includeEmpty. Session, logging, header and acknowledgement
 * flags fall back to GetRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.query.channel;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetFeedChannelListRequest implements GetRequest {

    private final String token;
    private final int limit;
    private final boolean includeEmpty;
    private final User currentUser;

    private final String url;
    private final OkHttpType okHttpType;

    public GetFeedChannelListRequest(String token, int limit, boolean includeEmpty, User currentUser) {
        // A null token makes the Kotlin intrinsic throw before any field is set; currentUser is
        // not checked and may be null.
        Intrinsics.checkParameterIsNotNull(token, "token");

        this.token = token;
        this.limit = limit;
        this.includeEmpty = includeEmpty;
        this.currentUser = currentUser;

        // This runs after currentUser is assigned, because getCurrentUser reads that field. The
        // user id is URL-encoded and placed in the endpoint template's single format slot, and
        // null is passed when there is no current user.
        String format = String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "format(this, *args)");
        url = format;

        // Fixed at DEFAULT for every instance, whereas the other requests here take the client
        // type from the default implementation.
        okHttpType = OkHttpType.DEFAULT;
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

    public Map<String, String> getParams() {
        // A LinkedHashMap keeps the insertion order below, so the parameters come out in the same
        // order on every call.
        Map map = (Map) (new LinkedHashMap());
        map.put("token", this.token);
        map.put("limit", String.valueOf(this.limit));
        // These receipt, member and feed flags are always "true", whatever the constructor
        // received.
        map.put("show_read_receipt", "true");
        map.put("show_delivery_receipt", "true");
        map.put("show_member", "true");
        map.put("is_feed_channel", "true");
        // String.valueOf turns includeEmpty false into "false", just as limit 20 became "20"
        // above.
        map.put("show_empty", String.valueOf(this.includeEmpty));
        map.put("order", GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.getValue());
        return map;
    }

    public Map<String, Collection<String>> getParamsWithListValue() {
        // A fresh empty map on each call, so this request sends no list-valued parameters.
        return (Map) (new LinkedHashMap());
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
    public OkHttpType getOkHttpType() {
        return this.okHttpType;
    }
}

/*
 * Builds a GET for the poll change log of either an open or a group channel, chosen by a flag at
 * construction. The channel URL and the limit are fixed in the constructor. The query string is
 * assembled on each getParams call from tokenOrTimestamp, which supplies either a token or a
 * change timestamp as the starting point.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PollChangeLogsRequest implements GetRequest {
    /**
     * Left carries a token string and Right carries a timestamp; getParams reads at most one of
     * them.
     */
    private final Either<String, Long> tokenOrTimestamp;
    private final int limit;
    private boolean isCurrentUserRequired;
    private final String url;

    public PollChangeLogsRequest(boolean isOpenChannel, String channelUrl, Either<String, Long> tokenOrTimestamp, int limit) {
        this.tokenOrTimestamp = tokenOrTimestamp;
        this.limit = limit;
        // True picks the open-channel template and false picks the group-channel one; both take
        // the encoded channel URL as their only argument.
        if (isOpenChannel) {
            channelUrl = String.format(API.OPENCHANNELS_POLLS_CHANGELOG.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1));
        } else {
            channelUrl = String.format(API.GROUPCHANNELS_POLLS_CHANGELOG.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1));
        }
        url = channelUrl;
    }

    /** With the default limit of 100. */
    public PollChangeLogsRequest(boolean isOpenChannel, String channelUrl, Either<String, Long> tokenOrTimestamp) {
        this(isOpenChannel, channelUrl, tokenOrTimestamp, 100);
    }

    // Falls back to a limit of 100 when bit 8 of the mask is set.
    public PollChangeLogsRequest(boolean isOpenChannel, String channelUrl, Either tokenOrTimestamp, int limit, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 8 or 9 gives a limit of 100 whatever limit holds, while a mask of 0
        // keeps the limit that was passed.
        this(isOpenChannel, channelUrl, tokenOrTimestamp, (mask & 8) != 0 ? 100 : limit);
    }

    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public String getUrl() {
        return this.url;
    }

    public Map<String, String> getParams() {
        Map hashMap = new HashMap();
        Either either = this.tokenOrTimestamp;
        if (either instanceof Either.Left) {
            // Example: Left("abc") with limit 100 yields token=abc and limit=100.
            CollectionExtensionsKt.putIfNonNull(hashMap, "token", ((Either.Left) either).getValue());
        } else if (either instanceof Either.Right) {
            // Example: Right(12345L) with limit 30 yields change_ts=12345 and limit=30. Because of
            // the Number cast, a null Right value would throw here.
            hashMap.put("change_ts", String.valueOf(((Number) ((Either.Right) either).getValue()).longValue()));
        }
        Map map = hashMap;
        // The limit is added whatever tokenOrTimestamp holds. A null tokenOrTimestamp matches
        // neither branch above and sends only the limit.
        map.put("limit", String.valueOf(this.limit));
        return map;
    }

    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }
}

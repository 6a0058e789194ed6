/*
 * Builds a GET request for membership changelogs across the current user's group channels,
 * starting either from a token or from a timestamp. The constructor builds the URL from the user's
 * id and turns the Either into one query parameter: token for Left, change_ts for Right.
 * Parameters live in a mutable map that internal code can reach through the release accessor.
 * getParams gives the transport a copy taken at the moment it is called.
 */
package com.sendbird.android.internal.network.commands.api.user;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetMemberChangeLogsRequest
implements GetRequest {
    /**
     * Left carries a token string and Right a numeric timestamp. The constructor reads it once to
     * fill the map, and nothing later consults it again.
     */
    private final Either<String, Long> tokenOrTimestamp;
    private final User currentUser;
    private final boolean isCurrentUserRequired;
    private final Map<String, String> mutableParams;
    private final String url;

    public GetMemberChangeLogsRequest(Either<String, Long> tokenOrTimestamp, User currentUser) {
        Intrinsics.checkNotNullParameter(tokenOrTimestamp, "tokenOrTimestamp");
        this.tokenOrTimestamp = tokenOrTimestamp;
        this.currentUser = currentUser;
        String urlFormat = API.USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS.publicUrl();
        // currentUser must already be assigned on the line above, because the id is read back
        // through the getter. With a null user, the encoding helper receives null.
        User user = this.getCurrentUser();
        String encodedUserId = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        String formattedUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{encodedUserId}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
        // Marks the request as needing a signed-in user, which matches the user id placed in the
        // path.
        this.isCurrentUserRequired = true;
        Map params = new LinkedHashMap();
        // An Either that is neither Left nor Right leaves the map empty, so no starting point is
        // sent.
        if (tokenOrTimestamp instanceof Either.Left) {
            params.put("token", ((Either.Left) tokenOrTimestamp).getValue());
        } else if (tokenOrTimestamp instanceof Either.Right) {
            // The Long is written as a plain decimal, so Right(12345L) becomes change_ts=12345.
            params.put("change_ts", String.valueOf(((Number) ((Either.Right) tokenOrTimestamp).getValue()).longValue()));
        }
        this.mutableParams = params;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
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
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    /**
     * Exposes the live map, so entries put here before sending appear in the next getParams copy.
     */
    public final Map<String, String> getMutableParams$sendbird_release() {
        return this.mutableParams;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns a snapshot, so later edits to mutableParams do not change a map that was already
        // handed out.
        return MapsKt.toMap(this.mutableParams);
    }
}

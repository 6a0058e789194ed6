/*
 * Builds the GET request that reads whether the current user allows friend discovery. The
 * constructor resolves the endpoint URL once, by filling the discovery template with the
 * URL-encoded id of the given user, and getUrl returns that stored string. Every other setting,
 * query parameters included, comes from the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.user.friends;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Get the flag telling whether the current user allows friend discovery
 */
public final class GetAllowFriendDiscovery implements GetRequest {
    private final User currentUser;
    private final String url;

    /**
     * Creates [GetAllowFriendDiscovery]
     *
     * @param currentUser current user
     */
    public GetAllowFriendDiscovery(final User currentUser) {
        // The user must be stored before the URL is built, because the next lines read it back
        // through getCurrentUser.
        this.currentUser = currentUser;
        String format = API.USERS_USERID_ALLOW_FRIEND_DISCOVERY.publicUrl();
        // A null user yields a null id, which is handed to the encoder as is; the resulting path
        // then depends on that helper.
        Object[] objArr = {StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)};
        // Copying the array into the varargs call passes the encoded id as the only format
        // argument.
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        url = format2;
    }

    // region [DefaultImpls] GetRequest
    @Override
    public boolean getAutoRefreshSession() {
        // Each method in this region defers to the GetRequest defaults; to change one behaviour
        // for this request, replace that single delegation.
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
    public Map<String, String> getParams() {
        return GetRequest.DefaultImpls.getParams(this);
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

    // region GetRequest
    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUrl() {
        return url;
    }
    // endregion
}

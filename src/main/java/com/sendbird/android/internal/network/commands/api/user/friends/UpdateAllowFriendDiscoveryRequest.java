package com.sendbird.android.internal.network.commands.api.user.friends;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Set the flag telling whether the current user allows friend discovery
 */
public final class UpdateAllowFriendDiscoveryRequest implements PutRequest {
    /**
     * This uses the same endpoint as GetAllowFriendDiscovery, but as a PUT that writes the flag
     * rather than reading it.
     */
    private final boolean allow;
    private final User currentUser;
    private final String url;

    /**
     * Creates [UpdateAllowFriendDiscoveryRequest]
     *
     * @param allow set to true will indicate that the user is discoverable, set to false will indicate that the user is not discoverable
     * @param currentUser current user
     */
    public UpdateAllowFriendDiscoveryRequest(final boolean allow, final User currentUser) {
        this.allow = allow;
        this.currentUser = currentUser;
        String format = API.USERS_USERID_ALLOW_FRIEND_DISCOVERY.publicUrl();
        // The user ID is URL-encoded so it stays one path segment; a null user passes null to the
        // encoder.
        Object[] objArr = {StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)};
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        // String.format never returns null; this check only keeps the non-null contract.
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        url = format2;
    }

    // region [DefaultImpls] PutRequest
    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }
    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }
    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }
    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }
    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }
    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }
    @Override
    public boolean isCurrentUserRequired() {
        return PutRequest.DefaultImpls.isCurrentUserRequired(this);
    }
    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }
    // endregion

    /**
     * Returns [allow]
     *
     * @return allow set to true will indicate that the user is discoverable, set to false will indicate that the user is not discoverable
     */
    public final boolean getAllow() {
        return allow;
    }

    // region PutRequest
    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RequestBody getRequestBody() {
        // A new body is built on each call, so it always matches the allow value fixed at
        // construction.
        JsonObject jsonObject = new JsonObject();
        // The flag is sent as a JSON boolean, for example {"allow_friend_discovery":false}, not as
        // a string.
        jsonObject.addProperty("allow_friend_discovery", Boolean.valueOf(allow));
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
    // endregion
}

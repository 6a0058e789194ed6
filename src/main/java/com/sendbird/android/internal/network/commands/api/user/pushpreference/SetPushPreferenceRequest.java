/*
 * Builds an HTTP PUT request that sets an on/off push preference for one channel of the current
 * user. The constructor formats a two-slot endpoint template with the user id and the channel URL,
 * both run through urlEncodeUtf8, and stores the URL. getRequestBody sends the boolean as the only
 * JSON field. The remaining request properties come from PutRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.user.pushpreference;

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

public final class SetPushPreferenceRequest implements PutRequest {
    private final String channelUrl;
    private final User currentUser;
    private final String url;
    /**
     * The single flag the request writes; it is fixed for the object's life.
     */
    private final boolean value;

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

    public SetPushPreferenceRequest(String channelUrl, boolean value, User currentUser) {
        this.channelUrl = channelUrl;
        this.value = value;
        this.currentUser = currentUser;
        String url = API.USERS_USERID_PUSHPREFERENCE_CHANNELURL.publicUrl();
        Object[] args = new Object[2];
        // Must follow the assignments above, since this line and the channel argument read fields
        // rather than parameters.
        User user = getCurrentUser();
        CharSequence urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        args[0] = urlEncodeUtf8;
        // The channel fills the second placeholder and the user the first; user u1, channel c1 and
        // value false give a URL with u1 then c1 and the body {"enable":false}.
        args[1] = StringExtensionsKt.urlEncodeUtf8(this.channelUrl);
        args = Arrays.copyOf(args, 2);
        String format = String.format(url, args);
        this.url = format;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    /**
     * Creates a fresh JSON object per call; the channel travels only in the URL, never in the
     * body.
     */
    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("enable", Boolean.valueOf(this.value));
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}

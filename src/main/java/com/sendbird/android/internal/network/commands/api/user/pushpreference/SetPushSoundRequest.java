/*
 * Builds the PUT request that sets the current user's push notification sound. The constructor
 * fixes the endpoint URL once from the user's id, and getRequestBody later serializes the sound as
 * JSON. The session, header, logging and connection flags all come from the PutRequest defaults,
 * so the only request-specific parts are the URL and the body. The same push-preference endpoint
 * is also used by the trigger-option and snooze requests, which differ only in the body fields
 * they send.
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

public final class SetPushSoundRequest implements PutRequest {

    private final String sound;
    private final User currentUser;
    private final String url;

    public SetPushSoundRequest(String sound, User currentUser) {
        this.sound = sound;
        this.currentUser = currentUser;
        // currentUser must be assigned before this line, because getCurrentUser() reads the field;
        // swapping the order would always format the URL with a null id. The id is URL-encoded as
        // UTF-8 so that characters reserved in paths cannot break the route. The URL is computed
        // once, so it keeps the id the user had at construction time.
        String format = String.format(API.USERS_USERID_PUSHPREFERENCE.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)}, 1));
        this.url = format;
    }

    /**
     * Each flag override below simply forwards to the PutRequest default, so changing a default
     * there changes this request too.
     */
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

    public final String getSound() {
        return this.sound;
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
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // Gson stores a null String as JsonNull, so a null sound goes out as "push_sound": null
        // rather than the key being left out.
        jsonObject.addProperty("push_sound", this.sound);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}

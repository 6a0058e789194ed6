/*
 * Builds a POST request that creates metadata entries for a user. The constructor stores the
 * caller's map and encodes the user ID into the user metadata URL. getRequestBody wraps the map
 * under a "metadata" key as JSON. isCurrentUserRequired answers from an instance field instead of
 * the PostRequest default, and the remaining accessors, getCurrentUser included, come from
 * PostRequest's default implementations.
 */
package com.sendbird.android.internal.network.commands.api.user.metadata;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class CreateUserMetaDataRequest implements PostRequest {
    /**
     * Nothing in this class assigns this field, so it keeps Java's default false, and
     * isCurrentUserRequired reports false.
     */
    private boolean isCurrentUserRequired;
    private final Map<String, String> metaDataMap;
    private final String url;

    /**
     * The map is stored as passed; it is read only when getRequestBody builds the JSON.
     */
    public CreateUserMetaDataRequest(String userId, Map<String, String> metaDataMap) {
        this.metaDataMap = metaDataMap;
        // The user ID is URL-encoded before it fills the template's single placeholder, so a slash
        // or a space in it cannot split the path.
        this.url = String.format(API.USERS_USERID_METADATA.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(userId)}, 1));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public RequestBody getRequestBody() {
        // The map becomes a nested object: for example, {"color":"red"} is sent as
        // {"metadata":{"color":"red"}}. The map-to-object conversion is done by toJsonObject.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("metadata", ((JsonElement)JsonObjectExtensionsKt.toJsonObject(this.metaDataMap)));
        return JsonElementExtensionsKt.toRequestBody(((JsonElement)jsonObject));
    }

    public final Map<String, String> getMetaDataMap() {
        return this.metaDataMap;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}

/*
 * Builds a PUT request that updates a user's metadata. The request carries the caller's map plus
 * an upsert flag, and is sent to the same user-level metadata URL the create request uses. The
 * constructor stores both values and encodes the user ID into the URL. getRequestBody combines the
 * map and the flag into one JSON object. Other accessors, except isCurrentUserRequired, come from
 * PutRequest's default implementations.
 */
package com.sendbird.android.internal.network.commands.api.user.metadata;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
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

public final class UpdateUserMetaDataRequest implements PutRequest {
    private final String url;
    private final boolean upsert;
    /**
     * No code in this class assigns this field, so it keeps the default false, which
     * isCurrentUserRequired returns.
     */
    private boolean isCurrentUserRequired;
    private final Map<String, String> metaDataMap;

    /**
     * The map is stored as given and read only when the body is built.
     */
    public UpdateUserMetaDataRequest(String userId, Map<String, String> metaDataMap, boolean upsert) {
        this.metaDataMap = metaDataMap;
        this.upsert = upsert;
        // The encoded user ID fills the template's single placeholder.
        this.url = String.format(API.USERS_USERID_METADATA.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(userId)}, 1));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PutRequest.DefaultImpls.getCurrentUser(this);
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
    public RequestBody getRequestBody() {
        // Both fields go into one object; for example, the map {"k":"v"} with upsert true gives
        // {"metadata":{"k":"v"},"upsert":true}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("metadata", ((JsonElement)JsonObjectExtensionsKt.toJsonObject(this.metaDataMap)));
        // The flag is boxed so that it goes through the Boolean overload of addProperty and is
        // sent as a JSON boolean.
        jsonObject.addProperty("upsert", Boolean.valueOf(this.upsert));
        return JsonElementExtensionsKt.toRequestBody(((JsonElement)jsonObject));
    }

    public final Map<String, String> getMetaDataMap() {
        return this.metaDataMap;
    }

    /**
     * Exposes the upsert flag the body is built from.
     */
    public final boolean getUpsert() {
        return this.upsert;
    }

    @Override
    public String getUrl() {
        return this.url;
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
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}

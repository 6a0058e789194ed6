/*
 * Builds a PUT request that sets whether a user's channel invitations are auto-accepted, at the
 * same preference URL the matching GET request uses. The constructor stores the flag and the user,
 * then derives the URL from the user's encoded ID. getRequestBody turns the flag into a one-field
 * JSON body. Apart from the URL, the user and the body, the accessors come from PutRequest's
 * default implementations.
 */
package com.sendbird.android.internal.network.commands.api.user.invitation;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class UpdateAutoAcceptInvitationRequest implements PutRequest {
    private final String url;
    private final User currentUser;
    private final boolean autoAccept;

    /**
     * Both fields are set before the URL is built, since getCurrentUser reads currentUser.
     */
    public UpdateAutoAcceptInvitationRequest(boolean autoAccept, User currentUser) {
        this.autoAccept = autoAccept;
        this.currentUser = currentUser;
        // A null user gives a null ID to urlEncodeUtf8 rather than a dereference of null here.
        User user = this.getCurrentUser();
        // The encoded ID fills the template's single placeholder, as in the GET counterpart.
        this.url = String.format(API.USERS_USERID_CHANNELINVITATIONPREFERENCE.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null)}, 1));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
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
        // A new JSON object is built on every call rather than cached; for example, autoAccept
        // true yields {"auto_accept":true}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auto_accept", this.autoAccept);
        return JsonElementExtensionsKt.toRequestBody(((JsonElement)jsonObject));
    }

    /**
     * Exposes the same flag the request body is built from.
     */
    public final boolean getAutoAccept() {
        return this.autoAccept;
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
        return PutRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}

/*
 * Builds a POST request that adds friends for the current user. The constructor formats the URL
 * once with the current user's encoded id. getRequestBody builds the JSON payload from the stored
 * id list each time it is called, so both the path and the body depend on state given at
 * construction. The remaining transport options come from the PostRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.user.friends;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonArrayExtensionsKt;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AddFriendsRequest
implements PostRequest {
    private final User currentUser;
    private final String url;
    /**
     * Held by reference, not copied, so edits to the caller's list made before the body is built
     * are what gets sent.
     */
    private final List<String> userIds;

    public AddFriendsRequest(List<String> userIds, User currentUser) {
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        this.userIds = userIds;
        // Assigned before the URL is built, because the next lines read it back through
        // getCurrentUser.
        this.currentUser = currentUser;
        String urlFormat = API.USERS_USERID_FRIENDS.publicUrl();
        User user = this.getCurrentUser();
        String encodedUserId = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        // The format has one placeholder for the owner's id, so an id such as user-1 is encoded
        // and fills that path segment.
        String formattedUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{encodedUserId}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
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
        // Each call builds a new body, so ids ["u1","u2"] give {"user_ids":["u1","u2"]}. An empty
        // list sends an empty array.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("user_ids", (JsonElement)JsonArrayExtensionsKt.toJsonArray((Collection)this.userIds));
        return JsonElementExtensionsKt.toRequestBody((JsonElement)jsonObject);
    }

    public final List<String> getUserIds() {
        return this.userIds;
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
        // Unlike the changelog request, this one keeps the default instead of forcing the
        // current-user flag on.
        return PostRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}

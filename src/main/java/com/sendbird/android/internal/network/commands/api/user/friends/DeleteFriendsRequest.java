/*
 * Builds a DELETE request that removes several friends at once for the current user. It uses the
 * same path as AddFriendsRequest, but sends the ids as a list-valued query parameter named
 * user_ids instead of a JSON body. The URL is fixed in the constructor from the current user's
 * encoded id. The list is read each time getParamsWithListValue runs.
 */
package com.sendbird.android.internal.network.commands.api.user.friends;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFriendsRequest
implements DeleteRequest {
    private final User currentUser;
    private final String url;
    /**
     * Stored by reference, so the ids sent are the list's contents at the time the parameters are
     * built.
     */
    private final List<String> userIds;

    public DeleteFriendsRequest(List<String> userIds, User currentUser) {
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        this.userIds = userIds;
        this.currentUser = currentUser;
        String urlFormat = API.USERS_USERID_FRIENDS.publicUrl();
        // currentUser is set first so that this getter call sees it.
        User user = this.getCurrentUser();
        String encodedUserId = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        String formattedUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{encodedUserId}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return DeleteRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return DeleteRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getParams() {
        return DeleteRequest.DefaultImpls.getParams(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        // Builds a new map on each call with one user_ids entry whose value is the same list, so
        // ["u1","u2"] is passed on unchanged.
        Map<String, Collection<String>> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("user_ids", this.userIds);
        return linkedHashMap;
    }

    @Override
    public RequestBody getRequestBody() {
        // Stays at the default, because the ids already travel in the query.
        return DeleteRequest.DefaultImpls.getRequestBody(this);
    }

    /**
     * Returns the same list reference that was passed to the constructor, not a copy.
     */
    public final List<String> getUserIds() {
        return this.userIds;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return DeleteRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return DeleteRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}

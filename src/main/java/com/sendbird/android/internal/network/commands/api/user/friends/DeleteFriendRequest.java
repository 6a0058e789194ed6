/*
 * Builds a DELETE request that removes one friend from the current user's friend list, naming the
 * friend only through the path. The constructor encodes both the current user's id and the
 * friend's id and formats them into the URL. Every other request property uses the DeleteRequest
 * defaults, so the instance carries just the URL and the user.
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
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFriendRequest
implements DeleteRequest {
    private final User currentUser;
    private final String url;

    /**
     * friendUserId is checked for null and is used only to build the path.
     */
    public DeleteFriendRequest(String friendUserId, User currentUser) {
        Intrinsics.checkNotNullParameter(friendUserId, "friendUserId");
        this.currentUser = currentUser;
        String urlFormat = API.USERS_USERID_FRIENDS_USERID.publicUrl();
        // Reads back the user assigned just above, so the order of these two statements matters.
        User user = this.getCurrentUser();
        String encodedUserId = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        String encodedFriendUserId = StringExtensionsKt.urlEncodeUtf8(friendUserId);
        // The owner id fills the first placeholder and the friend id the second. Swapping them
        // would put each id in the other's path segment.
        String formattedUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{encodedUserId, encodedFriendUserId}, 2));
        Intrinsics.checkNotNullExpressionValue(formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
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
        // Stays at the default because nothing beyond the two ids in the path is sent.
        return DeleteRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public RequestBody getRequestBody() {
        return DeleteRequest.DefaultImpls.getRequestBody(this);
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

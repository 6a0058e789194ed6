/*
 * Builds the PUT request that uploads the current user's friend discovery entries. The constructor
 * rejects a null map and fixes the URL from the discoveries template and the URL-encoded user id.
 * getRequestBody converts each map entry into a JSON object through the sibling helper and wraps
 * the resulting list under one array field. Other settings come from the PutRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.user.friends;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonArrayExtensionsKt;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Upload friend discoveries
 */
public final class UploadFriendDiscoveriesRequest implements PutRequest {
    private final Map<String, String> discoveries;
    private final User currentUser;
    private final String url;

    /**
     * Creates [UploadFriendDiscoveriesRequest]
     *
     * @param discoveries friend discovery keys mapped to friend names
     * @param currentUser current user
     */
    public UploadFriendDiscoveriesRequest(final Map<String, String> discoveries, final User currentUser) {
        // Throws right away on a null map, so getRequestBody can iterate it without a null check.
        Intrinsics.checkNotNullParameter(discoveries, "discoveries");
        // The caller's map is kept by reference, not copied, so changes made to it before
        // getRequestBody runs appear in the uploaded body.
        this.discoveries = discoveries;
        this.currentUser = currentUser;
        String format = API.USERS_USERID_FRIENDDISCOVERIES.publicUrl();
        // A null user hands a null id to the encoder, and the resulting path depends on that
        // helper.
        Object[] objArr = {StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)};
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        url = format2;
    }

    // region [DefaultImpls] PutRequest
    @Override
    public boolean getAutoRefreshSession() {
        // Each override in this region forwards to the PutRequest defaults unchanged.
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
     * Returns [discoveries]
     *
     * @return friend discovery keys mapped to friend names
     */
    public final Map<String, String> getDiscoveries() {
        return discoveries;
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
        JsonObject body = new JsonObject();
        Iterable<Map.Entry<String, String>> iterable = discoveries.entrySet();
        // The list is presized to the entry count, since an entry set is a Collection; the default
        // of 10 applies only to iterables that are not collections.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Map.Entry<String, String> next : iterable) {
            // Entries keep the map's iteration order, so {"k1"="Ann"} becomes
            // [{"friend_discovery_key":"k1","friend_name":"Ann"}], and an empty map gives an empty
            // list.
            arrayList.add(UploadFriendDiscoveriesRequestKt.toJsonObject(next));
        }
        // The array sits under a single key, giving {"friend_discoveries":[...]} as the whole
        // body.
        body.add("friend_discoveries", JsonArrayExtensionsKt.toJsonArray((List) arrayList));
        return JsonElementExtensionsKt.toRequestBody(body);
    }
    // endregion
}

/*
 * Builds the PUT request that turns push snoozing on or off for the current user over a start and
 * end timestamp. The constructor stores the three values and formats the push-preference URL from
 * the user's encoded id. getRequestBody serializes all three fields together, so every call sends
 * the full snooze state, not just the part that changed. Other request properties come from the
 * PutRequest defaults.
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

public final class SetSnoozePeriodRequest implements PutRequest {

    private final boolean enable;
    private final long startTs;
    private final long endTs;
    private final User currentUser;
    private final String url;

    /**
     * The timestamps are stored exactly as given. Nothing here checks that startTs precedes endTs,
     * or relates them to enable.
     */
    public SetSnoozePeriodRequest(boolean enable, long startTs, long endTs, User currentUser) {
        this.enable = enable;
        this.startTs = startTs;
        this.endTs = endTs;
        this.currentUser = currentUser;
        // The user must already be assigned, since getCurrentUser() supplies the id that goes into
        // the shared push-preference path.
        String format = String.format(API.USERS_USERID_PUSHPREFERENCE.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)}, 1));
        this.url = format;
    }

    /**
     * The flag overrides below only forward to the PutRequest defaults.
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

    public final boolean getEnable() {
        return this.enable;
    }

    public final long getStartTs() {
        return this.startTs;
    }

    public final long getEndTs() {
        return this.endTs;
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
        // All three keys are always written, even when snoozing is disabled. For example,
        // enable=false, startTs=0 and endTs=0 give
        // {"snooze_enabled":false,"snooze_start_ts":0,"snooze_end_ts":0}.
        jsonObject.addProperty("snooze_enabled", this.enable);
        // Boxing to Long selects Gson's Number overload, so the timestamps are sent as JSON
        // numbers rather than strings.
        jsonObject.addProperty("snooze_start_ts", Long.valueOf(this.startTs));
        jsonObject.addProperty("snooze_end_ts", Long.valueOf(this.endTs));
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}

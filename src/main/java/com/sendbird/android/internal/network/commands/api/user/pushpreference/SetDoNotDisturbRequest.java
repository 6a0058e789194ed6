/*
 * Builds an HTTP PUT request that writes the current user's do-not-disturb window to the
 * push-preference endpoint. The constructor stores the switch, the start and end times and the
 * timezone, then formats the endpoint URL with the user id. getRequestBody later turns the stored
 * fields into a JSON body. Transport and session behaviour come from PutRequest.DefaultImpls
 * through the overrides.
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

public final class SetDoNotDisturbRequest implements PutRequest {
    private final User currentUser;
    /**
     * The hour and minute fields are plain ints with no range check here, so whatever the caller
     * passes is sent as-is.
     */
    private final int endHour;
    private final int endMin;
    private final boolean enable;
    private final int startHour;
    private final int startMin;
    /**
     * May be null; Gson's addProperty then stores a JSON null under the timezone key.
     */
    private final String timezone;
    private final String url;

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

    /**
     * Argument order is enable, start hour, start minute, end hour, end minute, timezone, user;
     * because all four time values are ints, mixing up their positions would silently swap times.
     */
    public SetDoNotDisturbRequest(boolean enable, int startHour, int startMin, int endHour, int endMin, String timezone, User currentUser) {
        this.enable = enable;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.timezone = timezone;
        this.currentUser = currentUser;
        String url = API.USERS_USERID_PUSHPREFERENCE.publicUrl();
        Object[] args = new Object[1];
        // Reads the field set above, so currentUser must be assigned before this line.
        User user = getCurrentUser();
        CharSequence urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        args[0] = urlEncodeUtf8;
        args = Arrays.copyOf(args, 1);
        String format = String.format(url, args);
        this.url = format;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final int getStartHour() {
        return this.startHour;
    }

    public final int getStartMin() {
        return this.startMin;
    }

    public final int getEndHour() {
        return this.endHour;
    }

    public final int getEndMin() {
        return this.endMin;
    }

    public final String getTimezone() {
        return this.timezone;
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
     * Builds a new JSON object from the final fields on each call, so repeated calls give equal
     * bodies.
     */
    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // For example, enable true with a window from 22:00 to 7:30 in UTC gives
        // {"do_not_disturb":true,"start_hour":22,"start_min":0,"end_hour":7,"end_min":30,"timezone":"UTC"}.
        jsonObject.addProperty("do_not_disturb", Boolean.valueOf(this.enable));
        jsonObject.addProperty("start_hour", Integer.valueOf(this.startHour));
        jsonObject.addProperty("start_min", Integer.valueOf(this.startMin));
        jsonObject.addProperty("end_hour", Integer.valueOf(this.endHour));
        jsonObject.addProperty("end_min", Integer.valueOf(this.endMin));
        jsonObject.addProperty("timezone", this.timezone);
        // Conversion to OkHttp's RequestBody is left to the shared toRequestBody extension.
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}

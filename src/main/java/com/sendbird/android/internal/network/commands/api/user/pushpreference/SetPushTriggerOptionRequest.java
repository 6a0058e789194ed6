/*
 * Builds the PUT request that sets which pushes the current user receives, using a
 * SendbirdChat.PushTriggerOption. The constructor formats the shared push-preference URL from the
 * user's encoded id. getRequestBody sends the option's getValue() under push_trigger_option. The
 * enum itself never goes on the wire, so only its value string is serialized. Transport flags fall
 * back to the PutRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.user.pushpreference;

import com.sendbird.android.SendbirdChat;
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

public final class SetPushTriggerOptionRequest implements PutRequest {

    private final SendbirdChat.PushTriggerOption pushTriggerOption;
    private final User currentUser;
    private final String url;

    public SetPushTriggerOptionRequest(SendbirdChat.PushTriggerOption pushTriggerOption, User currentUser) {
        this.pushTriggerOption = pushTriggerOption;
        this.currentUser = currentUser;
        // This is the same endpoint used by the sound and snooze requests, so the server tells
        // them apart by the body fields alone.
        String format = String.format(API.USERS_USERID_PUSHPREFERENCE.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)}, 1));
        this.url = format;
    }

    /**
     * The flag methods delegate unchanged to PutRequest, so this request uses the same session,
     * ack and connection rules as the other preference updates.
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

    public final SendbirdChat.PushTriggerOption getPushTriggerOption() {
        return this.pushTriggerOption;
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
        // The option is dereferenced only here, so a null pushTriggerOption is accepted by the
        // constructor but throws a NullPointerException when the body is built. Only the option's
        // value string is sent, not the enum name.
        jsonObject.addProperty("push_trigger_option", this.pushTriggerOption.getValue());
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}

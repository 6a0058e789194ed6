/*
 * Builds a POST to the pin endpoint of one message in a group channel. The constructor resolves
 * the full URL once and stores it. Every other network setting except the URL, the body and the
 * current-user flag comes from PostRequest's default implementations, so changing those defaults
 * changes this request too.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class PinMessageRequest implements PostRequest {
    private final String url;
    private boolean isCurrentUserRequired;

    public PinMessageRequest(String channelUrl, long messageId) {
        // The template takes two arguments in this order: the channel URL after urlEncodeUtf8,
        // then the message ID. Swapping them, or adding a placeholder to the template, would break
        // this format call.
        channelUrl = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
        this.url = channelUrl;
    }

    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    /**
     * The body is an empty JSON object rather than no body, so the POST always carries one; the
     * message to pin is identified only through the URL.
     */
    public RequestBody getRequestBody() {
        return JsonElementExtensionsKt.toRequestBody(new JsonObject());
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }
}

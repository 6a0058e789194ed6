/*
 * Builds a POST that submits answers to one form attached to a message, in either an open or a
 * group channel. The constructor picks the URL by channel type and stores the form key and the
 * answer map. getRequestBody later wraps them into a forms array with a single entry, and the
 * other network settings come from PostRequest's defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class SubmitFormRequest implements PostRequest {
    private final String url;
    private final String formKey;
    private final long messageId;
    /**
     * The map reference is stored as given and read only in getRequestBody. Changes made to the
     * map after construction, but before the body is built, therefore show up in the body.
     */
    private final Map<String, String> answers;
    private boolean isCurrentUserRequired;

    public SubmitFormRequest(ChannelType channelType, String channelUrl, long messageId, String formKey, Map<String, String> answers) {
        this.messageId = messageId;
        this.formKey = formKey;
        this.answers = answers;
        // Only ChannelType.OPEN selects the open-channel template; every other value, null
        // included, falls to the group-channel one. Both templates take the encoded channel URL
        // first, then the message ID.
        channelUrl = String.format(channelType == ChannelType.OPEN ? API.OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl() : API.GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
        url = channelUrl;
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

    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("form_key", formKey);
        jsonObject.add("data", (JsonElement) JsonObjectExtensionsKt.toJsonObject(answers));
        JsonArray jsonArray = new JsonArray();
        jsonArray.add((JsonElement) jsonObject);
        JsonObject jsonObject2 = new JsonObject();
        // The resulting body has the shape {"forms":[{"form_key":key,"data":{...}}]}. For example,
        // key f1 with answers {q1=yes} gives one array element holding form_key f1 and the data
        // object built from that map by toJsonObject.
        jsonObject2.add("forms", (JsonElement) jsonArray);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) jsonObject2);
    }

    public String getUrl() {
        return url;
    }

    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }
}

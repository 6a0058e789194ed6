/*
 * Builds a POST that submits feedback on one group-channel message. The URL is resolved in the
 * constructor from the channel URL and the message ID. The rating and the comment are kept until
 * getRequestBody turns them into a JSON body, and the other network settings come from
 * PostRequest's defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.message.FeedbackRating;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class SubmitFeedbackRequest implements PostRequest {
    private final String url;
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;

    /**
     * feedbackRating must be non-null, because getRequestBody calls a method on it without a
     * check; a null would only fail later, when the body is built.
     */
    public SubmitFeedbackRequest(String channelUrl, long messageId, FeedbackRating feedbackRating, String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;

        // The format arguments follow the template's order: the encoded channel URL, then the
        // message ID.
        channelUrl = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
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

    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // The rating is written as whatever getValue$sendbird_release returns. It is added
        // unconditionally, whereas the comment on the next line goes through addIfNonNull.
        jsonObject.addProperty("rating", this.feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "comment", this.feedbackComment);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) jsonObject);
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns a constant false here instead of a field value, unlike the pin and form requests.
     */
    public boolean isCurrentUserRequired() {
        return false;
    }
}

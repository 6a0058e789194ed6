/*
 * Builds a PUT that replaces an existing feedback entry on a group-channel message. The URL names
 * the channel, the message and the feedback ID, and it is fixed in the constructor. The body is
 * rebuilt on each getRequestBody call from the stored rating and comment, in the same shape the
 * submit request uses, and the other settings come from PutRequest's defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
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

public final class UpdateFeedbackRequest implements PutRequest {
    private final String url;
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;

    /**
     * feedbackRating must be non-null, since getRequestBody calls a method on it without a check.
     */
    public UpdateFeedbackRequest(String channelUrl, long messageId, long feedbackId, FeedbackRating feedbackRating, String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;

        // The three arguments follow the template's order: the encoded channel URL, the message
        // ID, then the feedback ID. For example, message 10 and feedback 3 fill the second and
        // third placeholders with 10 and 3.
        channelUrl = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId), Long.valueOf(feedbackId)}, 3));
        this.url = channelUrl;
    }

    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public User getCurrentUser() {
        return PutRequest.DefaultImpls.getCurrentUser(this);
    }

    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // The rating is always added, while the comment goes through addIfNonNull instead of
        // addProperty.
        jsonObject.addProperty("rating", this.feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "comment", this.feedbackComment);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) jsonObject);
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns a constant false rather than a field value.
     */
    public boolean isCurrentUserRequired() {
        return false;
    }
}

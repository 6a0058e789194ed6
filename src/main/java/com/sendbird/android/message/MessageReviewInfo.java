/*
 * Holds the review state of a message. It is parsed from a JSON object with a status string and an
 * optional original_message_info object, and toJson$sendbird_release writes the same shape back
 * out. The status is never null: a missing or unrecognized value falls back to IN_REVIEW.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MessageReviewInfo {
    private final MessageReviewStatus status;
    private final OriginalMessageInfo originalMessageInfo;

    public MessageReviewInfo(JsonObject jsonObject) {
        String statusString = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "status");
        // Default used when "status" is absent or not recognized. For example, "approved" in any
        // letter case resolves to APPROVED, while "Rejected" stays IN_REVIEW.
        MessageReviewStatus status = MessageReviewStatus.IN_REVIEW;
        if (statusString != null) {
            MessageReviewStatus fromStatus = MessageReviewStatus.Companion.from$sendbird_release(statusString);
            if (fromStatus != null) {
                status = fromStatus;
            }
        }
        this.status = status;

        JsonElement originalMessageInfoElement = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject, "original_message_info");
        // Null when no original_message_info object is found, so callers of getOriginalMessageInfo
        // must allow for null.
        OriginalMessageInfo originalMessageInfo = originalMessageInfoElement != null ? new OriginalMessageInfo(originalMessageInfoElement.getAsJsonObject()) : null;
        this.originalMessageInfo = originalMessageInfo;
    }

    public final MessageReviewStatus getStatus() {
        return this.status;
    }

    public final OriginalMessageInfo getOriginalMessageInfo() {
        return this.originalMessageInfo;
    }

    public final JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = new JsonObject();
        // status is never null, so "status" is written whenever getValue returns a value;
        // original_message_info is left out when absent, matching what the constructor accepts.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "status", this.status.getValue());
        if (this.originalMessageInfo != null) {
            JsonObjectExtensionsKt.addIfNonNull(jsonObject, "original_message_info", this.originalMessageInfo.toJson$sendbird_release());
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "MessageReviewInfo(status=" + this.status + ", originalMessageInfo=" + this.originalMessageInfo + ')';
    }
}

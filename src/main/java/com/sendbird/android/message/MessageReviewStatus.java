/*
 * Enumerates the two review states with their wire strings. A string is resolved to a state by
 * comparing it in declaration order while ignoring case, and null is returned when nothing matches
 * so callers can choose their own default.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum MessageReviewStatus {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    public static final Companion Companion = new Companion(null);
    private final String value;

    MessageReviewStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, "inreview" returns IN_REVIEW, while a null or unknown string returns null,
         * which MessageReviewInfo replaces with IN_REVIEW.
         */
        public final MessageReviewStatus from$sendbird_release(String value) {
            for (MessageReviewStatus it : values()) {
                if (StringsKt.equals(it.getValue(), value, true)) {
                    return it;
                }
            }
            return null;
        }
    }
}

/*
 * Models a feedback rating as one of two singletons, Good and Bad, each holding its wire string.
 * Companion.from$sendbird_release or the static from maps a string back to a singleton. Matching
 * is exact and case-sensitive, so "Good" with a capital letter yields null rather than a rating.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FeedbackRating {
    public static final Companion Companion = new Companion(null);

    private FeedbackRating() { }

    public FeedbackRating(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * A single shared instance with a private constructor, so ratings can be compared by
     * reference.
     */
    public static final class Good extends FeedbackRating {
        public static final Good INSTANCE = new Good();
        private static final String value = "good";
        private Good() { }
        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }

    public static final class Bad extends FeedbackRating {
        public static final Bad INSTANCE = new Bad();
        private static final String value = "bad";
        private Bad() { }
        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }

    /**
     * Each subclass returns its fixed wire string, "good" or "bad".
     */
    public abstract String getValue$sendbird_release();

    /** The wire value, for Kotlin callers. */
    public final String getValue() {
        return getValue$sendbird_release();
    }

    /** Static form of Companion.from, for Kotlin callers; null for an unknown value. */
    public static FeedbackRating from(String value) {
        return Companion.from$sendbird_release(value);
    }

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Intrinsics.areEqual tolerates null, so a null value fails both checks and returns null,
         * as does any string other than the two exact wire values.
         */
        public final FeedbackRating from$sendbird_release(String value) {
            if (Intrinsics.areEqual((Object) value, (Object) "good")) {
                return Good.INSTANCE;
            } else if (Intrinsics.areEqual((Object) value, (Object) "bad")) {
                return Bad.INSTANCE;
            } else {
                return null;
            }
        }
    }
}

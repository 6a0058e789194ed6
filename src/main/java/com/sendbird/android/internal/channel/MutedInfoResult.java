/*
 * Parses a mute-status JSON object into immutable fields, filling in fixed defaults for any keys
 * that are missing.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class MutedInfoResult {
    private final boolean isMuted;
    private final String description;
    private final long endAt;
    private final long remainingDuration;
    private final long startAt;

    /**
     * A key that is missing gives isMuted false and description null; start, end and remaining
     * duration become -1. An object parsed from {} therefore reads as not muted with all times at
     * -1.
     */
    public MutedInfoResult(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "obj");
        this.isMuted = JsonObjectExtensionsKt.getBooleanOrDefault(jsonObject, "is_muted", false);
        this.description = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "description");
        // -1 is the value for "not present", so callers must check it before doing arithmetic on
        // these times.
        this.startAt = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "start_at", -1L);
        this.endAt = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "end_at", -1L);
        this.remainingDuration = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "remaining_duration", -1L);
    }

    public final boolean isMuted() {
        return this.isMuted;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getStartAt() {
        return this.startAt;
    }

    public final long getEndAt() {
        return this.endAt;
    }

    public final long getRemainingDuration() {
        return this.remainingDuration;
    }

    @Override
    public String toString() {
        return "MutedInfoResult(isMuted=" + this.isMuted + ", description=" + this.description + ", startAt=" + this.startAt + ", endAt=" + this.endAt + ", remainingDuration=" + this.remainingDuration + ')';
    }
}

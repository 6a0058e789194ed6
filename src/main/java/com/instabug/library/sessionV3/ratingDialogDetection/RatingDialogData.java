/*
 * Immutable value for one rating dialog: its end time, how long it was shown, and an optional
 * keyboard duration, all in microseconds. Two instances are equal only when all three fields
 * match.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogData {
    private final long endTimeMicros;
    private final long dialogDurationMicros;
    /**
     * Null when no keyboard time was measured; in that case it adds 0 to hashCode and in equals
     * matches only another null.
     */
    private final Long keyboardDurationMicros;

    public RatingDialogData(long endTimeMicros, long dialogDurationMicros, Long keyboardDurationMicros) {
        this.endTimeMicros = endTimeMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    public long getDialogDurationMicros() {
        return dialogDurationMicros;
    }

    public long getEndTimeMicros() {
        return endTimeMicros;
    }

    public Long getKeyboardDurationMicros() {
        return keyboardDurationMicros;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingDialogData)) {
            return false;
        }
        RatingDialogData data = (RatingDialogData) other;
        if (endTimeMicros != data.endTimeMicros) {
            return false;
        }
        if (dialogDurationMicros != data.dialogDurationMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(keyboardDurationMicros, data.keyboardDurationMicros)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int endTimeHash = Long.hashCode(endTimeMicros);
        int dialogDurationHash = Long.hashCode(dialogDurationMicros);
        Long keyboardDuration = keyboardDurationMicros;
        // Combines the three field hashes with the factor 31 in field order, using the same fields
        // that equals compares.
        return (endTimeHash * 31 + dialogDurationHash) * 31 + (keyboardDuration == null ? 0 : keyboardDuration.hashCode());
    }

    @Override
    public String toString() {
        // The text labels endTimeMicros as endTimeStampMicros.
        return "RatingDialogData(endTimeStampMicros=" + endTimeMicros + ", dialogDurationMicros="
                + dialogDurationMicros + ", keyboardDurationMicros=" + keyboardDurationMicros + ')';
    }
}

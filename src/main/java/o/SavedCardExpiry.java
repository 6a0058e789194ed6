/*
 * Immutable expiry record for a saved card, holding year and month strings and an expired flag,
 * with equals and hashCode over all three fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCardExpiry {
    private final String year;

    private final String month;

    private final boolean isExpired;

    public SavedCardExpiry() {
        // Mask 7 sets all three default bits, so the no-argument form gives an empty year, an
        // empty month and isExpired false.
        this(null, null, false, 7);
    }

    public SavedCardExpiry(String year, String month, boolean isExpired) {
        // A null year or month throws here, which hashCode relies on when it calls hashCode on
        // both strings without a null check.
        Intrinsics.checkNotNull(year, "year");
        Intrinsics.checkNotNull(month, "month");
        this.year = year;
        this.month = month;
        this.isExpired = isExpired;
    }

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    public String toString() {
        return "SavedCardExpiry(year=" + this.year + ", month=" + this.month + ", isExpired=" + this.isExpired + ")";
    }

    public int hashCode() {
        // Example: with year hash y and month hash m, the result is (31y + m)·31, plus 1 when
        // expired.
        int hashCode = ((this.year.hashCode() * 31) + this.month.hashCode()) * 31;
        boolean isExpired = this.isExpired;
        return hashCode + (isExpired ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCardExpiry)) {
            return false;
        }
        SavedCardExpiry savedCardExpiry = (SavedCardExpiry) obj;
        if (!Intrinsics.areEqual((Object) this.year, (Object) savedCardExpiry.year)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.month, (Object) savedCardExpiry.month)) {
            return false;
        }
        return this.isExpired == savedCardExpiry.isExpired;
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public SavedCardExpiry(String year, String month, boolean isExpired, int defaultsMask) {
        // Example: mask 2 keeps year and isExpired as passed and replaces month with an empty
        // string; a null year with bit 1 clear still reaches the null check and throws.
        this((defaultsMask & 1) != 0 ? "" : year, (defaultsMask & 2) != 0 ? "" : month, (defaultsMask & 4) != 0 ? false : isExpired);
    }
}

/*
 * Value holder for a base64 request and its checksum, both non-null strings, with constructors
 * that can substitute empty strings.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCardMeta {

    private final String base64Request;

    private final String checksum;

    public SavedCardMeta(String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.base64Request = base64Request;
        this.checksum = checksum;
    }

    // Each set bit in defaultsMask replaces the matching argument with an empty string.
    public SavedCardMeta(String base64Request, String checksum, int defaultsMask) {
        // The substitution happens before the null checks of the two-argument constructor, so a
        // masked argument may be null; mask 2 keeps base64Request and replaces only checksum.
        this((defaultsMask & 1) != 0 ? "" : base64Request, (defaultsMask & 2) != 0 ? "" : checksum);
    }

    public SavedCardMeta() {
        // Mask 3 sets both bits, so both null arguments are replaced before the null checks run.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SavedCardMeta)) return false;
        SavedCardMeta __ = this;
        SavedCardMeta ___ = (SavedCardMeta) obj;
        if (!Intrinsics.areEqual(__.base64Request, ___.base64Request)) return false;
        if (!Intrinsics.areEqual(__.checksum, ___.checksum)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No null guards are needed because every constructor path passes through the two null
        // checks.
        int result = this.base64Request.hashCode();
        result = result * 31 + this.checksum.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Both values appear in full in the returned text.
        String base64Request = this.base64Request;
        String checksum = this.checksum;
        return "SavedCardMeta(base64Request=" + base64Request + ", checksum=" + checksum + ")";
    }
}

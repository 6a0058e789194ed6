/*
 * Immutable status flag plus a non-null message, with value-based equality, hashing and string
 * form.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Response {
    private final String message;
    private final boolean status;

    public Response(boolean status, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    /**
     * Bit 2 of mask replaces the message with an empty string, e.g. mask 2 gives "" and mask 1
     * keeps the given message.
     */
    public Response(boolean status, String message, int mask) {
        this(status, (mask & 2) != 0 ? "" : message);
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Response)) {
            return false;
        }
        Response other = (Response) obj;
        return this.status == other.status && Intrinsics.areEqual((Object) this.message, (Object) other.message);
    }

    @Override
    public int hashCode() {
        // True adds 31 to the message hash and false adds 0, so equal objects hash the same.
        return (this.status ? 1 : 0) * 31 + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Response(status=" + this.status + ", message=" + this.message + ')';
    }

    public final boolean getStatus() {
        return this.status;
    }
}

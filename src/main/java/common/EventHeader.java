/*
 * Pairs an immutable source label with the wall-clock milliseconds at construction; toString joins
 * them, so source "home" made at 1000 gives "home@1000".
 */
package common;

/**
 * Source and creation time stamped on every dispatched event.
 */
public final class EventHeader {
    private final String source;
    private final long createdAt = System.currentTimeMillis();

    public EventHeader(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return source + "@" + createdAt;
    }
}

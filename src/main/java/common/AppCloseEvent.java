package common;

/**
 * Sent when the last started activity stops. The extra value is optional and may be null.
 */
public final class AppCloseEvent {
    public static final String NAME = "AppClose";
    private final EventHeader header;
    private final Object params;

    public AppCloseEvent(EventHeader header, Object params) {
        this.header = header;
        this.params = params;
    }

    public EventHeader getHeader() {
        return header;
    }

    public String getName() {
        return NAME;
    }

    @Override
    public String toString() {
        return NAME + "(" + header + ")";
    }
}

package common;

/**
 * Sent when the app comes to the foreground. The two extra values are optional and may be null.
 */
public final class AppOpenEvent {
    public static final String NAME = "AppOpen";
    private final EventHeader header;
    private final Object source;
    private final Object params;

    public AppOpenEvent(EventHeader header, Object source, Object params) {
        this.header = header;
        this.source = source;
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

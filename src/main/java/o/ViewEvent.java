package o;

/**
 * A one-off event a presenter posts to its screen (open a screen, show a list, close a sheet ...):
 * its type, which the screen switches on, and the data it carries.
 */
public class ViewEvent {
    private final int eventType;
    private final Object data;

    public ViewEvent(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public ViewEvent(int eventType) {
        this(eventType, null);
    }

    public int getEventType() {
        return eventType;
    }

    public int getType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }

    public Object getPayload() {
        return data;
    }

    @Override
    public String toString() {
        return "ViewEvent(eventType=" + eventType + ", data=" + data + ')';
    }
}

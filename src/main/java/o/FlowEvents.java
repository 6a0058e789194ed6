package o;

/**
 * Events of the flow being shown: the id of the current flow (sent with each web view click) and
 * the listener flow actions are reported to.
 */
public final class FlowEvents {
    private static volatile String currentId = "";

    private FlowEvents() {
    }

    /** Id of the flow now on screen; empty when none has been set. */
    public static String currentId() {
        return currentId;
    }

    public static void setCurrentId(String id) {
        currentId = id == null ? "" : id;
    }

    /** Told when a flow view acts (same callback as the SDK's action listener). */
    public interface ActionListener extends Listeners.ActionListener {
    }
}

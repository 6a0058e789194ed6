package o;

/** Listener types of the in-app flows SDK. */
public final class Listeners {
    private Listeners() {
    }

    /** Told each time the SDK's current screen changes. */
    public interface ScreenListener {
        void onScreenChanged(String screenName);
    }

    /**
     * Told when a flow view acts: the flow and message ids, the screen, the target and action,
     * and whether to redirect and end the flow.
     */
    public interface ActionListener {
        void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end);
    }

    /** The app's handler of REDIRECT actions: gets the link to open. */
    public interface RedirectListener {
        void onRedirect(String url);
    }

    /** The app's handler of CALLBACK actions: gets the action's key/value data. */
    public interface CallbackListener {
        void onCallback(java.util.Map<String, String> data);
    }
}

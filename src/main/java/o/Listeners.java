package o;

/** Listener types of the in-app flows SDK. */
public final class Listeners {
    private Listeners() {
    }

    /** Told each time the SDK's current screen changes. */
    public interface ScreenListener {
        void onScreenChanged(String screenName);
    }
}

package app;

/** Listener types of the stories player. */
public final class StoryListeners {
    private StoryListeners() {
    }

    /** Told when the stories dialog is dismissed, whatever closed it. */
    public interface DismissListener {
        void onDismiss();
    }
}

package app;

/**
 * Told when a view is shown, hidden, or dismissed by the user.
 */
public interface VisibilityListener {
    void onShown();

    void onHidden();

    void onDismissed();
}

package o;

/**
 * Callbacks for show and hide transitions.
 */
public interface VisibilityListener {
    void onShow();
    void onHide();
}

package internal;

/**
 * Listener a PopupHost receives together with the popups it shows.
 */
public interface PopupListener {
}

package internal;

/**
 * One popup of the in-app flow SDK that a PopupHost is asked to show.
 */
public class PopupItem {
}

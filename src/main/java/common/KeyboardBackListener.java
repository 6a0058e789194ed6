package common;

/** Told when the user presses back while the keyboard is up in an edit field. */
public interface KeyboardBackListener {
    void onKeyboardBackClick();
}

package o;

import android.app.Activity;

/**
 * Knows which activity is on screen, for services that must show UI.
 */
public interface UiListener {
    Activity getCurrentActivity();
}

package com.garmeza.react;

/**
 * How the bug reporter may be opened by the user.
 */
public enum InstaBugInvocationEvent {
    NONE,
    SHAKE,
    SCREENSHOT,
    FLOATING_BUTTON
}

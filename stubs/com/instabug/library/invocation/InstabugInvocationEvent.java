// Stand-in for Instabug's InstabugInvocationEvent: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE,
    SHAKE,
    SCREENSHOT,
    FLOATING_BUTTON
}

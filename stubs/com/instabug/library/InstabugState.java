// Stand-in for Instabug's InstabugState (SDK code, not served): the SDK's run state.
package com.instabug.library;

public enum InstabugState {
    NOT_BUILT,
    BUILDING,
    ENABLED,
    DISABLED
}

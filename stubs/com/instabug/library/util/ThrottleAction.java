// Stand-in for Instabug's ThrottleAction (SDK code, not served): what a throttler runs with the last value.
package com.instabug.library.util;

public interface ThrottleAction {
    void invoke(Object value);
}

// Stand-in for Instabug's SessionHelper (SDK code, not served): new session ids and session timing.
package com.instabug.library.session;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class SessionHelper {
    public String newSessionId() {
        return UUID.randomUUID().toString();
    }

    public long nowMicros() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }
}

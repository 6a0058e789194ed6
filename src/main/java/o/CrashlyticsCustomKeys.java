/*
 * Passes custom key/value pairs to the injected FirebaseKeys reporter after rejecting a null key
 * or value, so the reporter gets no null argument from this path.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import shared.FirebaseKeys;

public final class CrashlyticsCustomKeys {
    private final FirebaseKeys crashlytics;

    public CrashlyticsCustomKeys(FirebaseKeys crashReporter) {
        Intrinsics.checkNotNullParameter((Object) crashReporter, "crashlytics");
        this.crashlytics = crashReporter;
    }

    public final void setCustomKey(String str, String str2) {
        Intrinsics.checkNotNullParameter((Object) str, "key");
        Intrinsics.checkNotNullParameter((Object) str2, "value");
        this.crashlytics.setCustomKey(str, str2);
    }
}

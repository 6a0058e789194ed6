/*
 * Gives default tracker behaviour: priority returns -1, and reportError and trackEvent only reject
 * null arguments and otherwise do nothing. The class is not final, so a subclass may override any
 * of these.
 */
package o;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class VideoEventTracker {
    public int priority() {
        return -1;
    }

    public void reportError(Map<String, Object> errorProps) {
        Intrinsics.checkNotNullParameter(errorProps, "errorProps");
    }

    public void trackEvent(Object videoPlayer, Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(videoPlayer, "videoPlayer");
        Intrinsics.checkNotNullParameter(properties, "properties");
    }
}

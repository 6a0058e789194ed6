/*
 * Handles a push delivered as a Bundle or as a message string, tagged with a source.
 */
package o;

import android.content.Context;
import android.os.Bundle;

public interface PushBundleHandler {
    boolean processBundle(Context context, Bundle bundle, String source);

    boolean processMessage(Context context, String message, String source);
}

// Stand-in for Instabug's PixelCopyHandlerProvider: one background thread on which PixelCopy results
// are delivered.
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.os.Handler;
import android.os.HandlerThread;

public final class PixelCopyHandlerProvider {
    private static Handler handler;

    private PixelCopyHandlerProvider() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ibg-pixel-copy");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}

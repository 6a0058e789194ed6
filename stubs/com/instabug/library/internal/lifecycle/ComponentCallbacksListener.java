// Stand-in for Instabug's ComponentCallbacksListener (SDK code, not served): memory/configuration
// callbacks where a listener overrides only what it needs; DefaultImpls holds the do-nothing defaults.
package com.instabug.library.internal.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public interface ComponentCallbacksListener extends ComponentCallbacks2 {
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onConfigurationChanged(ComponentCallbacksListener listener, Configuration configuration) {
        }

        public static void onLowMemory(ComponentCallbacksListener listener) {
        }

        public static void onTrimMemory(ComponentCallbacksListener listener, int level) {
        }
    }
}

// Stand-in for Instabug's ActivityLifecycleListener (SDK code, not served): activity callbacks where a
// listener overrides only what it needs; DefaultImpls holds the do-nothing defaults.
package com.instabug.library.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onActivityCreated(ActivityLifecycleListener listener, Activity activity, Bundle bundle) {
        }

        public static void onActivityStarted(ActivityLifecycleListener listener, Activity activity) {
        }

        public static void onActivityResumed(ActivityLifecycleListener listener, Activity activity) {
        }

        public static void onActivityPaused(ActivityLifecycleListener listener, Activity activity) {
        }

        public static void onActivityStopped(ActivityLifecycleListener listener, Activity activity) {
        }

        public static void onActivitySaveInstanceState(ActivityLifecycleListener listener, Activity activity, Bundle bundle) {
        }

        public static void onActivityDestroyed(ActivityLifecycleListener listener, Activity activity) {
        }
    }
}

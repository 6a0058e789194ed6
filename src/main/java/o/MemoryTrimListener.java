/*
 * Component callbacks that ignore configuration changes and memory trim requests.
 */
package o;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class MemoryTrimListener implements TrimMemoryCallbacks, ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
        // Low memory is forwarded as trim level 20, which the empty onTrimMemory then ignores.
        onTrimMemory(20);
    }

    @Override
    public void onTrimMemory(int level) {
    }
}

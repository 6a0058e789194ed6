/*
 * App-link module pinned to one messaging-app package, with a store details link for that package
 * and no web fallback. Opening runs the base module's handling of the map first and then launches
 * the target.
 */
package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class TelegramMarketLauncher extends AppLinkModule {

    public TelegramMarketLauncher(ReactApplicationContext appContext) {
        super(appContext);
    }

    @Override
    public void open(ReadableMap map) throws ActivityNotFoundException {
        super.open(map);
        launch();
    }

    @Override
    protected String getTargetPackage() {
        return "org.telegram.messenger";
    }

    @Override
    protected String getStoreUrl() {
        return "market://details?id=" + "org.telegram.messenger";
    }

    @Override
    protected String getFallbackUrl() {
        return null;
    }

}

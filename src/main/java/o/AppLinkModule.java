package o;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;

/**
 * A native module that opens a link in one target app: open() takes the link ("url") from JS and
 * launch() opens it in the target app when it is installed, else the target's store page, else
 * the fallback URL (when there is one).
 */
public abstract class AppLinkModule extends ReactContextBaseJavaModule {
    private String url;

    public AppLinkModule(ReactApplicationContext appContext) {
        super(appContext);
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    /** The package of the app the link opens in. */
    protected abstract String getTargetPackage();

    /** The target app's store page, opened when the app is not installed. */
    protected abstract String getStoreUrl();

    /** Where to go when neither the app nor the store opens; null for nowhere. */
    protected abstract String getFallbackUrl();

    /** Takes the link to open from the map's "url" (none: the target app's start screen). */
    public void open(ReadableMap map) throws ActivityNotFoundException {
        url = map != null && map.hasKey("url") ? map.getString("url") : null;
    }

    protected void launch() throws ActivityNotFoundException {
        Activity activity = getCurrentActivity();
        Context context = activity != null ? activity : getReactApplicationContext();
        Intent intent = appIntent(context);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl()));
        }
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String fallback = getFallbackUrl();
            if (fallback == null) throw e;
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallback));
            if (activity == null) fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallbackIntent);
        }
    }

    /** The intent opening the link (or the start screen) in the target app; null when it is not installed. */
    private Intent appIntent(Context context) {
        String target = getTargetPackage();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(target);
        if (launchIntent == null) return null;
        if (url == null || url.isEmpty()) return launchIntent;
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(target);
    }
}

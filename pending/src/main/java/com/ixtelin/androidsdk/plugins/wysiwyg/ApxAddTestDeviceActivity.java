/*
 * Opened by a VIEW intent that carries an access_token query parameter, this activity shows a
 * loading view and loads a test-device registration page in a WebView. The page URL carries the
 * application id, device id, token and device brand and model. The activity then waits for the
 * page to navigate to an ixtelin: URL. On "added" or "close" it stores the outcome under
 * TestDeviceAdded, restarts the app's launcher activity with the screenshot overlay enabled, and
 * finishes. Without a token it shows a toast and finishes at once.
 */
package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;

public class ApxAddTestDeviceActivity extends Activity {
    public static final String logTag = "ApxAddTestDeviceActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.apx_add_test_device_layout);
        // Fullscreen and translucent-status flags are cleared so the page lays out below a normal
        // status bar, and the window draws the system bar backgrounds itself.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // A token is found only for ACTION_VIEW intents with data; any other intent yields null
        // and ends the activity below.
        String token = extractAccessToken(getIntent());

        if (token == null) {
            Toast.makeText(this, "Invalid URL", Toast.LENGTH_LONG)
                    .show();
            finish();
            return;
        }
        // The loading view stays visible and the WebView invisible until onPageFinished swaps
        // them.
        final View loadingView = findViewById(R.id.apx_loading_td);
        loadingView.setVisibility(View.VISIBLE);
        final WebView webView = findViewById(R.id.apx_td_web_view);
        webView.setVisibility(View.INVISIBLE);
        // A color value of 0 is fully transparent, so the window shows through while the page
        // loads.
        webView.setBackgroundColor(0);

        // Both views are sized to the visible display frame, the part of the window not covered by
        // system decorations, and share one params object.
        Rect windowRect = new Rect();
        webView.getRootView().getWindowVisibleDisplayFrame(windowRect);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = windowRect.width();
        layoutParams.height = windowRect.height();
        loadingView.setLayoutParams(layoutParams);
        webView.setLayoutParams(layoutParams);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote debugging of WebView content is switched on only for debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }
        });

        // The model value is Build.BRAND and Build.MODEL joined by a single space.
        String tdUrl = String.format("https://testdevice.example/?appId=%s&deviceId=%s&token=%s&model=%s", SDKController.getInstance().getApplicationID(), IxtelinSDK.getDeviceId(this), token,
                Build.BRAND + " " + Build.MODEL);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page load runs this, and repeating it leaves the views in the
                // same state.
                loadingView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Only ixtelin: URLs are handled here; any other scheme returns false so the WebView
                // loads it normally.
                if (uri != null && uri.getScheme() != null && uri.getHost() != null && uri.getScheme().equals("ixtelin")) {
                    String host = uri.getHost();
                    // "added" stores "true" and "close" stores "false" under TestDeviceAdded; any
                    // other ixtelin host is swallowed without leaving the page.
                    if (host.equals("added") || host.equals("close")) {
                        SDKController.getInstance().putString("TestDeviceAdded", host.equals("added") ? "true" : "false");
                        // The launcher is started before finish() so the user returns to the app's
                        // entry screen instead of whatever was below this activity.
                        openLauncherActivity();
                        finish();
                    }
                    // Returning true keeps the WebView from trying to load any ixtelin: URL
                    // itself.
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(tdUrl);
    }

    /**
     * Any exception while building or starting the intent is logged and not rethrown, so the
     * overlay is enabled only after startActivity returns normally.
     */
    private void openLauncherActivity() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setComponent(new ComponentName(this, findLauncherClass(this)));
            // If the launcher activity is already in the task, the activities above it are cleared
            // and the existing instance is reused.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            ScreenshotSender.getInstance().setOverlayEnabled(true);
        } catch (Exception e) {
            Logger.e(logTag, "Failed to open the launcher activity, Error message: " + e.getMessage(), null);
        }

    }

    /**
     * Resolves the class named by the package's launch intent, or returns null when there is no
     * launch intent, it has no component (the NullPointerException is caught), or the class cannot
     * be loaded.
     */
    private Class<?> findLauncherClass(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                String name = intent.getComponent().getClassName();
                return Class.forName(name);
            }
        } catch (ClassNotFoundException | NullPointerException e) {
            Logger.e(logTag, e.getMessage(), null);
        }
        return null;
    }

    private String extractAccessToken(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // For data ending in "?access_token=abc" this returns "abc"; if the parameter is
            // absent it returns null.
            return data.getQueryParameter("access_token");
        }
        return null;
    }
}

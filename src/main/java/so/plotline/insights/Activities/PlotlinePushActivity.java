/*
 * Runs as a transparent pass-through for push notification intents, driven by a `bundle` extra. If
 * the bundle has a `deepLink`, that link is followed, and a click is reported first when
 * `isPlotline` is set. Otherwise, if `requestPermission` is set, it asks for the notification
 * permission and reports the outcome to `PushHelper`. A deep link wins over a permission request,
 * and a missing bundle closes the activity at once. `finish` is overridden so that every exit
 * skips the closing animation.
 */
package so.plotline.insights.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import sdk.PushTracker;
import sdk.PushHelper;
import sdk.R;

public class PlotlinePushActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before `super.onCreate`, because the window takes its transparent
        // style while it is being created.
        setTheme(R.style.plotline_activity_transparent);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("bundle");

        if(bundle == null) {
            finish();
            return;
        }

        String deepLink = bundle.getString("deepLink");
        boolean requestPermission = bundle.getBoolean("requestPermission");

        if (deepLink != null) {
            handleDeepLink(deepLink, bundle);
        } else if (requestPermission) {
            requestNotificationPermission();
        }
    }

    public final void handleDeepLink(String deepLink, Bundle bundle) {
        // Clicks are reported to `PushHelper`'s tracker and `PushTracker` only for bundles flagged
        // `isPlotline`. Any other bundle just has its link opened.
        if (bundle.getBoolean("isPlotline")) {
            String notificationId = bundle.getString("notificationId");
            String campaignId = bundle.getString("campaignId");

            PushHelper.getTracker().handleClick(bundle);
            PushTracker.trackPush(this, notificationId, campaignId, "click");
        }

        // An empty `deepLink` string still counts as a click target, but it opens the app's launch
        // activity instead of an `ACTION_VIEW` intent.
        if (!deepLink.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            // `FLAG_ACTIVITY_NEW_TASK` lets the link's target open in its own task, separate from
            // this short-lived activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            PackageManager pm = getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(getApplicationContext().getPackageName());
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 right after `super.finish()` removes the exit animation, so the transparent
        // activity vanishes without a visible transition.
        overridePendingTransition(0, 0);
    }

    public final void requestNotificationPermission() {
        // Before Android 13 (`TIRAMISU`), `POST_NOTIFICATIONS` is not a runtime permission, so it
        // is recorded as granted without asking.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            PushHelper.setPermissionGranted(this);
            finish();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            // Request the missing permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            // The activity stays open while the system dialog is shown. Closing it is left to
            // `onRequestPermissionsResult`.
            PushHelper.setPermissionRequested((Context) this);
        }
        else {
            PushHelper.setPermissionGranted(this);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 matches the one passed to `requestPermissions`. For any other code the
        // result is not recorded, but the activity still finishes.
        if (requestCode == 1) {
            // An empty `grantResults` array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            PushHelper.setPermissionResult(this, granted);
            PushHelper.getTracker().onPermissionResult();
        }

        finish();
    }
}

package app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import so.plotline.insights.Activities.PlotlinePushActivity;

/** Push permission actions of a story CTA: ask for POST_NOTIFICATIONS, or open the app's settings. */
public final class NotificationPermissionHelper {
    private NotificationPermissionHelper() {
    }

    /** Hands on to the SDK's push activity, which asks and records the answer. */
    public static void requestPermission(Activity activity) {
        if (activity == null) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("requestPermission", true);
        activity.startActivity(new Intent(activity, PlotlinePushActivity.class).putExtra("bundle", bundle));
    }

    public static void openSettings(Activity activity) {
        if (activity == null) return;
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}

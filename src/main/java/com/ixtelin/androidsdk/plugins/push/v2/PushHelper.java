package com.ixtelin.androidsdk.plugins.push.v2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;

import java.util.Map;

/**
 * Push support of the engagement SDK: shows a received push as a notification whose tap goes to
 * PushNotificationReceiver, marks the push token for re-registration, and finds the activity that
 * opens push links in a React Native app.
 */
public class PushHelper {
    private static final String TAG = "PushHelper";
    static final String CHANNEL_ID = "Ixtelin";
    static final String TOKEN_REFRESH_KEY = "push_token_refresh_pending";

    /** Builds and posts the notification for a push's data (title, message, uri/activity, ids). */
    public void handleMessage(RemoteMessage remoteMessage, Context context) {
        Map<String, String> data = remoteMessage.getData();
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        int notificationId = parseInt(data.get("apx_notification_id"), (int) System.currentTimeMillis());
        extras.putInt("apx_notification_id", notificationId);

        Intent tap = new Intent(context, PushNotificationReceiver.class);
        if (data.get("uri") != null) {
            tap.setData(Uri.parse(data.get("uri")));
        }
        tap.putExtras(extras);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, tap, flags);

        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            Logger.e(TAG, "Notification manager unavailable, push not shown", null);
            return;
        }
        manager.notify(notificationId, builder.build());
    }

    /** The push token changed: remember to register the new one with the server on the next sync. */
    public static void refreshToken() {
        SDKController.getInstance().putString(TOKEN_REFRESH_KEY, "true");
    }

    /** The app's launcher activity, which handles push links in a React Native app. */
    public static Class<?> getRedirectActivity(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            try {
                return Class.forName(launch.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, "Launcher activity class not found: " + e.getMessage(), null);
            }
        }
        return null;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

/*
 * Shows a notification from notification data. It posts the notification right away, or hands the
 * data to a foreground service as a parcelable "data" extra when its timestamp is more than ten
 * seconds ahead. Data with blank content is dropped and nothing is shown. The post helper builds
 * the notification and posts it under the data's own id, so a later post with the same id replaces
 * it. cancelAll clears every notification the app has posted.
 */
package o;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.app.dream11.notifications.D11ForegroundNotificationService;
import com.app.dream11.notifications.D11NotificationData;

public final class NotificationDispatcher {
    /**
     * Single shared instance; the private constructor stops others from being made.
     */
    public static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

    private NotificationDispatcher() {
    }

    public final void show(Context context, D11NotificationData notificationData) {
        ArgChecks.checkParam(context, "context");
        ArgChecks.checkParam(notificationData, "notificationData");
        if (hasContent(notificationData)) {
            if (isDelayed(notificationData)) {
                try {
                    Intent intent = new Intent(context, D11ForegroundNotificationService.class);
                    intent.putExtra("data", (Parcelable) notificationData);
                    ContextCompat.startForegroundService(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNotification(context, notificationData);
                }
            } else {
                postNotification(context, notificationData);
            }
        }
    }

    private static boolean hasContent(D11NotificationData $this$hasContent) {
        return !TextChecks.isBlank($this$hasContent.getContent());
    }

    private static boolean isDelayed(D11NotificationData $this$isDelayed) {
        // A blank timestamp means no delay, and short-circuiting means only non-blank timestamps
        // are parsed.
        if ((!TextChecks.isBlank($this$isDelayed.getTimestamp())) && isMoreThanTenSecondsAhead($this$isDelayed.getTimestamp())) {
            return true;
        }
        return false;
    }

    // True when the given time lies more than ten seconds after the current time
    private static boolean isMoreThanTenSecondsAhead(String $this$isMoreThanTenSecondsAhead) {
        // Example: a timestamp 15 seconds ahead gives 15000, which is over 10000, so it counts as
        // delayed; exactly 10 seconds ahead gives 10000, which is not.
        return (DateTimeHelper.parse($this$isMoreThanTenSecondsAhead, "dd/MM/yyyy HH:mm:ss").getTime() - DateTimeHelper.now()) > 10000;
    }

    private static void postNotification(Context context, D11NotificationData notificationData) {
        NotificationBuilder notifBuilder = new NotificationBuilder(context);
        notifBuilder.setData(notificationData);
        notifBuilder.build();
        Notification notification = notifBuilder.getNotification();
        // If building produced no notification, nothing is posted.
        if (notification != null) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            ArgChecks.checkValue(notificationManagerCompat, "from(context)");
            notificationManagerCompat.notify(notificationData.getNotificationId(), notification);
        }
    }

    public static void cancelAll(Context context) {
        ArgChecks.checkParam(context, "context");
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        ArgChecks.checkValue(notificationManagerCompat, "from(context)");
        notificationManagerCompat.cancelAll();
    }
}

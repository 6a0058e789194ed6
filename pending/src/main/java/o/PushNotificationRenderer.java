package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Class to handle rendering of push notifications
 **/
public class PushNotificationRenderer implements NotificationRenderer {

    private final BundleExtractor<RemoteMessage> bundleExtractor;

    /**
     * Uses the default extractor; the package-private constructor lets another extractor be
     * supplied.
     */
    public PushNotificationRenderer() {
        this(new DefaultBundleExtractor());
    }

    PushNotificationRenderer(BundleExtractor<RemoteMessage> bundleExtractor) {
        this.bundleExtractor = bundleExtractor;
    }

    /**
     * Handle Clevertap push notification and create and display the notification.
     *
     * @param context The context associated with the application
     * @param message The RemoteMessage that was received from remote
     * @return true if notification was handled else false
     */
    @Override
    public boolean render(final Context context, final RemoteMessage message) {
        // A null bundle means nothing is rendered, and render then returns false.
        Bundle extractedBundle = bundleExtractor.extract(message);
        boolean rendered = false;
        if (extractedBundle != null) {
            // The bundle passed on is built from the extracted data together with the original
            // message.
            final Bundle clevertapBundle = new NotificationBundle(extractedBundle)
                    .withMessage(message).toBundle();
            // The result of CleverTap's createNotification becomes the return value.
            rendered = CleverTapHelper.getInstance().createNotification(
                    context,
                    clevertapBundle,
                    PushConstants.PushType.FCM.toString()
            );
        }
        return rendered;
    }


    /**
     * @param context          The context associated with the application
     * @param refreshedToken The new token sent from FCM
     * @return true if token was handled correctly else false
     */
    @Override
    public boolean onNewToken(Context context, String refreshedToken) {
        // Any Throwable, including Errors, is caught here, logged as a failure, and reported as
        // false instead of being thrown.
        try {
            CleverTapHelper.getInstance().pushToken(
                    context,
                    refreshedToken,
                    PushConstants.PushType.FCM.getType()
            );
            // The tag local is never read; only the logger calls have an effect.
            String tag = PushConstants.$values;
            PushLogger.logSuccess();
        } catch (Throwable t) {
            String tag = PushConstants.$values;
            PushLogger.logFailure();
            return false;
        }
        return true;
    }
}

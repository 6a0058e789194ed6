/*
 * Hook that receives a notification builder with the Context, push Bundle and CleverTap config,
 * and returns the builder to use.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface NotificationBuilderModifier {
    NotificationCompat.Builder modify(Context context, Bundle bundle, NotificationCompat.Builder builder, CleverTapInstanceConfig cleverTapInstanceConfig);
}

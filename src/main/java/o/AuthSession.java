/*
 * Bundles a context, a client id and a CustomTabsIntent with a random UUID made for each instance,
 * so two sessions built from the same arguments still get different ids. Both create methods end
 * in the constructor; the PendingIntent arguments are accepted but not kept.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSession {
  public final UUID id;
  public final Context context;
  public final String clientId;
  public final CustomTabsIntent customTabsIntent;

  public AuthSession(
      Context context,
      String clientId,
      CustomTabsIntent customTabsIntent
      ) {
    // Throws if context is null; customTabsIntent is not checked and may be null.
    Intrinsics.checkNotNull(context);
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    this.id = UUID.randomUUID();
    this.context = context;
    this.clientId = clientId;
    this.customTabsIntent = customTabsIntent;
  }

  public static AuthSession create(
    Context context, String clientId, PendingIntent completePendingIntent, PendingIntent cancelPendingIntent, CustomTabsIntent customTabsIntent) {
    // Both pending intents are dropped here.
    return new AuthSession(context, clientId, customTabsIntent);
  }

  public static AuthSession create(Context context, String clientId, CustomTabsIntent customTabsIntent) {
    return create(context, clientId, null, null, customTabsIntent);
  }

  public String getClientId() {
    return clientId;
  }

  public CustomTabsIntent getCustomTabsIntent() {
    return customTabsIntent;
  }

  public Context getContext() {
    return context;
  }

  public String getId() {
    // Returns the UUID as text, the same value on every call for this session.
    return id.toString();
  }

}

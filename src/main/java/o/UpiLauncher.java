package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alralin.commons.upi.UpiApp;
import com.alralin.upi.UpiActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A compact helper that wraps UPI intent creation and launching.
 */
public final class UpiLauncher {
  public static final UpiLauncher INSTANCE = new UpiLauncher();

  /**
   * Shared across all contexts and never cleared, so apps installed or removed after the first
   * query are not reflected.
   */
  private static List<? extends ResolveInfo> cachedApps;

  private UpiLauncher() {
  }

  /**
   * Returns the activities that can handle a UPI payment intent; the result is cached after the first query.
   */
  public static List<ResolveInfo> queryUpiApps(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Not synchronised; concurrent first calls may each query the package manager, and the last
    // write wins.
    List upiApps = cachedApps;
    if (upiApps == null) {
      Intent testIntent = new Intent("android.intent.action.VIEW");
      // The URI only needs the upi scheme and pay action to match handlers; its placeholder values
      // are never used for a payment.
      testIntent.setData(Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx"));
      // Flags of zero apply no extra filtering, so every activity resolving the intent is
      // returned, possibly an empty list.
      upiApps = context.getPackageManager().queryIntentActivities(testIntent, 0);
      // An empty result is cached too, so later calls will not re-query.
      cachedApps = upiApps;
      Intrinsics.checkNotNullExpressionValue(upiApps, "run {\n            val up\u2026t\n            }\n        }");
    }
    return upiApps;
  }

  /**
   * Launches UpiActivity for a payment request.
   *
   * @param activity current activity
   * @param base64Request request used to launch the UPI app
   * @param checksum checksum of the request
   * @param upiApp selected UPI app
   * @param requestCode for onActivityResult callback from UpiActivity
   */
  public static void launch(Activity activity, String base64Request, String checksum, UpiApp upiApp, int requestCode) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(upiApp, "upiApp");
    UpiActivity.Companion companion = UpiActivity.Companion;
    // The result arrives in the activity's onActivityResult under requestCode, which must be
    // unique among that activity's requests.
    activity.startActivityForResult(UpiActivity.Companion.createUpiAppIntent(activity, base64Request, checksum, upiApp), requestCode);
  }

  /**
   * Launches UpiActivity with an error.
   *
   * @param activity current activity
   * @param errorCode error code that belongs with the error message
   * @param errorMessage error message that belongs with the error code
   * @param requestCode for onActivityResult callback from UpiActivity
   */
  public static void launchError(Activity activity, String errorCode, String errorMessage, int requestCode) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    UpiActivity.Companion companion = UpiActivity.Companion;
    // Uses the error overload of createIntent, so the payment app is not launched for this
    // request.
    activity.startActivityForResult(UpiActivity.Companion.createErrorIntent(activity, errorCode, errorMessage), requestCode);
  }
}

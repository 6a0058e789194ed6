/*
 * Handles a tap on a notification. It logs an "apx_notification_opened" event, builds an intent to
 * the target, starts it if some activity resolves it, and cancels the notification. Two payload
 * shapes are accepted: one with a "uri" extra and intent data, opened as a view intent; and one
 * naming an activity class plus a "notification_id" key, started with all extras copied.
 */
package com.ixtelin.androidsdk.plugins.push.v2;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;

public class PushNotificationReceiver extends BroadcastReceiver {

  private static final String logTag = PushNotificationReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle data = intent.getExtras();
    Intent actIntent = null;
    // Both the intent's data and a "uri" extra are required; otherwise the activity-class branch
    // is tried.
    if (data != null && intent.getData() != null && data.getString("uri") != null) {
      String redirectTo = data.getString("uri");
      Attributes attributes = new Attributes();
      attributes.putAttribute("notification_id", data.getString("notification_id"));
      attributes.putAttribute("apx_notification_name", data.getString("apx_notification_name"));
      attributes.putAttribute("redirect_to", redirectTo);
      IxtelinSDK.logAppEvent("apx_notification_opened", attributes);

      // If it is a RN app, then open the app activity and set the uri in intent
      if (SDKController.getInstance().isRNApp()) {
        // React Native apps get an explicit intent to PushHelper's redirect activity, so the app
        // itself receives the URI.
        actIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectTo), context, PushHelper.getRedirectActivity(context));
        actIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      } else
        actIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectTo));

    } else if (data != null && data.size() > 0 && data.getString("activity") != null && data.containsKey("notification_id")) {
      String notificationId = data.getString("notification_id");
      String button = data.getString("apx_action_name");

      // The key may exist with a null value; then no event is logged, but the activity is still
      // opened.
      if (notificationId != null) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("notification_id", notificationId);
        attributes.putAttribute("apx_notification_name", data.getString("apx_notification_name"));
        if (button != null && !button.isEmpty())
          attributes.putAttribute("button", button);
        IxtelinSDK.logAppEvent("apx_notification_opened", attributes);
      }

      try {
        // An unknown class name leaves actIntent null, so the else branch at the end logs the
        // failure.
        actIntent = new Intent(context, Class.forName(data.getString("activity")));
        actIntent.putExtras(data);
      } catch (ClassNotFoundException e) {
        Logger.e(logTag, "Class not found to redirect : "
            + e.getMessage(), null);
      }
    }

    if (actIntent != null) {
      // data is non-null here, because actIntent is only set inside branches that checked it.
      actIntent.putExtra("notification_id", data.getString("notification_id"));
      actIntent.putExtra("apx_notification_id", data.getInt("apx_notification_id", 0));
      actIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

      // If nothing resolves the intent, no activity starts, but the notification is still
      // cancelled below.
      if (actIntent.resolveActivity(context.getPackageManager()) != null)
        context.startActivity(actIntent);

      NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (manager != null) {
        // A missing "apx_notification_id" gives 0, so the notification with ID 0 is cancelled.
        int notificationId = data.getInt("apx_notification_id", 0);
        manager.cancel(notificationId);
      } else {
        Logger.e(logTag, "Couldn't cancel notification as notification manager was null");
      }
    } else {
      Logger.e(logTag, "Activity Intent is null cannot redirect", null);
    }
  }
}

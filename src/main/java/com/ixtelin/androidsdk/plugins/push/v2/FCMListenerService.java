/*
 * Receives Firebase Cloud Messaging callbacks: data messages from the plugin's sender go to
 * PushHelper, and a new token triggers a token refresh.
 */
package com.ixtelin.androidsdk.plugins.push.v2;

import com.ixtelin.androidsdk.core.utils.Logger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMListenerService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    if (remoteMessage.getFrom() != null) {
      Logger.d("onMessageReceived", "Received Message with sender id:" + remoteMessage.getFrom());
      // Messages from any other sender, or with an empty data map, are dropped.
      if (remoteMessage.getFrom().equals(PushPlugin.SENDER_ID)) {
        if (remoteMessage.getData().size() > 0) {
          new PushHelper().handleMessage(remoteMessage, getApplicationContext());
        }
      }
    }

  }

  @Override
  public void onNewToken(String s) {
    PushHelper.refreshToken();
  }
}

/*
 * Plugin that sets up push messaging. initialize creates a notification channel and then calls
 * start, which initializes Firebase and asks PushHelper to refresh the token. The JSON overload
 * ignores its configuration.
 */
package com.ixtelin.androidsdk.plugins.push.v2;

import android.content.Context;
import android.util.Pair;

import com.ixtelin.androidsdk.core.datahandler.databases.IxtelinBaseSQLiteWrapper;
import com.ixtelin.androidsdk.core.pluginmanager.IxtelinPlugin;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import org.json.JSONObject;

public class PushPlugin extends IxtelinPlugin {

  private final static String logTag = PushPlugin.class.getSimpleName();
  /**
   * FCMListenerService handles only messages whose sender equals this value.
   */
  public static final String SENDER_ID = "YOUR_FCM_SENDER_ID";

  @Override
  public ArrayList<Pair<String, ? extends IxtelinBaseSQLiteWrapper>> getPluginDatabasesFrom(Context context, String appKey) {
    // The plugin contributes no databases.
    return null;
  }

  @Override
  public boolean initialize(Context context) {
    IxtelinPushAPI.createNotificationChannel(context, "Ixtelin", "Ixtelin", "Ixtelin");
    Logger.debug(logTag, "Updated PushPlugin version 127 initialized");
    start(context);
    return true;
  }

  @Override
  public boolean initialize(Context context, JSONObject jsonObject) {
    return initialize(context);
  }

  @Override
  public boolean start(Context context) {
    try {
      // Any exception from Firebase setup is swallowed, so the token refresh below still runs.
      FirebaseApp.initializeApp(context);
    } catch (Exception e) {
    }
    PushHelper.refreshToken();
    return true;
  }

  @Override
  public boolean stop() {
    // Stopping releases nothing and always reports success.
    return true;
  }


}

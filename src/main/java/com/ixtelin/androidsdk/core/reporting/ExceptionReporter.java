/*
 * Queues SDK exception reports and posts them in one batch to the logs path, either when flush is
 * called or when a BACKGROUND system event arrives. configure must run first: until then
 * sendSdkLogs is false, so logException drops entries. Once logging is enabled, registering for
 * system_events makes onEvent trigger the flush. Each flush drains the queue, so the posted
 * entries are not kept for a retry.
 */
package com.ixtelin.androidsdk.core.reporting;

import android.util.Log;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionReporter implements EventListener {

  /**
   * A blocking queue lets logException add entries from any thread while flush polls them.
   */
  private LinkedBlockingQueue<ExceptionEntry> pendingExceptions = new LinkedBlockingQueue<>();
  private boolean initialized;
  private boolean sendSdkLogs;

  public void configure(JSONObject config) {
    // Runs only once, so later configs are ignored even if their flag differs.
    if (!initialized) {
      // When the key is missing, logging is on.
      sendSdkLogs = config.optBoolean("send_sdk_logs", true);
      if (sendSdkLogs) {
        SDKController.getInstance().registerToEvent("system_events", this);
      }
      initialized = true;
    }
  }

  @Override
  public void onEvent(BaseIxtelinEvent baseIxtelinEvent) {
    if (baseIxtelinEvent.getEventType().equals("system_events")) {
      if (baseIxtelinEvent.getEventName().equals("BACKGROUND")) {
        if (sendSdkLogs) {
          flush();
        }
      }
    }
  }

  public void flush() {
    if (!pendingExceptions.isEmpty()) {
      SDKController sdkController = SDKController.getInstance();
      JSONArray exceptions = new JSONArray();
      ExceptionEntry exception;
      // Polls until the queue is empty, so entries added during the drain may join this batch.
      while((exception = pendingExceptions.poll()) != null) {
        exceptions.put(exception.toJSON());
      }
      JSONObject data = new JSONObject();
      try {
        // The cast to int drops any fractional part of the current time, so 12.7 becomes 12.
        data.put("tick", (int) sdkController.getCurrentTime());
        data.put("session_id", sdkController.getSessionId());
        data.put("exceptions", exceptions);
      } catch (JSONException e) {
        SDKController.getInstance().logException("ael_s_ex", e);
      }
      sdkController.postDataToServer(data.toString(),
              sdkController.getServicePathFor("logs_path"), null);
    }
  }

  public void logException(String errMsg, Throwable throwable) {
    if (sendSdkLogs) {
      // The stack trace is turned into text now, at log time.
      pendingExceptions.add(new ExceptionEntry(errMsg, Log.getStackTraceString(throwable)));
    }
  }

  class ExceptionEntry {
    private String name;
    private String stacktrace;

    ExceptionEntry(String name, String stacktrace) {
      this.name = name;
      this.stacktrace = stacktrace;
    }

    JSONObject toJSON() {
      JSONObject data = new JSONObject();
      try {
        data.put("name", name);
        data.put("stacktrace", stacktrace);
      } catch (JSONException ignored) {
      }
      return data;
    }
  }

}

/*
 * Builds a JSON configuration object whose values are constants, except sdk_start_time, which
 * stays 0 until setSdkStartTime is called.
 */
package com.ixtelin.androidsdk.core.models;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {
  private long sdkStartTime;

  public void setSdkStartTime(long sdkStartTime) {
    this.sdkStartTime = sdkStartTime;
  }

  public JSONObject toJSON() {
    JSONObject data = new JSONObject();
    try {
      data.put("config_id", "android");
      data.put("sdk_version", 293.0);
      data.put("sdk_start_time", sdkStartTime);
      data.put("tick_interval", 0.1);
      data.put("chunk_retry_window", 1800);
    } catch (JSONException ignored) {
    }
    return data;
  }
}

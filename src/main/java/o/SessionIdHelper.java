/*
 * Static helpers for building session identifiers and choosing a source label. generateId joins a
 * component name, the current time in milliseconds and the device id with underscores.
 * resolveSource takes the "source" value from a flow state's extras first, then from a bundle, and
 * otherwise returns the given default.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;

import java.io.Serializable;
import java.util.Map;

public final class SessionIdHelper {

  public static final SessionIdHelper INSTANCE = new SessionIdHelper();

  private SessionIdHelper() {
  }

  /**
   * For example, component "cart" at time 1234 with device "d1" gives "cart_1234_d1". With no
   * device id available, it gives "cart_1234_".
   */
  public static final String generateId(String componentName) {
    String deviceId = "";
    try {
      deviceId = DreamApplication.getInstance().getDeviceInfo().getDeviceId();
      if (deviceId == null) {
        deviceId = "";
      }
    } catch (Exception ignored) {
      // the device id is optional; fall back to an empty value
    }
    long currentTime = System.currentTimeMillis();
    StringBuilder sb = new StringBuilder();
    sb.append(componentName);
    sb.append("_");
    sb.append(currentTime);
    sb.append("_");
    sb.append(deviceId);
    return sb.toString();
  }

  /**
   * A non-empty source in the flow state's extras wins over the bundle. For example, extras source
   * "home" with bundle source "menu" returns "home". With neither key present, the default is
   * returned.
   */
  public static String resolveSource(FlowState flowState, Bundle bundle, String defaultString) {
    Bundle extras;
    boolean containsSource = flowState != null && (extras = flowState.getExtras()) != null && extras.containsKey("source");
    if (containsSource && !TextUtils.isEmpty(String.valueOf(flowState.getExtras().get("source")))) {
      defaultString = String.valueOf(flowState.getExtras().get("source"));
    } else if (bundle != null && bundle.containsKey("source")) {
      defaultString = bundle.getString("source");
      // getString yields null for a null or non-String value, so a present bundle key returns ""
      // rather than the default in that case.
      if (defaultString == null) {
        defaultString = "";
      }
    }
    return defaultString;
  }
}

/*
 * Parses a vibration description from JSON into timing and amplitude arrays, a repeat flag and
 * whether any vibration was given.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibrationPattern {
  public long[] pattern = { 0, 0, 0 };
  public int[] amplitudes = { 0, 0, 0 };
  public boolean repeat = false;
  public boolean hasVibration = false;

  public VibrationPattern() {
  }

  public VibrationPattern(JSONObject obj) {
    try {
      if(obj.has("pattern")) {
        JSONArray prop = obj.getJSONArray("pattern");
        pattern = new long[prop.length()];
        for(int i = 0; i < prop.length(); i++) {
          pattern[i] = prop.getLong(i);
        }
      }

      if(obj.has("amplitude")) {
        JSONArray amps = obj.getJSONArray("amplitude");
        amplitudes = new int[amps.length()];
        for (int i = 0; i < amps.length(); i++) {
          // Each amplitude is multiplied by 255 and truncated, e.g. 0.5 becomes 127.
          amplitudes[i] = ((int) (amps.getDouble(i) * 255d));
        }
      }

      if(obj.has("repeat")) {
        repeat = obj.getBoolean("repeat");
      }

      // A JSON error before this line leaves it false, though arrays already parsed are kept.
      hasVibration = obj.has("pattern") || obj.has("amplitude");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

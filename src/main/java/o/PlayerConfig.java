/*
 * Turns a JSON object into player settings by overwriting field defaults. Seven keys are read
 * unconditionally. The remaining keys are read only when present. Any JSONException stops parsing
 * at the failing key. pipState, repeatCount and controlsEnabled are never read from JSON, so they
 * keep their initial values unless set directly.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerConfig {
  public Boolean autoplay = true;
  public Boolean repeat = true;
  public String playButtonUrl = "";
  public String pauseButtonUrl = "";
  public String muteUrl = "";
  public String unmuteUrl = "";
  public Boolean defaultMute = false;
  public Boolean isBackground = false;
  public String minimizeUrl = "";
  public String expandUrl = "";
  public String closeButtonUrl = "";
  public int pipWidth = 200;
  public int minPipIconSize = 36;
  public int maxPipIconSize = 40;
  public int pipIconMargin = 10;
  public Boolean controlsEnabled = true;
  public int pipState = 0;
  public int repeatCount = 0;
  public String loadingUrl = "";

  public PlayerConfig(JSONObject object) {
    try {
      // The required keys are read in order, and getBoolean or getString throws when a key is
      // absent. For example, if "repeat" is missing, autoplay is already set but repeat and
      // everything after it keep their defaults.
      autoplay = object.getBoolean("autoplay");
      repeat = object.getBoolean("repeat");
      playButtonUrl = object.getString("playButtonUrl");
      pauseButtonUrl = object.getString("pauseButtonUrl");
      muteUrl = object.getString("muteUrl");
      unmuteUrl = object.getString("unmuteUrl");
      defaultMute = object.getBoolean("defaultMute");
      // The has checks let optional keys be omitted without aborting. A present key of the wrong
      // type still throws and ends parsing.
      if (object.has("isBackground")) isBackground = object.getBoolean("isBackground");
      if (object.has("minimizeUrl")) minimizeUrl = object.getString("minimizeUrl");
      if (object.has("expandUrl")) expandUrl = object.getString("expandUrl");
      if (object.has("closeButtonUrl")) closeButtonUrl = object.getString("closeButtonUrl");
      if (object.has("pipWidth")) pipWidth = object.getInt("pipWidth");
      if (object.has("minPipIconSize")) minPipIconSize = object.getInt("minPipIconSize");
      if (object.has("maxPipIconSize")) maxPipIconSize = object.getInt("maxPipIconSize");
      if (object.has("pipIconMargin")) pipIconMargin = object.getInt("pipIconMargin");
      if (object.has("loadingUrl")) loadingUrl = object.getString("loadingUrl");
    } catch (JSONException e) {
      // Values read before the failure are kept, the rest stay at their defaults
    }
  }

  /**
   * Leaves every field at its declared default.
   */
  public PlayerConfig() {
  }
}

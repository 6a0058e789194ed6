/*
 * Holds close-button settings, either defaults or values read from a JSON object by fixed key
 * names.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseButtonConfig {
   public boolean isFixed = false;
   public boolean showCloseButton = false;
   public String closeButtonUrl = "";
   public int closeButtonHeight = 0;
   public int closeButtonWidth = 0;

   public CloseButtonConfig() {
   }

   public CloseButtonConfig(JSONObject configJson) {
      // Keys are read in field order, so any field before a failing key keeps its parsed value.
      try {
         this.isFixed = configJson.getBoolean("isFixed");
         this.showCloseButton = configJson.getBoolean("showCloseButton");
         this.closeButtonUrl = configJson.getString("closeButtonUrl");
         this.closeButtonHeight = configJson.getInt("closeButtonHeight");
         this.closeButtonWidth = configJson.getInt("closeButtonWidth");
      } catch (JSONException e) {
         // a missing or malformed key leaves the remaining fields at their defaults
      }

   }
}

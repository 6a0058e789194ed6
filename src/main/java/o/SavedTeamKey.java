/*
 * Builds saved-team keys by putting the current epoch milliseconds before a fixed suffix; for
 * example, time 1000 gives "1000_create_team_saved". Calls made in the same millisecond get
 * identical keys.
 */
package o;

import java.util.Date;

public final class SavedTeamKey {
   public static final SavedTeamKey.Helper HELPER = new SavedTeamKey.Helper((byte) 0);

   public static final class Helper {
      public static String createTeamSavedKey() {
         long currentTime = (new Date()).getTime();
         return (new StringBuilder()).append(currentTime).append("_create_team_saved").toString();
      }

      private Helper() {
      }

      public Helper(byte marker) {
         this();
      }
   }
}

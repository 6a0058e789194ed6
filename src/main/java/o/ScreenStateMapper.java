/*
 * Builds the navigation parameter map for leaving the league screen. The source and previous
 * screen names are both fixed to leagueActivity, and callbackKey is copied from the given
 * FlowState.
 */
package o;

import com.app.dream11.model.FlowState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateMapper {
  public static final Companion Companion = new Companion((byte) 0);

  public static final class Companion {
    private Companion() {
    }

    public static Map<String, Serializable> toParams(FlowState flowState) {
      Intrinsics.checkNotNullParameter(flowState, "flowState");
      HashMap hashMap = new HashMap();
      hashMap.put("sourceScreen", "leagueActivity");
      hashMap.put("previousScreenName", "leagueActivity");
      hashMap.put("callbackKey", flowState.getString("callbackKey"));
      return hashMap;
    }

    /**
     * Used by the static field above to create the Companion instance.
     */
    public Companion(byte b) {
      this();
    }
  }
}

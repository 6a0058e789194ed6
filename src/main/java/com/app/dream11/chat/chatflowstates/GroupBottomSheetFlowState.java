/*
 * Carries the round, contest, opening screen and match status for the group chat bottom sheet as
 * extras on a FlowState tagged GROUP_CHAT_BOTTOMSHEET. The constructors write the extras, the
 * getters read them back with fallbacks, and Companion.from rebuilds an instance from any
 * FlowState holding the same keys. Match status travels as its raw string and is turned back into
 * a MatchStatus on read.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GroupBottomSheetFlowState extends FlowState {
  public static final Companion Companion = new Companion(null);
  private static final String contestIdKey = "contestId";
  private static final String roundIdKey = "roundId";
  private static final String screenKey = "screen";
  private static final String status = "matchStatus";

  public GroupBottomSheetFlowState(int roundId, String mContestId, String screenOpenedFrom, MatchStatus matchStatus) {
    // Mask 2 leaves the second superclass argument at its default, so only the flow type is
    // supplied.
    super(FlowStates.GROUP_CHAT_BOTTOMSHEET, null, 2, null);
    Intrinsics.checkNotNull(mContestId, "mContestId");
    Intrinsics.checkNotNull(screenOpenedFrom, "screenOpenedFrom");
    Intrinsics.checkNotNull(matchStatus, "matchStatus");
    putExtra("roundId", (Serializable) Integer.valueOf(roundId));
    putExtra("contestId", (Serializable) mContestId);
    putExtra("screen", (Serializable) screenOpenedFrom);
    // Storing the raw value keeps the extra a plain String, which getMatchStatus converts back.
    putExtra("matchStatus", (Serializable) matchStatus.getRawValue());
  }

  // Bit set in mask means the argument at that position takes its default value.
  public GroupBottomSheetFlowState(int roundId, String mContestId, String screenOpenedFrom, MatchStatus matchStatus, int mask, DefaultConstructorMarker marker) {
    // For example, mask 6 keeps roundId but uses "-1" for mContestId and "" for screenOpenedFrom,
    // while matchStatus has no default and is passed through unchanged.
    this((mask & 1) != 0 ? -1 : roundId, (mask & 2) != 0 ? "-1" : mContestId, (mask & 4) != 0 ? "" : screenOpenedFrom, matchStatus);
  }

  public final int getRoundId() {
    Serializable extra = getExtra("roundId");
    if (extra == null) {
      // A missing round id reads as -1, the same default the secondary constructor and from use.
      extra = (Serializable) Integer.valueOf(-1);
    }
    return ((Integer) extra).intValue();
  }

  public final String getContestId() {
    Serializable extra = getExtra("contestId");
    if (extra == null) {
      extra = (Serializable) "-1";
    }
    return (String) extra;
  }

  public final String getScreen() {
    Serializable extra = getExtra("screen");
    if (extra == null) {
      extra = (Serializable) "";
    }
    return (String) extra;
  }

  public final MatchStatus getMatchStatus() {
    MatchStatus.Companion companion = MatchStatus.Companion;
    Serializable extra = getExtra("matchStatus");
    if (extra == null) {
      // With no stored status, an empty string is handed to safeValueOf.
      extra = (Serializable) "";
    }
    return companion.safeValueOf((String) extra);
  }

  public static final class Companion {
    private Companion() {
    }

    public final FlowState from(FlowState state) {
      Intrinsics.checkNotNull(state, "state");
      String string = state.getString("contestId", "-1");
      // A blank contest id such as "  " is replaced by "-1", so the rebuilt state never holds a
      // blank contestId. Round, screen and status are copied with the same defaults as the
      // getters.
      if (!StringsKt.isBlank(string)) {
        return new GroupBottomSheetFlowState(state.getInt("roundId", -1), string, state.getString("screen", ""), MatchStatus.Companion.safeValueOf(state.getString("matchStatus", "")));
      }
      return new GroupBottomSheetFlowState(state.getInt("roundId", -1), "-1", state.getString("screen", ""), MatchStatus.Companion.safeValueOf(state.getString("matchStatus", "")));
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}

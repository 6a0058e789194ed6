/*
 * Flow state for the FOLLOW_FOLLOWING screen that keeps its arguments as extras on the FlowState
 * base: user id, guid, source, a FOLLOW_FOLLOWER position and a friends-tab flag. The full
 * constructor checks its arguments and writes all five extras, and the mask constructor swaps in
 * defaults before calling it. putAllExtras instead refills the extras from a raw map, turning
 * userId and position into ints. The getters read extras back with fallbacks of 0 and "".
 */
package com.app.dream11.myprofile;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.NumberValues;

public final class FollowFollowersListFlowState extends FlowState {
    public static final String GUID = "guuid";
    public static final String POSITION = "position";
    public static final String SHOW_FRIENDS_TAB = "show_friends_tab";
    public static final String SOURCE = "source";
    public static final String USER_ID = "userId";
    public static final Companion Companion = new Companion((byte) 0);

    public FollowFollowersListFlowState() {
        super(FlowStates.FOLLOW_FOLLOWING, (FlowState) null, 2, (DefaultConstructorMarker) null);
    }

    // Bits in defaultsMask select default values: 4 for source, 16 for showFriendsTab
    public FollowFollowersListFlowState(int userId, String guid, String source, SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 20 (4 | 16) gives source "" and showFriendsTab false, while guid and
        // position pass through; other bits are ignored.
        this(userId, guid, (defaultsMask & 4) != 0 ? "" : source, position, (defaultsMask & 16) != 0 ? false : showFriendsTab);
    }

    public FollowFollowersListFlowState(int userId, String guid, String source, SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab) {
        this();
        // Runs after this(), so the base state exists first; a null source or position throws
        // NullPointerException here.
        Intrinsics.checkNotNullParameter((Object) source, "source");
        Intrinsics.checkNotNullParameter((Object) position, "position");
        putExtra("userId", (Serializable) Integer.valueOf(userId));
        // Here a null guid becomes "", so this constructor always stores a String under "guuid".
        if (guid == null) {
            guid = "";
        }
        putExtra(GUID, guid);
        putExtra("source", (Serializable) source);
        putExtra("position", (Serializable) position);
        putExtra(SHOW_FRIENDS_TAB, (Serializable) Boolean.valueOf(showFriendsTab));
    }

    public final int getUserId() {
        // Falls back to 0 when absent, though putAllExtras passes -1 as its own fallback.
        return getInt("userId", 0);
    }

    public final String getSource() {
        return getString("source", "");
    }

    @Override // com.app.dream11.model.FlowState
    public void putAllExtras(Map<String, ?> map) {
        Intrinsics.checkNotNullParameter((Object) map, "args");
        putExtra("userId", (Serializable) Integer.valueOf(NumberValues.toInt(map.get("userId"), -1)));
        // Copied unchecked, so guid, source and the tab flag may be null or non-String, unlike in
        // the constructor.
        putExtra(GUID, map.get(GUID));
        putExtra("source", map.get("source"));
        // The map holds an ordinal: 1 selects the second constant, a fallback of 0 the first, and
        // an out-of-range index throws ArrayIndexOutOfBoundsException.
        putExtra("position", (Serializable) SocialHelper.FOLLOW_FOLLOWER.values()[NumberValues.toInt(map.get("position"), 0)]);
        putExtra(SHOW_FRIENDS_TAB, map.get(SHOW_FRIENDS_TAB));
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}

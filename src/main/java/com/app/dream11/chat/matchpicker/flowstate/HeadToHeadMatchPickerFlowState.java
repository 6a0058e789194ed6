/*
 * Carries the arguments of the head-to-head match picker flow as string-keyed extras on a
 * FlowState. Values go in through the argument constructors, which write every key and fix the
 * create-contest type to HEAD_TO_HEAD. They can also go in through putAllExtras, which copies them
 * from a map and adds the optional match and parent keys only when the map has them. Typed getters
 * read the extras back, mostly falling back to empty text or -1 when a key is missing.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.IntValues;
import kotlin.jvm.internal.Intrinsics;

public final class HeadToHeadMatchPickerFlowState extends FlowState {
    /**
     * These public keys are written only by putAllExtras, and only when the incoming map holds
     * them; no constructor sets them.
     */
    public static final String MATCH_NAME = "matchName";
    public static final String MATCH_STATUS = "matchStatus";
    /**
     * The stored key text is parentRoundId, so a map passed to putAllExtras must use that text to
     * have the value copied.
     */
    private static final String PARENT_MATCH_ID = "parentRoundId";
    private static final String PARENT_CONTEST_ID = "parentContestId";
    private static final String PARENT_SITE = "parentSite";
    public static final String ROUND_ID = "roundId";
    public static final String SLUG = "slug";
    public static final String START_TIME = "startTime";
    public static final String TOUR_ID = "tourId";
    /**
     * Built with a null marker through the public Companion constructor.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String SOURCE = "source";
    private static final String CHANNEL_URL = "channelUrl";
    private static final String TITLE = "title";
    private static final String CONTEST_SIZE = "contestSize";
    private static final String CONTEST_NAME = "contestName";
    private static final String ENTRY_FEE = "entryFee";
    private static final String ROUND_MESSAGE = "roundMessage";
    private static final String USER_GUID = "userGuid";
    private static final String CONNECTION_STATUS = "connectionStatus";
    private static final String FIRST_MESSAGE = "firstMessage";
    private static final String MY_USER_ID = "myUserId";
    private static final String OPP_USER_ID = "oppUserId";
    private static final String REQUEST_ACTION_TYPE = "requestActionType";
    /**
     * The constructors always set this to HEAD_TO_HEAD, but putAllExtras copies whatever the map
     * holds.
     */
    private static final String CREATE_CONTEST_TYPE = "createContestType";
    /**
     * Holds the enum's name() text rather than the enum, so getContestCreationType can rebuild it
     * with valueOf.
     */
    private static final String CONTEST_CREATION_TYPE = "contestCreationType";

    public HeadToHeadMatchPickerFlowState() {
        // Passes the head-to-head flow-state identifier to the parent; the argument constructors
        // run this before writing any extra.
        super(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE, null, 2, null);
    }

    // Uses defaults for the arguments whose bit is set in defaultsMask.
    public HeadToHeadMatchPickerFlowState(String source, String channelUrl, String title, Integer contestSize, String contestName,
            Double entryFee, String roundMessage, String userGuid, String connectionStatus, String firstMessage,
            Integer myUserId, Integer oppUserId, String requestActionType, ContestCreationType contestCreationType,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Only four mask bits are honoured: 2 blanks channelUrl, 4 blanks title, 8 nulls
        // contestSize and 0x2000 selects DM_CHAT. For mask 0x2006, channelUrl and title become
        // empty text and the type becomes DM_CHAT, while every other argument passes through
        // unchanged.
        this(source, (defaultsMask & 2) != 0 ? "" : channelUrl, (defaultsMask & 4) != 0 ? "" : title,
                (defaultsMask & 8) != 0 ? null : contestSize, contestName, entryFee, roundMessage, userGuid,
                connectionStatus, firstMessage, myUserId, oppUserId, requestActionType,
                (defaultsMask & 0x2000) != 0 ? ContestCreationType.DM_CHAT : contestCreationType);
    }

    public HeadToHeadMatchPickerFlowState(String source, String channelUrl, String title, Integer contestSize, String contestName,
            Double entryFee, String roundMessage, String userGuid, String connectionStatus, String firstMessage,
            Integer myUserId, Integer oppUserId, String requestActionType, ContestCreationType contestCreationType) {
        // Runs first so the flow-state identifier is in place before any extra is stored.
        this();
        // If any of these four is null, the check throws before any extra is written; the other
        // arguments may be null and are stored as given.
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(requestActionType, "requestActionType");
        Intrinsics.checkNotNullParameter(contestCreationType, "contestCreationType");
        putExtra(SOURCE, source);
        putExtra(CHANNEL_URL, channelUrl);
        putExtra(TITLE, title);
        putExtra(CONTEST_SIZE, contestSize);
        putExtra(CONTEST_NAME, contestName);
        putExtra(ENTRY_FEE, entryFee);
        putExtra(ROUND_MESSAGE, roundMessage);
        putExtra(USER_GUID, userGuid);
        putExtra(CONNECTION_STATUS, connectionStatus);
        putExtra(FIRST_MESSAGE, firstMessage);
        putExtra(MY_USER_ID, myUserId);
        putExtra(OPP_USER_ID, oppUserId);
        putExtra(REQUEST_ACTION_TYPE, requestActionType);
        // Every instance built this way is marked HEAD_TO_HEAD, whatever the arguments are.
        putExtra(CREATE_CONTEST_TYPE, "HEAD_TO_HEAD");
        putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
    }

    public final String getSource() {
        return getString(SOURCE, "");
    }

    public final String getChannelURL() {
        return getString(CHANNEL_URL, "");
    }

    public final String getTitle() {
        return getString(TITLE, "");
    }

    public final int getContestSize() {
        // -1 is the fallback when no size is stored, matching the default putAllExtras applies.
        return getInt(CONTEST_SIZE, -1);
    }

    public final String getContestName() {
        return getString(CONTEST_NAME, "");
    }

    public final Double getEntryFee() {
        // Returns null both when the key is absent and when it holds null, so an unset fee is not
        // confused with 0.0; getDouble is consulted only for a present value.
        return (!containsKey(ENTRY_FEE) || getExtra(ENTRY_FEE) == null) ? null : Double.valueOf(getDouble(ENTRY_FEE));
    }

    public final String getRoundMessage() {
        return getString(ROUND_MESSAGE, "");
    }

    public final String getUserGuid() {
        return getString(USER_GUID, "");
    }

    public final String getConnectionStatus() {
        // Unlike most getters, this one passes no fallback, so a missing key yields whatever the
        // one-argument getString returns.
        return getString(CONNECTION_STATUS);
    }

    public final String getFirstMessage() {
        return getString(FIRST_MESSAGE, "");
    }

    public final int getMyUserId() {
        return getInt(MY_USER_ID, -1);
    }

    public final int getOppUserId() {
        return getInt(OPP_USER_ID, -1);
    }

    public final String getRequestActionType() {
        return getString(REQUEST_ACTION_TYPE);
    }

    public final String getCreateContestType() {
        return getString(CREATE_CONTEST_TYPE);
    }

    public final ContestCreationType getContestCreationType() {
        // Enum.valueOf throws IllegalArgumentException when the stored text is not one of the five
        // names, for example if putAllExtras copied some other string.
        return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
    }

    @Override
    public void putAllExtras(Map<String, ?> map) {
        // Unchecked cast: the map's values are treated as Serializable with no check at this
        // point.
        Map<String, Serializable> args = (Map<String, Serializable>) map;
        // Throws on a null map before any extra is overwritten.
        Intrinsics.checkNotNullParameter(args, "args");
        // Required keys are written even when args lacks them, so they replace earlier values,
        // with null where no fallback is applied.
        putExtra(SOURCE, args.get(SOURCE));
        Serializable serializable = args.get(CHANNEL_URL);
        // A missing channel URL or title becomes empty text, keeping these non-null as the
        // constructor requires.
        if (serializable == null) {
            serializable = "";
        }
        putExtra(CHANNEL_URL, serializable);
        Serializable serializable2 = args.get(TITLE);
        if (serializable2 == null) {
            serializable2 = "";
        }
        putExtra(TITLE, serializable2);
        // Sizes and user ids go through IntValues.orDefault with -1, the same fallback the int
        // getters use.
        putExtra(CONTEST_SIZE, (Serializable) Integer.valueOf(IntValues.orDefault(args.get(CONTEST_SIZE), -1)));
        putExtra(CONTEST_NAME, args.get(CONTEST_NAME));
        putExtra(ENTRY_FEE, args.get(ENTRY_FEE));
        putExtra(ROUND_MESSAGE, args.get(ROUND_MESSAGE));
        putExtra(USER_GUID, args.get(USER_GUID));
        putExtra(CONNECTION_STATUS, args.get(CONNECTION_STATUS));
        putExtra(FIRST_MESSAGE, args.get(FIRST_MESSAGE));
        putExtra(MY_USER_ID, (Serializable) Integer.valueOf(IntValues.orDefault(args.get(MY_USER_ID), -1)));
        putExtra(OPP_USER_ID, (Serializable) Integer.valueOf(IntValues.orDefault(args.get(OPP_USER_ID), -1)));
        putExtra(REQUEST_ACTION_TYPE, args.get(REQUEST_ACTION_TYPE));
        putExtra(CREATE_CONTEST_TYPE, args.get(CREATE_CONTEST_TYPE));
        // Optional keys are copied only when present, so any value already stored under them
        // otherwise stays as it was.
        if (args.containsKey(TOUR_ID)) {
            putExtra(TOUR_ID, args.get(TOUR_ID));
        }
        if (args.containsKey(ROUND_ID)) {
            putExtra(ROUND_ID, args.get(ROUND_ID));
        }
        if (args.containsKey(MATCH_NAME)) {
            putExtra(MATCH_NAME, args.get(MATCH_NAME));
        }
        if (args.containsKey(MATCH_STATUS)) {
            putExtra(MATCH_STATUS, args.get(MATCH_STATUS));
        }
        if (args.containsKey(START_TIME)) {
            putExtra(START_TIME, args.get(START_TIME));
        }
        if (args.containsKey(SLUG)) {
            putExtra(SLUG, args.get(SLUG));
        }
        if (args.containsKey(PARENT_CONTEST_ID)) {
            putExtra(PARENT_CONTEST_ID, args.get(PARENT_CONTEST_ID));
        }
        if (args.containsKey(PARENT_MATCH_ID)) {
            putExtra(PARENT_MATCH_ID, args.get(PARENT_MATCH_ID));
        }
        if (args.containsKey(PARENT_SITE)) {
            putExtra(PARENT_SITE, args.get(PARENT_SITE));
        }
        // Copied as-is; getContestCreationType later needs this to be an enum constant's name.
        if (args.containsKey(CONTEST_CREATION_TYPE)) {
            putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
        }
    }

    /**
     * Has no members besides its constructors; the marker overload just delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Carries what the create-private-contest screen is opened with for one match. The constructor
 * puts each match, group and contest value into the state's extras under its own name, so readers
 * fetch them by key. The match status and the creation type are also held as fields, because the
 * extras keep the status only as its raw string and the creation type not at all.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.util.Date;

/**
 * Creating a private contest for one match, from a group chat or a deep link: the match (tour,
 * match, site slug, name, status, start), the group's channel and the contest's settings.
 */
public final class CreatePrivateContestFlowState extends FlowState {
    /**
     * Typed status for callers; the "matchStatus" extra holds only its raw value.
     */
    private final MatchStatus matchStatus;
    private final ContestCreationType contestCreationType;

    public CreatePrivateContestFlowState(int tourId, int matchId, String slug, String matchName, MatchStatus matchStatus, Date startTime,
                                         boolean isFromGroup, String source, String channelUrl, String contestName, Integer contestSize,
                                         Double entryFee, boolean isRecurring, boolean isGroupContest, ContestCreationType contestCreationType) {
        super(FlowStates.CREATE_PRIVATE_CONTEST, null, 2, null);
        this.matchStatus = matchStatus;
        this.contestCreationType = contestCreationType;
        putExtra("tourId", tourId);
        putExtra("matchId", matchId);
        putExtra("slug", slug);
        putExtra("matchName", matchName);
        // A null status is stored as a null extra rather than dereferenced.
        putExtra("matchStatus", matchStatus == null ? null : matchStatus.getRawValue());
        putExtra("startTime", startTime);
        putExtra("isFromGroup", isFromGroup);
        putExtra("source", source);
        putExtra("channelUrl", channelUrl);
        putExtra("contestName", contestName);
        // Size and fee are boxed, so a contest created without them stores null extras.
        putExtra("contestSize", contestSize);
        putExtra("entryFee", entryFee);
        putExtra("isRecurring", isRecurring);
        putExtra("isGroupContest", isGroupContest);
    }

    public String getChannelUrl() {
        // Falls back to "" when no channel URL extra was stored.
        return getString("channelUrl", "");
    }

    public MatchStatus getMatchStatus() {
        return matchStatus;
    }

    public ContestCreationType getContestCreationType() {
        return contestCreationType;
    }
}

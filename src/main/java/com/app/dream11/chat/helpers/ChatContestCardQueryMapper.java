/*
 * Converts contest data into the chat contest-card model and back. mapToContestCard builds a
 * ChatContestCard from a ContestModel plus the GameConfig fields for the card. mapToContestModel
 * builds a ContestModel from a ContestShareQuery.Contest result. The two can be chained, shared
 * contest to model to card, because the second produces the fields the first reads. Missing squads
 * and texts become -1 or "" on the card instead of null; missing game config values throw.
 */
package com.app.dream11.chat.helpers;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.core.service.graphql.api.type.ContestCategory;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.EntryFeeModel;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.MatchModel;
import com.app.dream11.model.PrizeAmountModel;
import com.app.dream11.model.SquadModel;
import com.app.dream11.model.Tours;

import java.util.ArrayList;
import java.util.List;

import o.TimeUtil;
import kotlin.collections.CollectionsKt;
import o.MappingHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so every caller can use the shared INSTANCE and the private constructor blocks
 * other instances.
 */
public final class ChatContestCardQueryMapper {
    public static final ChatContestCardQueryMapper INSTANCE = new ChatContestCardQueryMapper();

    private ChatContestCardQueryMapper() {
    }

    /**
     * Builds the tour, two squad entries, the meta info and the formatted start time, then nests
     * them all in a ChatContestCardMatch wrapped by ChatContestCard; both parameters are
     * null-checked first and throw on null.
     */
    public final ChatContestCard mapToContestCard(ContestModel contestModel, GameConfig gameConfig) {
        Intrinsics.checkParameterIsNotNull(contestModel, "contestItem");
        Intrinsics.checkParameterIsNotNull(gameConfig, "gameConfig");
        ChatContestCardTour chatContestCardTour = new ChatContestCardTour(contestModel.getTour().getTourId(), contestModel.getTour().getTourName());
        ArrayList<SquadModel> squads = contestModel.getMatch().getSquads();
        SquadModel lastSquadModel = null;
        // Only the first and last match squads are used: with one squad both entries are that
        // squad, with three the middle one is dropped, and with a null or empty list both are
        // null.
        SquadModel firstSquadModel = squads != null ? (SquadModel) CollectionsKt.firstOrNull((List<? extends Object>) squads) : null;
        ArrayList<SquadModel> matchSquads = contestModel.getMatch().getSquads();
        if (matchSquads != null) {
            lastSquadModel = (SquadModel) CollectionsKt.lastOrNull((List<? extends Object>) matchSquads);
        }
        // -1 marks an absent squad, so a card built from an empty squad list carries two squads
        // with id -1 and empty name and flag.
        int lastSquadId = -1;
        int firstSquadId = firstSquadModel != null ? firstSquadModel.getId() : -1;
        String firstShortName = firstSquadModel != null ? firstSquadModel.getShortName() : null;
        if (firstShortName == null) {
            firstShortName = "";
        }
        String firstFlag = firstSquadModel != null ? firstSquadModel.getFlag() : null;
        if (firstFlag == null) {
            firstFlag = "";
        }
        ChatContestCardSquad firstCardSquad = new ChatContestCardSquad(firstSquadId, firstShortName, firstFlag);
        if (lastSquadModel != null) {
            lastSquadId = lastSquadModel.getId();
        }
        String lastShortName = lastSquadModel != null ? lastSquadModel.getShortName() : null;
        if (lastShortName == null) {
            lastShortName = "";
        }
        String lastFlag = lastSquadModel != null ? lastSquadModel.getFlag() : null;
        if (lastFlag == null) {
            lastFlag = "";
        }
        ChatContestCardSquad lastCardSquad = new ChatContestCardSquad(lastSquadId, lastShortName, lastFlag);
        // True only for a DYNAMIC contest that is not guaranteed; a DYNAMIC guaranteed contest
        // gives false.
        boolean isDynamicNotGuaranteed = contestModel.getBehaviour() == Behaviour.DYNAMIC && !contestModel.isGuaranteed();
        String id = contestModel.getId();
        if (id == null) {
            id = "";
        }
        // Unlike the id, name and prize text, the invite code gets no "" fallback, so a null code
        // stays null on the card.
        String inviteCode = contestModel.getInviteCode();
        String contestName = contestModel.getContestName();
        if (contestName == null) {
            contestName = "";
        }
        double entryFeeAmount = contestModel.getEntryFee().getAmount();
        String prizeDisplayText = contestModel.getPrizeDisplayText();
        if (prizeDisplayText == null) {
            prizeDisplayText = "";
        }
        // The entry fee goes in twice, as the double and as its String.valueOf text, so an amount
        // of 49 also appears as "49.0".
        ChatContestCardMetaInfo chatContestCardMetaInfo = new ChatContestCardMetaInfo(id, inviteCode, contestName, entryFeeAmount, prizeDisplayText, contestModel.getContestSize(), String.valueOf(contestModel.getEntryFee().getAmount()), contestModel.getContestType(), contestModel.getContestCategory().getRawValue(), contestModel.isMultipleEntry(), contestModel.isGuaranteed(), contestModel.getPrizeAmount().getAmount(), isDynamicNotGuaranteed);
        // The start time's millisecond value is formatted; the 'Z' is quoted, so it is literal
        // text and not a zone field.
        String format = TimeUtil.getDateInString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", contestModel.getMatch().getStartTime().getTime());
        // Each check throws if the value is null, so a config with no WLS slug, WLS id or display
        // name fails here, not later on the card.
        Intrinsics.checkExpressionValueIsNotNull(format, "roundStartTime");
        String wlsSlug = gameConfig.getWLSSlug();
        Intrinsics.checkExpressionValueIsNotNull(wlsSlug, "gameConfig.wlsSlug");
        String wlsId = gameConfig.getWlsId();
        Intrinsics.checkExpressionValueIsNotNull(wlsId, "gameConfig.wlsId");
        String displayName = gameConfig.getDisplayName();
        Intrinsics.checkExpressionValueIsNotNull(displayName, "gameConfig.displayName");
        // The squad list always holds exactly two entries, first then last, even when both are
        // placeholders.
        return new ChatContestCard(new ChatContestCardMatch(format, chatContestCardTour, wlsSlug, wlsId, displayName, contestModel.getMatch().getId(), CollectionsKt.listOf(firstCardSquad, lastCardSquad), chatContestCardMetaInfo, contestModel.getMatch().getStatus()));
    }

    /**
     * Reverse mapping; the query's tour, match and squads are rebuilt as app models so
     * mapToContestCard can read them.
     */
    public final ContestModel mapToContestModel(ContestShareQuery.Contest contest) {
        Intrinsics.checkParameterIsNotNull(contest, "contestItem");
        String inviteCode = contest.getInviteCode();
        String contestType = contest.getContestType();
        String id = contest.getId();
        ContestCategory contestCategory = contest.getContestCategory();
        // Entry fee and prize amount are wrapped in their own model objects, which
        // mapToContestCard later unwraps via getAmount.
        EntryFeeModel entryFeeModel = new EntryFeeModel(contest.getEntryFee().getAmount());
        Boolean isPartnerContest = contest.isPartnerContest();
        boolean isMultipleEntry = contest.isMultipleEntry();
        boolean isGuaranteed = contest.isGuaranteed();
        PrizeAmountModel prizeAmountModel = new PrizeAmountModel(contest.getPrizeAmount().getAmount());
        int contestSize = contest.getContestSize();
        String contestName = contest.getContestName();
        String prizeDisplayText = contest.getPrizeDisplayText();
        // Tours is filled by setters because it is created empty.
        Tours tours = new Tours();
        tours.setTourId(contest.getTour().getId());
        tours.setTourName(contest.getTour().getName());
        MappingHelper mappingHelper = MappingHelper.INSTANCE;
        Behaviour behaviour = contest.getBehaviour();
        // The match is built without squads; they are added by setSquads after the loop.
        MatchModel matchModel = new MatchModel(contest.getMatch().getId(), contest.getMatch().getStartTime(), contest.getMatch().getStatus(), contest.getMatch().getName());
        ArrayList<SquadModel> squadModels = new ArrayList<>();
        // Each squad keeps its id and short name; only the first flag's src is kept, and an empty
        // flag list gives a null flag.
        for (ContestShareQuery.Squad squad : contest.getMatch().getSquads()) {
            int squadId = squad.getId();
            String shortName = squad.getShortName();
            ContestShareQuery.Flag flag = CollectionsKt.firstOrNull(squad.getFlag());
            squadModels.add(new SquadModel(squadId, shortName, flag != null ? flag.getSrc() : null));
        }
        matchModel.setSquads(squadModels);
        MappingHelper mappingHelperAfterSquads = MappingHelper.INSTANCE;
        // Arguments are positional, so their order has to match the ContestModel constructor.
        return new ContestModel(inviteCode, contestType, id, contestCategory, entryFeeModel, isPartnerContest, isMultipleEntry, isGuaranteed, prizeAmountModel, contestSize, contestName, prizeDisplayText, tours, behaviour, matchModel);
    }
}

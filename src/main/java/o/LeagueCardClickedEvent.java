/*
 * Models one league-card click as an analytics event that holds 31 wrapper-typed properties in
 * final fields: 23 required and 8 optional. The full constructor rejects nulls among the required
 * properties and stores everything. The mask constructor first nulls selected optional arguments
 * and then delegates to the full constructor. toMap flattens the event into a fresh map with an
 * eventName entry and one entry per property, leaving out optional properties that are null.
 * equals, hashCode and toString each walk the same 31 fields in declaration order, and an absent
 * optional field counts as a value of its own.
 */
package o;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * AnalyticsEvent is implemented through toMap. Because the class is final, the instanceof test in
 * equals can never admit a subclass, so equality stays symmetric.
 */
public final class LeagueCardClickedEvent implements AnalyticsEvent {
    /**
     * This is a required field: the full constructor null-checks it, and toMap and hashCode call
     * methods on it with no null guard, so it must never hold null.
     */
    private final LeagueCardClickedBehaviour behaviour;
    /**
     * bundleRank is the first of five optional fields, running through collectionId, that may hold
     * null. toMap skips each of them when null, and hashCode counts a null one as 0.
     */
    private final LeagueCardClickedBundleRank bundleRank;
    private final LeagueCardClickedChannelUrl channelUrl;
    private final LeagueCardClickedChannelCustomType channelCustomType;
    private final LeagueCardClickedChannelMemberCount channelMemberCount;
    private final LeagueCardClickedCollectionId collectionId;
    /**
     * contestCategory through entryFee are nine required fields, handled like behaviour.
     */
    private final LeagueCardClickedContestCategory contestCategory;
    private final LeagueCardClickedContestId contestId;
    private final LeagueCardClickedContestPage contestPage;
    private final LeagueCardClickedContestSize contestSize;
    private final LeagueCardClickedContestType contestType;
    private final LeagueCardClickedCurrentFirstPrize currentFirstPrize;
    private final LeagueCardClickedCurrentNoOfWinners currentNoOfWinners;
    private final LeagueCardClickedCurrentSize currentSize;
    private final LeagueCardClickedEntryFee entryFee;
    /**
     * This is optional; the mask constructor nulls it when bit 32768 is set.
     */
    private final LeagueCardClickedErrorMessage errorMessage;
    /**
     * hasNetwork through networkCount are required. The constructor reports them under the names
     * _has_network and _network_count, which differ from the field names.
     */
    private final LeagueCardClickedHasNetwork hasNetwork;
    private final LeagueCardClickedInBundle inBundle;
    private final LeagueCardClickedInviteCode inviteCode;
    private final LeagueCardClickedIsAdmin isAdmin;
    private final LeagueCardClickedIsConfirmed isConfirmed;
    private final LeagueCardClickedIsGuaranteedPlus isGuaranteedPlus;
    private final LeagueCardClickedIsMultiEntry isMultiEntry;
    private final LeagueCardClickedNetworkCount networkCount;
    /**
     * networkLabel and otherUserId are optional; the mask constructor nulls them with bits
     * 16777216 and 33554432.
     */
    private final LeagueCardClickedNetworkLabel networkLabel;
    private final LeagueCardClickedOtherUserId otherUserId;
    /**
     * prizeAmount through tourId are required.
     */
    private final LeagueCardClickedPrizeAmount prizeAmount;
    private final LeagueCardClickedRoundId roundId;
    private final LeagueCardClickedSectionId sectionId;
    private final LeagueCardClickedSectionSequenceNumber sectionSequenceNumber;
    private final LeagueCardClickedTourId tourId;

    /**
     * Each of the 23 required arguments is checked in parameter order before any field is
     * assigned. A call with several nulls therefore fails on the first of them in that order, and
     * no half-filled event is ever returned. The 8 optional arguments are stored as given,
     * including null.
     */
    public LeagueCardClickedEvent(LeagueCardClickedBehaviour behaviour, LeagueCardClickedBundleRank bundleRank, LeagueCardClickedChannelUrl channelUrl, LeagueCardClickedChannelCustomType channelCustomType, LeagueCardClickedChannelMemberCount channelMemberCount, LeagueCardClickedCollectionId collectionId, LeagueCardClickedContestCategory contestCategory, LeagueCardClickedContestId contestId, LeagueCardClickedContestPage contestPage, LeagueCardClickedContestSize contestSize, LeagueCardClickedContestType contestType, LeagueCardClickedCurrentFirstPrize currentFirstPrize, LeagueCardClickedCurrentNoOfWinners currentNoOfWinners, LeagueCardClickedCurrentSize currentSize, LeagueCardClickedEntryFee entryFee, LeagueCardClickedErrorMessage errorMessage, LeagueCardClickedHasNetwork has_network, LeagueCardClickedInBundle inBundle, LeagueCardClickedInviteCode inviteCode, LeagueCardClickedIsAdmin isAdmin, LeagueCardClickedIsConfirmed isConfirmed, LeagueCardClickedIsGuaranteedPlus isGuaranteedPlus, LeagueCardClickedIsMultiEntry isMultiEntry, LeagueCardClickedNetworkCount network_count, LeagueCardClickedNetworkLabel network_label, LeagueCardClickedOtherUserId other_user_id, LeagueCardClickedPrizeAmount prizeAmount, LeagueCardClickedRoundId roundId, LeagueCardClickedSectionId sectionId, LeagueCardClickedSectionSequenceNumber sectionSequenceNumber, LeagueCardClickedTourId tourId) {
        // The second argument is the name reported on failure. It carries a leading underscore and
        // matches the label toString prints for the same property, so an error and a printed event
        // name the property the same way.
        Intrinsics.checkNotNullParameter(behaviour, "_behaviour");
        Intrinsics.checkNotNullParameter(contestCategory, "_contestCategory");
        Intrinsics.checkNotNullParameter(contestId, "_contestId");
        Intrinsics.checkNotNullParameter(contestPage, "_contestPage");
        Intrinsics.checkNotNullParameter(contestSize, "_contestSize");
        Intrinsics.checkNotNullParameter(contestType, "_contestType");
        Intrinsics.checkNotNullParameter(currentFirstPrize, "_currentFirstPrize");
        Intrinsics.checkNotNullParameter(currentNoOfWinners, "_currentNoOfWinners");
        Intrinsics.checkNotNullParameter(currentSize, "_currentSize");
        Intrinsics.checkNotNullParameter(entryFee, "_entryFee");
        Intrinsics.checkNotNullParameter(has_network, "_has_network");
        Intrinsics.checkNotNullParameter(inBundle, "_inBundle");
        Intrinsics.checkNotNullParameter(inviteCode, "_inviteCode");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(isConfirmed, "_isConfirmed");
        Intrinsics.checkNotNullParameter(isGuaranteedPlus, "_isGuaranteedPlus");
        Intrinsics.checkNotNullParameter(isMultiEntry, "_isMultiEntry");
        Intrinsics.checkNotNullParameter(network_count, "_network_count");
        Intrinsics.checkNotNullParameter(prizeAmount, "_prizeAmount");
        Intrinsics.checkNotNullParameter(roundId, "_roundId");
        Intrinsics.checkNotNullParameter(sectionId, "_sectionId");
        Intrinsics.checkNotNullParameter(sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNullParameter(tourId, "_tourId");
        // Only references are stored, so the wrapper objects passed in are the same objects this
        // event later reads in toMap, equals, hashCode and toString.
        this.behaviour = behaviour;
        this.bundleRank = bundleRank;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.collectionId = collectionId;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestPage = contestPage;
        this.contestSize = contestSize;
        this.contestType = contestType;
        this.currentFirstPrize = currentFirstPrize;
        this.currentNoOfWinners = currentNoOfWinners;
        this.currentSize = currentSize;
        this.entryFee = entryFee;
        this.errorMessage = errorMessage;
        this.hasNetwork = has_network;
        this.inBundle = inBundle;
        this.inviteCode = inviteCode;
        this.isAdmin = isAdmin;
        this.isConfirmed = isConfirmed;
        this.isGuaranteedPlus = isGuaranteedPlus;
        this.isMultiEntry = isMultiEntry;
        this.networkCount = network_count;
        this.networkLabel = network_label;
        this.otherUserId = other_user_id;
        this.prizeAmount = prizeAmount;
        this.roundId = roundId;
        this.sectionId = sectionId;
        this.sectionSequenceNumber = sectionSequenceNumber;
        this.tourId = tourId;
    }

    // Bits set in mask replace the optional arguments at those positions with null.
    public LeagueCardClickedEvent(LeagueCardClickedBehaviour behaviour, LeagueCardClickedBundleRank bundleRank, LeagueCardClickedChannelUrl channelUrl, LeagueCardClickedChannelCustomType channelCustomType, LeagueCardClickedChannelMemberCount channelMemberCount, LeagueCardClickedCollectionId collectionId, LeagueCardClickedContestCategory contestCategory, LeagueCardClickedContestId contestId, LeagueCardClickedContestPage contestPage, LeagueCardClickedContestSize contestSize, LeagueCardClickedContestType contestType, LeagueCardClickedCurrentFirstPrize currentFirstPrize, LeagueCardClickedCurrentNoOfWinners currentNoOfWinners, LeagueCardClickedCurrentSize currentSize, LeagueCardClickedEntryFee entryFee, LeagueCardClickedErrorMessage errorMessage, LeagueCardClickedHasNetwork hasNetwork, LeagueCardClickedInBundle inBundle, LeagueCardClickedInviteCode inviteCode, LeagueCardClickedIsAdmin isAdmin, LeagueCardClickedIsConfirmed isConfirmed, LeagueCardClickedIsGuaranteedPlus isGuaranteedPlus, LeagueCardClickedIsMultiEntry isMultiEntry, LeagueCardClickedNetworkCount networkCount, LeagueCardClickedNetworkLabel networkLabel, LeagueCardClickedOtherUserId otherUserId, LeagueCardClickedPrizeAmount prizeAmount, LeagueCardClickedRoundId roundId, LeagueCardClickedSectionId sectionId, LeagueCardClickedSectionSequenceNumber sectionSequenceNumber, LeagueCardClickedTourId tourId, int mask) {
        // Each bit's value is 1 shifted left by the argument's zero-based position. bundleRank is
        // position 1, so its bit is 2; errorMessage is position 15, so 32768; networkLabel is
        // position 24, so 16777216. Mask 34 (2 + 32) passes null for bundleRank and collectionId.
        // Only the eight optional positions are tested; bits at required positions, including
        // position 0 for behaviour, have no effect, and those arguments still pass through the
        // full constructor's null checks.
        this(behaviour, (mask & 2) != 0 ? null : bundleRank, (mask & 4) != 0 ? null : channelUrl, (mask & 8) != 0 ? null : channelCustomType, (mask & 16) != 0 ? null : channelMemberCount, (mask & 32) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, contestType, currentFirstPrize, currentNoOfWinners, currentSize, entryFee, (32768 & mask) != 0 ? null : errorMessage, hasNetwork, inBundle, inviteCode, isAdmin, isConfirmed, isGuaranteedPlus, isMultiEntry, networkCount, (16777216 & mask) != 0 ? null : networkLabel, (33554432 & mask) != 0 ? null : otherUserId, prizeAmount, roundId, sectionId, sectionSequenceNumber, tourId);
    }

    /**
     * A new map is built on every call, so a caller may change the result without touching the
     * event or later results. The map holds 24 entries when every optional field is null and 32
     * when all are set.
     */
    @Override
    public Map<String, Object> toMap() {
        // A HashMap keeps no insertion order, so the sequence of puts below does not fix the order
        // in which a reader iterates the entries.
        Map<String, Object> toMap = (Map) new HashMap();
        // The eventName entry is always present, and its value is this literal, not the Java class
        // name.
        toMap.put("eventName", "LeagueCardClicked");
        // Each entry stores the wrapper's getValue() result, not the wrapper itself.
        toMap.put("behaviour", this.behaviour.getValue());
        // Each optional field is read into a local once, then added only when non-null. A reader
        // of the map therefore finds no key, rather than a null value, for an absent property.
        // Keys mix snake_case (bundle_rank, channel_custom_type, channel_member_count) with
        // camelCase (channelUrl, collectionId), and renaming any literal changes what the map
        // exposes.
        LeagueCardClickedBundleRank bundleRank = this.bundleRank;
        if (bundleRank != null) {
            toMap.put("bundle_rank", bundleRank.getValue());
        }
        LeagueCardClickedChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            toMap.put("channelUrl", channelUrl.getValue());
        }
        LeagueCardClickedChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            toMap.put("channel_custom_type", channelCustomType.getValue());
        }
        LeagueCardClickedChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            toMap.put("channel_member_count", channelMemberCount.getValue());
        }
        LeagueCardClickedCollectionId collectionId = this.collectionId;
        if (collectionId != null) {
            toMap.put("collectionId", collectionId.getValue());
        }
        // Required fields are put with no check, since the constructor has already ruled out null
        // for each of them.
        toMap.put("contestCategory", this.contestCategory.getValue());
        toMap.put("contestId", this.contestId.getValue());
        toMap.put("contestPage", this.contestPage.getValue());
        toMap.put("contestSize", this.contestSize.getValue());
        toMap.put("contestType", this.contestType.getValue());
        toMap.put("currentFirstPrize", this.currentFirstPrize.getValue());
        toMap.put("currentNoOfWinners", this.currentNoOfWinners.getValue());
        toMap.put("currentSize", this.currentSize.getValue());
        toMap.put("entryFee", this.entryFee.getValue());
        // errorMessage follows the same skip-when-null rule as the earlier optional fields.
        LeagueCardClickedErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            toMap.put("errorMessage", errorMessage.getValue());
        }
        // has_network and network_count are snake_case keys, while their neighbours in this group
        // are camelCase; each literal is the exact key the map carries.
        toMap.put("has_network", this.hasNetwork.getValue());
        toMap.put("inBundle", this.inBundle.getValue());
        toMap.put("inviteCode", this.inviteCode.getValue());
        toMap.put("isAdmin", this.isAdmin.getValue());
        toMap.put("isConfirmed", this.isConfirmed.getValue());
        toMap.put("isGuaranteedPlus", this.isGuaranteedPlus.getValue());
        toMap.put("isMultiEntry", this.isMultiEntry.getValue());
        toMap.put("network_count", this.networkCount.getValue());
        // network_label and other_user_id are the last two optional properties and are left out
        // when null.
        LeagueCardClickedNetworkLabel networkLabel = this.networkLabel;
        if (networkLabel != null) {
            toMap.put("network_label", networkLabel.getValue());
        }
        LeagueCardClickedOtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            toMap.put("other_user_id", otherUserId.getValue());
        }
        // The final five required fields are added without checks, which completes the 23 required
        // entries.
        toMap.put("prizeAmount", this.prizeAmount.getValue());
        toMap.put("roundId", this.roundId.getValue());
        toMap.put("sectionId", this.sectionId.getValue());
        toMap.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
        toMap.put("tourId", this.tourId.getValue());
        return toMap;
    }

    /**
     * All 31 fields are compared with Intrinsics.areEqual. It counts two nulls as equal and
     * otherwise defers to the first field's equals, so two events that both lack an errorMessage
     * can still be equal.
     */
    @Override
    public boolean equals(Object other) {
        // An identity match skips all the field comparisons.
        if (this == other) {
            return true;
        }
        // A null argument or an object of any other type fails this test, so neither reaches the
        // cast below.
        if (!(other instanceof LeagueCardClickedEvent)) {
            return false;
        }
        LeagueCardClickedEvent leagueCardClickedEvent = (LeagueCardClickedEvent) other;
        // Fields are compared in declaration order, and the method returns at the first mismatch.
        // The order affects only how soon it stops, not the result.
        if (!Intrinsics.areEqual(this.behaviour, leagueCardClickedEvent.behaviour)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bundleRank, leagueCardClickedEvent.bundleRank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, leagueCardClickedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, leagueCardClickedEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, leagueCardClickedEvent.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionId, leagueCardClickedEvent.collectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestCategory, leagueCardClickedEvent.contestCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestId, leagueCardClickedEvent.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestPage, leagueCardClickedEvent.contestPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestSize, leagueCardClickedEvent.contestSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestType, leagueCardClickedEvent.contestType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentFirstPrize, leagueCardClickedEvent.currentFirstPrize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentNoOfWinners, leagueCardClickedEvent.currentNoOfWinners)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSize, leagueCardClickedEvent.currentSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryFee, leagueCardClickedEvent.entryFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, leagueCardClickedEvent.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasNetwork, leagueCardClickedEvent.hasNetwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inBundle, leagueCardClickedEvent.inBundle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inviteCode, leagueCardClickedEvent.inviteCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, leagueCardClickedEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isConfirmed, leagueCardClickedEvent.isConfirmed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isGuaranteedPlus, leagueCardClickedEvent.isGuaranteedPlus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isMultiEntry, leagueCardClickedEvent.isMultiEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkCount, leagueCardClickedEvent.networkCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkLabel, leagueCardClickedEvent.networkLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, leagueCardClickedEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prizeAmount, leagueCardClickedEvent.prizeAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, leagueCardClickedEvent.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionId, leagueCardClickedEvent.sectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionSequenceNumber, leagueCardClickedEvent.sectionSequenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, leagueCardClickedEvent.tourId)) {
            return false;
        }
        // This point is reached only when every field matched. hashCode folds exactly the same
        // fields, so equal events always get equal hashes.
        return true;
    }

    /**
     * Folds the 31 field hashes with the multiply-by-31 recurrence, in declaration order. A null
     * optional field contributes 0. For example, if behaviour hashes to 5 and bundleRank is null,
     * the running value after that step is 5 * 31 + 0 = 155.
     */
    @Override
    public int hashCode() {
        // behaviour is required, so it seeds the running value without a null check.
        int hashCode = this.behaviour.hashCode();
        LeagueCardClickedBundleRank bundleRank = this.bundleRank;
        hashCode = (hashCode * 31) + (bundleRank == null ? 0 : bundleRank.hashCode());
        LeagueCardClickedChannelUrl channelUrl = this.channelUrl;
        hashCode = (hashCode * 31) + (channelUrl == null ? 0 : channelUrl.hashCode());
        LeagueCardClickedChannelCustomType channelCustomType = this.channelCustomType;
        hashCode = (hashCode * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        LeagueCardClickedChannelMemberCount channelMemberCount = this.channelMemberCount;
        hashCode = (hashCode * 31) + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        LeagueCardClickedCollectionId collectionId = this.collectionId;
        hashCode = (hashCode * 31) + (collectionId == null ? 0 : collectionId.hashCode());
        // This nested expression is the same recurrence unrolled over the nine required fields
        // contestCategory through entryFee. The int arithmetic wraps on overflow, which only mixes
        // the bits further.
        hashCode = (((((((((((((((((hashCode * 31) + this.contestCategory.hashCode()) * 31) + this.contestId.hashCode()) * 31) + this.contestPage.hashCode()) * 31) + this.contestSize.hashCode()) * 31) + this.contestType.hashCode()) * 31) + this.currentFirstPrize.hashCode()) * 31) + this.currentNoOfWinners.hashCode()) * 31) + this.currentSize.hashCode()) * 31) + this.entryFee.hashCode();
        LeagueCardClickedErrorMessage errorMessage = this.errorMessage;
        hashCode = (hashCode * 31) + (errorMessage == null ? 0 : errorMessage.hashCode());
        // This is the same unrolled recurrence over the eight required fields hasNetwork through
        // networkCount.
        hashCode = (((((((((((((((hashCode * 31) + this.hasNetwork.hashCode()) * 31) + this.inBundle.hashCode()) * 31) + this.inviteCode.hashCode()) * 31) + this.isAdmin.hashCode()) * 31) + this.isConfirmed.hashCode()) * 31) + this.isGuaranteedPlus.hashCode()) * 31) + this.isMultiEntry.hashCode()) * 31) + this.networkCount.hashCode();
        LeagueCardClickedNetworkLabel networkLabel = this.networkLabel;
        hashCode = (hashCode * 31) + (networkLabel == null ? 0 : networkLabel.hashCode());
        LeagueCardClickedOtherUserId otherUserId = this.otherUserId;
        hashCode = (hashCode * 31) + (otherUserId == null ? 0 : otherUserId.hashCode());
        // The last five required fields are folded in here. Any field added to equals must also be
        // folded in here, or equal events could hash differently.
        return (((((((((hashCode * 31) + this.prizeAmount.hashCode()) * 31) + this.roundId.hashCode()) * 31) + this.sectionId.hashCode()) * 31) + this.sectionSequenceNumber.hashCode()) * 31) + this.tourId.hashCode();
    }

    /**
     * The output starts with LeagueCardClicked( rather than the Java class name. Each field is
     * labelled with the underscore-prefixed name the constructor reports and appended through its
     * own toString, and a null optional field prints as null. For example, an absent bundleRank
     * shows as _bundle_rank=null.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LeagueCardClicked(_behaviour=");
        stringBuilder.append(this.behaviour);
        stringBuilder.append(", _bundle_rank=");
        stringBuilder.append(this.bundleRank);
        stringBuilder.append(", _channelUrl=");
        stringBuilder.append(this.channelUrl);
        stringBuilder.append(", _channel_custom_type=");
        stringBuilder.append(this.channelCustomType);
        stringBuilder.append(", _channel_member_count=");
        stringBuilder.append(this.channelMemberCount);
        stringBuilder.append(", _collectionId=");
        stringBuilder.append(this.collectionId);
        stringBuilder.append(", _contestCategory=");
        stringBuilder.append(this.contestCategory);
        stringBuilder.append(", _contestId=");
        stringBuilder.append(this.contestId);
        stringBuilder.append(", _contestPage=");
        stringBuilder.append(this.contestPage);
        stringBuilder.append(", _contestSize=");
        stringBuilder.append(this.contestSize);
        stringBuilder.append(", _contestType=");
        stringBuilder.append(this.contestType);
        stringBuilder.append(", _currentFirstPrize=");
        stringBuilder.append(this.currentFirstPrize);
        stringBuilder.append(", _currentNoOfWinners=");
        stringBuilder.append(this.currentNoOfWinners);
        stringBuilder.append(", _currentSize=");
        stringBuilder.append(this.currentSize);
        stringBuilder.append(", _entryFee=");
        stringBuilder.append(this.entryFee);
        stringBuilder.append(", _errorMessage=");
        stringBuilder.append(this.errorMessage);
        stringBuilder.append(", _has_network=");
        stringBuilder.append(this.hasNetwork);
        stringBuilder.append(", _inBundle=");
        stringBuilder.append(this.inBundle);
        stringBuilder.append(", _inviteCode=");
        stringBuilder.append(this.inviteCode);
        stringBuilder.append(", _isAdmin=");
        stringBuilder.append(this.isAdmin);
        stringBuilder.append(", _isConfirmed=");
        stringBuilder.append(this.isConfirmed);
        stringBuilder.append(", _isGuaranteedPlus=");
        stringBuilder.append(this.isGuaranteedPlus);
        stringBuilder.append(", _isMultiEntry=");
        stringBuilder.append(this.isMultiEntry);
        stringBuilder.append(", _network_count=");
        stringBuilder.append(this.networkCount);
        stringBuilder.append(", _network_label=");
        stringBuilder.append(this.networkLabel);
        stringBuilder.append(", _other_user_id=");
        stringBuilder.append(this.otherUserId);
        stringBuilder.append(", _prizeAmount=");
        stringBuilder.append(this.prizeAmount);
        stringBuilder.append(", _roundId=");
        stringBuilder.append(this.roundId);
        stringBuilder.append(", _sectionId=");
        stringBuilder.append(this.sectionId);
        stringBuilder.append(", _sectionSequenceNumber=");
        stringBuilder.append(this.sectionSequenceNumber);
        stringBuilder.append(", _tourId=");
        stringBuilder.append(this.tourId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}

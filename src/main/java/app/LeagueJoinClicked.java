/*
 * Turns one league-join action into a flat key/value map for analytics. The constructor takes 34
 * property wrappers and rejects null for 19 of them; the other 15 are optional. toProperties then
 * writes the event name, every required value and only those optional values that are present.
 * equals, hashCode and toString cover all 34 fields in the same declaration order, so two events
 * built from equal wrappers compare equal. The extra constructor with an int mask lets a caller
 * set chosen optional arguments to null by bit position.
 */
package app;

import java.util.HashMap;
import o.ChannelCustomTypeProperty;
import o.ChannelMemberCountProperty;
import o.ChannelUrlProperty;
import o.IsAdminProperty;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable once built: every field is final and set only in the constructor, so an instance can
 * be reused or compared without its properties changing under it.
 */
public final class LeagueJoinClicked implements AnalyticsEvent {
   /**
    * Written under the key "ContestList" and labelled "_contestList" in toString, so neither name
    * matches the field name; search for those strings, not "request", when tracing this value
    * downstream.
    */
   private final ContestListProperty request;
   /**
    * Fields whose constructor parameter is not null-checked (request, bundleRank, the three
    * channel fields, collectionId, contestType, hasNetwork, inviteCode, isBundle, isConfirmed,
    * isMultiEntry, networkCount, networkLabel, prizeAmount) may hold null; all the others are
    * non-null after construction, and the methods below rely on that by calling them without a
    * check.
    */
   private final BehaviourProperty behaviour;
   private final BundleRankProperty bundleRank;
   private final ChannelUrlProperty channelUrl;
   private final ChannelCustomTypeProperty channelCustomType;
   private final ChannelMemberCountProperty channelMemberCount;
   private final CollectionIdProperty collectionId;
   private final ContestCategoryProperty contestCategory;
   private final ContestIdProperty contestId;
   private final ContestPageProperty contestPage;
   private final ContestSizeProperty contestSize;
   private final ContestTypeProperty contestType;
   private final CurrentFirstPrizeProperty currentFirstPrize;
   private final CurrentNoOfWinnersProperty currentNoOfWinners;
   private final CurrentSizeProperty currentSize;
   private final EntryFeeProperty entryFee;
   private final HasNetworkProperty hasNetwork;
   private final InviteCodeProperty inviteCode;
   private final IsAdminProperty isAdmin;
   private final IsBundleProperty isBundle;
   private final IsConfirmedProperty isConfirmed;
   private final IsGuaranteedPlusProperty isGuaranteedPlus;
   private final IsMultiEntryProperty isMultiEntry;
   private final IsRejoinProperty isRejoin;
   private final LeagueJoinSourceProperty leagueJoinSource;
   private final ModeProperty mode;
   private final NetworkCountProperty networkCount;
   private final NetworkLabelProperty networkLabel;
   private final PrizeAmountProperty prizeAmount;
   private final QuantityProperty quantity;
   private final RoundIdProperty roundId;
   private final SectionIdProperty sectionId;
   private final SectionSequenceNumberProperty sectionSequenceNumber;
   private final TourIdProperty tourId;

   /**
    * Primary constructor: it validates the 19 required arguments and then stores all 34 as given.
    * It makes no copies and applies no defaults; that is left to the mask constructor at the end.
    */
   public LeagueJoinClicked(ContestListProperty request, BehaviourProperty behaviour, BundleRankProperty bundleRank, ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, CollectionIdProperty collectionId, ContestCategoryProperty contestCategory, ContestIdProperty contestId, ContestPageProperty contestPage, ContestSizeProperty contestSize, ContestTypeProperty contestType, CurrentFirstPrizeProperty currentFirstPrize, CurrentNoOfWinnersProperty currentNoOfWinners, CurrentSizeProperty currentSize, EntryFeeProperty entryFee, HasNetworkProperty hasNetwork, InviteCodeProperty inviteCode, IsAdminProperty isAdmin, IsBundleProperty isBundle, IsConfirmedProperty isConfirmed, IsGuaranteedPlusProperty isGuaranteedPlus, IsMultiEntryProperty isMultiEntry, IsRejoinProperty isRejoin, LeagueJoinSourceProperty leagueJoinSource, ModeProperty mode, NetworkCountProperty networkCount, NetworkLabelProperty networkLabel, PrizeAmountProperty prizeAmount, QuantityProperty quantity, RoundIdProperty roundId, SectionIdProperty sectionId, SectionSequenceNumberProperty sectionSequenceNumber, TourIdProperty tourId) {
      // Every check runs before any field is assigned, so a null required argument throws before
      // an object exists. The name strings use an underscore prefix, and "_sectionID" keeps a
      // capital ID, matching the labels in toString rather than the Java parameter names.
      Intrinsics.checkNotNullParameter(behaviour, "_behaviour");
      Intrinsics.checkNotNullParameter(contestCategory, "_contestCategory");
      Intrinsics.checkNotNullParameter(contestId, "_contestId");
      Intrinsics.checkNotNullParameter(contestPage, "_contestPage");
      Intrinsics.checkNotNullParameter(contestSize, "_contestSize");
      Intrinsics.checkNotNullParameter(currentFirstPrize, "_currentFirstPrize");
      Intrinsics.checkNotNullParameter(currentNoOfWinners, "_currentNoOfWinners");
      Intrinsics.checkNotNullParameter(currentSize, "_currentSize");
      Intrinsics.checkNotNullParameter(entryFee, "_entryFee");
      Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
      Intrinsics.checkNotNullParameter(isGuaranteedPlus, "_isGuaranteedPlus");
      Intrinsics.checkNotNullParameter(isRejoin, "_isRejoin");
      Intrinsics.checkNotNullParameter(leagueJoinSource, "_leagueJoinSource");
      Intrinsics.checkNotNullParameter(mode, "_mode");
      Intrinsics.checkNotNullParameter(quantity, "_quantity");
      Intrinsics.checkNotNullParameter(roundId, "_roundId");
      Intrinsics.checkNotNullParameter(sectionId, "_sectionID");
      Intrinsics.checkNotNullParameter(sectionSequenceNumber, "_sectionSequenceNumber");
      Intrinsics.checkNotNullParameter(tourId, "_tourId");
      // The wrappers are stored by reference, so any equality or hashing of this event depends on
      // the wrapper objects passed in here.
      this.request = request;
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
      this.hasNetwork = hasNetwork;
      this.inviteCode = inviteCode;
      this.isAdmin = isAdmin;
      this.isBundle = isBundle;
      this.isConfirmed = isConfirmed;
      this.isGuaranteedPlus = isGuaranteedPlus;
      this.isMultiEntry = isMultiEntry;
      this.isRejoin = isRejoin;
      this.leagueJoinSource = leagueJoinSource;
      this.mode = mode;
      this.networkCount = networkCount;
      this.networkLabel = networkLabel;
      this.prizeAmount = prizeAmount;
      this.quantity = quantity;
      this.roundId = roundId;
      this.sectionId = sectionId;
      this.sectionSequenceNumber = sectionSequenceNumber;
      this.tourId = tourId;
   }

   @Override
   public Map<String, Object> toProperties() {
      // A HashMap keeps no insertion order, so consumers must look values up by key rather than
      // rely on the order in which they are put here.
      Map map = (Map)(new HashMap());
      // The event name is a literal written first, so every map carries it even when all optional
      // properties are absent.
      map.put("eventName", "LeagueJoinClicked");
      ContestListProperty request = this.request;
      // Optional values follow one pattern: if the wrapper is null the key is left out entirely
      // rather than mapped to null, so a consumer sees a missing key, not a null value.
      if (request != null) {
         map.put("ContestList", request.getValue());
      }

      // Required wrappers are read without a null check because the constructor already rejected
      // null for them.
      map.put("behaviour", this.behaviour.getValue());
      BundleRankProperty bundleRank = this.bundleRank;
      if (bundleRank != null) {
         // Snake_case keys such as this one differ in style from the camelCase ones and must be
         // kept exactly as written, because consumers match on the literal key.
         map.put("bundle_rank", bundleRank.getValue());
      }

      ChannelUrlProperty channelUrl = this.channelUrl;
      if (channelUrl != null) {
         map.put("channelUrl", channelUrl.getValue());
      }

      ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
      if (channelCustomType != null) {
         map.put("channel_custom_type", channelCustomType.getValue());
      }

      ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
      if (channelMemberCount != null) {
         map.put("channel_member_count", channelMemberCount.getValue());
      }

      CollectionIdProperty collectionId = this.collectionId;
      if (collectionId != null) {
         map.put("collectionId", collectionId.getValue());
      }

      // Four required values in a row; the constructor guarantees these wrappers exist, so these
      // keys appear in every map.
      map.put("contestCategory", this.contestCategory.getValue());
      map.put("contestId", this.contestId.getValue());
      map.put("contestPage", this.contestPage.getValue());
      map.put("contestSize", this.contestSize.getValue());
      ContestTypeProperty contestType = this.contestType;
      if (contestType != null) {
         map.put("contestType", contestType.getValue());
      }

      map.put("currentFirstPrize", this.currentFirstPrize.getValue());
      map.put("currentNoOfWinners", this.currentNoOfWinners.getValue());
      map.put("currentSize", this.currentSize.getValue());
      // entryFee closes this run of required values; hasNetwork below returns to the optional
      // pattern with a snake_case key.
      map.put("entryFee", this.entryFee.getValue());
      HasNetworkProperty hasNetwork = this.hasNetwork;
      if (hasNetwork != null) {
         map.put("has_network", hasNetwork.getValue());
      }

      InviteCodeProperty inviteCode = this.inviteCode;
      if (inviteCode != null) {
         map.put("inviteCode", inviteCode.getValue());
      }

      map.put("isAdmin", this.isAdmin.getValue());
      IsBundleProperty isBundle = this.isBundle;
      if (isBundle != null) {
         map.put("isBundle", isBundle.getValue());
      }

      IsConfirmedProperty isConfirmed = this.isConfirmed;
      if (isConfirmed != null) {
         map.put("isConfirmed", isConfirmed.getValue());
      }

      // isGuaranteedPlus is required and always written, while its neighbours isBundle,
      // isConfirmed and isMultiEntry are optional and may be missing from the map.
      map.put("isGuaranteedPlus", this.isGuaranteedPlus.getValue());
      IsMultiEntryProperty isMultiEntry = this.isMultiEntry;
      if (isMultiEntry != null) {
         map.put("isMultiEntry", isMultiEntry.getValue());
      }

      map.put("isRejoin", this.isRejoin.getValue());
      map.put("leagueJoinSource", this.leagueJoinSource.getValue());
      map.put("mode", this.mode.getValue());
      NetworkCountProperty networkCount = this.networkCount;
      if (networkCount != null) {
         map.put("network_count", networkCount.getValue());
      }

      NetworkLabelProperty networkLabel = this.networkLabel;
      if (networkLabel != null) {
         map.put("network_label", networkLabel.getValue());
      }

      PrizeAmountProperty prizeAmount = this.prizeAmount;
      if (prizeAmount != null) {
         map.put("prizeAmount", prizeAmount.getValue());
      }

      map.put("quantity", this.quantity.getValue());
      map.put("roundId", this.roundId.getValue());
      // The key uses a capital "ID" (sectionID) although the field is sectionId; it matches the
      // toString label and the constructor's check name.
      map.put("sectionID", this.sectionId.getValue());
      map.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
      map.put("tourId", this.tourId.getValue());
      // After the eventName entry, the map holds between 19 and 34 property entries: 19 when every
      // optional wrapper is null, and 34 when all are present.
      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LeagueJoinClicked)) {
         return false;
      } else {
         LeagueJoinClicked event = (LeagueJoinClicked)other;
         // areEqual treats two nulls as equal and a null against a non-null as unequal, so
         // optional fields compare without a separate null check.
         if (!Intrinsics.areEqual(this.request, event.request)) {
            return false;
         } else if (!Intrinsics.areEqual(this.behaviour, event.behaviour)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bundleRank, event.bundleRank)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelMemberCount, event.channelMemberCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.collectionId, event.collectionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestCategory, event.contestCategory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestId, event.contestId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestPage, event.contestPage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestSize, event.contestSize)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestType, event.contestType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentFirstPrize, event.currentFirstPrize)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentNoOfWinners, event.currentNoOfWinners)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentSize, event.currentSize)) {
            return false;
         } else if (!Intrinsics.areEqual(this.entryFee, event.entryFee)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hasNetwork, event.hasNetwork)) {
            return false;
         } else if (!Intrinsics.areEqual(this.inviteCode, event.inviteCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isAdmin, event.isAdmin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isBundle, event.isBundle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isConfirmed, event.isConfirmed)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isGuaranteedPlus, event.isGuaranteedPlus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isMultiEntry, event.isMultiEntry)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isRejoin, event.isRejoin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leagueJoinSource, event.leagueJoinSource)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mode, event.mode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.networkCount, event.networkCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.networkLabel, event.networkLabel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prizeAmount, event.prizeAmount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.quantity, event.quantity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.roundId, event.roundId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sectionId, event.sectionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sectionSequenceNumber, event.sectionSequenceNumber)) {
            return false;
         } else {
            // Reaching the last field means the first 33 matched, so this comparison alone decides
            // the result.
            return Intrinsics.areEqual(this.tourId, event.tourId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: request null gives 0; a behaviour hash of 7 then gives 0*31+7 = 7; a null
      // bundleRank gives 7*31+0 = 217, and so on through tourId.
      int result = this.request == null ? 0 : this.request.hashCode();
      result = result * 31 + this.behaviour.hashCode();
      result = result * 31 + (this.bundleRank == null ? 0 : this.bundleRank.hashCode());
      result = result * 31 + (this.channelUrl == null ? 0 : this.channelUrl.hashCode());
      result = result * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
      result = result * 31 + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
      result = result * 31 + (this.collectionId == null ? 0 : this.collectionId.hashCode());
      result = result * 31 + this.contestCategory.hashCode();
      result = result * 31 + this.contestId.hashCode();
      result = result * 31 + this.contestPage.hashCode();
      result = result * 31 + this.contestSize.hashCode();
      result = result * 31 + (this.contestType == null ? 0 : this.contestType.hashCode());
      result = result * 31 + this.currentFirstPrize.hashCode();
      result = result * 31 + this.currentNoOfWinners.hashCode();
      result = result * 31 + this.currentSize.hashCode();
      result = result * 31 + this.entryFee.hashCode();
      result = result * 31 + (this.hasNetwork == null ? 0 : this.hasNetwork.hashCode());
      result = result * 31 + (this.inviteCode == null ? 0 : this.inviteCode.hashCode());
      result = result * 31 + this.isAdmin.hashCode();
      result = result * 31 + (this.isBundle == null ? 0 : this.isBundle.hashCode());
      result = result * 31 + (this.isConfirmed == null ? 0 : this.isConfirmed.hashCode());
      result = result * 31 + this.isGuaranteedPlus.hashCode();
      result = result * 31 + (this.isMultiEntry == null ? 0 : this.isMultiEntry.hashCode());
      result = result * 31 + this.isRejoin.hashCode();
      result = result * 31 + this.leagueJoinSource.hashCode();
      result = result * 31 + this.mode.hashCode();
      result = result * 31 + (this.networkCount == null ? 0 : this.networkCount.hashCode());
      result = result * 31 + (this.networkLabel == null ? 0 : this.networkLabel.hashCode());
      result = result * 31 + (this.prizeAmount == null ? 0 : this.prizeAmount.hashCode());
      result = result * 31 + this.quantity.hashCode();
      result = result * 31 + this.roundId.hashCode();
      result = result * 31 + this.sectionId.hashCode();
      result = result * 31 + this.sectionSequenceNumber.hashCode();
      // The last field is folded into the return value itself instead of into result.
      return result * 31 + this.tourId.hashCode();
   }

   @Override
   public String toString() {
      return "LeagueJoinClicked(_contestList=" + this.request + ", _behaviour=" + this.behaviour + ", _bundle_rank=" + this.bundleRank + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentFirstPrize=" + this.currentFirstPrize + ", _currentNoOfWinners=" + this.currentNoOfWinners + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _has_network=" + this.hasNetwork + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isBundle=" + this.isBundle + ", _isConfirmed=" + this.isConfirmed + ", _isGuaranteedPlus=" + this.isGuaranteedPlus + ", _isMultiEntry=" + this.isMultiEntry + ", _isRejoin=" + this.isRejoin + ", _leagueJoinSource=" + this.leagueJoinSource + ", _mode=" + this.mode + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _prizeAmount=" + this.prizeAmount + ", _quantity=" + this.quantity + ", _roundId=" + this.roundId + ", _sectionID=" + this.sectionId + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ')';
   }

   // Default-argument constructor: every bit set in the mask replaces the matching argument with null.
   public LeagueJoinClicked(ContestListProperty request, BehaviourProperty behaviour, BundleRankProperty bundleRank, ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, CollectionIdProperty collectionId, ContestCategoryProperty contestCategory, ContestIdProperty contestId, ContestPageProperty contestPage, ContestSizeProperty contestSize, ContestTypeProperty contestType, CurrentFirstPrizeProperty currentFirstPrize, CurrentNoOfWinnersProperty currentNoOfWinners, CurrentSizeProperty currentSize, EntryFeeProperty entryFee, HasNetworkProperty hasNetwork, InviteCodeProperty inviteCode, IsAdminProperty isAdmin, IsBundleProperty isBundle, IsConfirmedProperty isConfirmed, IsGuaranteedPlusProperty isGuaranteedPlus, IsMultiEntryProperty isMultiEntry, IsRejoinProperty isRejoin, LeagueJoinSourceProperty leagueJoinSource, ModeProperty mode, NetworkCountProperty networkCount, NetworkLabelProperty networkLabel, PrizeAmountProperty prizeAmount, QuantityProperty quantity, RoundIdProperty roundId, SectionIdProperty sectionId, SectionSequenceNumberProperty sectionSequenceNumber, TourIdProperty tourId, int defaults) {
      // Bit n of the mask matches parameter position n, counting request as 0. Example: defaults =
      // 2049 (1 + 2048) nulls request at position 0 and contestType at position 11 and passes
      // every other argument through. Required parameters have no bit, so a null among them still
      // fails the primary constructor's checks.
      this((defaults & 1) != 0 ? null : request, behaviour,
            (defaults & 4) != 0 ? null : bundleRank,
            (defaults & 8) != 0 ? null : channelUrl,
            (defaults & 16) != 0 ? null : channelCustomType,
            (defaults & 32) != 0 ? null : channelMemberCount,
            (defaults & 64) != 0 ? null : collectionId,
            contestCategory, contestId, contestPage, contestSize,
            (defaults & 2048) != 0 ? null : contestType,
            currentFirstPrize, currentNoOfWinners, currentSize, entryFee,
            (defaults & 65536) != 0 ? null : hasNetwork,
            (defaults & 131072) != 0 ? null : inviteCode,
            isAdmin,
            (defaults & 524288) != 0 ? null : isBundle,
            (defaults & 1048576) != 0 ? null : isConfirmed,
            isGuaranteedPlus,
            (defaults & 4194304) != 0 ? null : isMultiEntry,
            isRejoin, leagueJoinSource, mode,
            (defaults & 67108864) != 0 ? null : networkCount,
            (defaults & 134217728) != 0 ? null : networkLabel,
            (defaults & 268435456) != 0 ? null : prizeAmount,
            quantity, roundId, sectionId, sectionSequenceNumber, tourId);
   }
}

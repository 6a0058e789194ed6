/*
 * Builds an immutable analytics event for a "use this team" click that carries 34 wrapped
 * properties and turns them into a flat key/value map for an analytics sink. The main constructor
 * stores every argument and rejects null for eleven of them, while the masked constructor lets a
 * caller null out optional arguments by bit position and then delegates to it. toMap reads the
 * fields in declaration order, always emits the required ones and emits an optional one only when
 * it is present. equals, hashCode and toString all cover the same 34 fields, so two events with
 * equal properties compare, hash and print alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import shared.SavedStrategy;

/**
 * Final and without setters, so an instance never changes after construction and equal instances
 * stay equal. The only interface method shown is toMap; the other overrides come from Object.
 */
public final class UseThisTeamClicked implements AnalyticsEvent {
	/**
	 * Fields are stored exactly as passed in. The eleven checked in the main constructor are never
	 * null afterwards, and the rest may be null, which toMap reads as "omit this key".
	 */
	private final AssistedYouToWin assistedYouToWin;
	private final ChannelUrl channelUrl;
	private final FavouritedBy favouritedBy;
	private final FavouritedByYou favouritedByYou;
	private final FilterSelection filterSelection;
	private final FormatExpert formatExpert;
	private final GuruId guruId;
	private final GuruRating guruRating;
	private final GuruSortingRank guruSortingRank;
	private final GuruTeamCount guruTeamCount;
	private final GuruTeamId guruTeamId;
	private final GuruTeamType guruTeamType;
	private final HorizontalSelectionOrder horizontalSelectionOrder;
	private final NumberOfPicks numberOfPicks;
	private final PaidFlag paidFlag;
	private final PickedByYou pickedByYou;
	private final PremiumFlag premiumFlag;
	private final Rank rank;
	private final RoundId roundId;
	/**
	 * The only property type imported from outside this package; it is treated exactly like the
	 * other optional properties.
	 */
	private final SavedStrategy savedStrategy;
	private final Section section;
	private final SectionOrder sectionOrder;
	private final Selection selection;
	private final SelectionIndex selectionIndex;
	private final SenderId senderId;
	private final Slot slot;
	private final SnapshotId snapshotId;
	private final SortSelection sortSelection;
	private final Source source;
	private final SportsName sportsName;
	private final TPTeamId tPTeamId;
	private final TeamCardSortingRank teamCardSortingRank;
	private final TeamTag teamTag;
	private final TourId tourId;

	/**
	 * Argument order matches field order, and the masked constructor relies on that order for its
	 * bit positions, so inserting, removing or reordering a parameter shifts every bit after it.
	 */
	public UseThisTeamClicked(final AssistedYouToWin assistedYouToWin, final ChannelUrl channelUrl, final FavouritedBy favouritedBy, final FavouritedByYou favouritedByYou, final FilterSelection filterSelection, final FormatExpert formatExpert, final GuruId guruId, final GuruRating guruRating, final GuruSortingRank guruSortingRank, final GuruTeamCount guruTeamCount, final GuruTeamId guruTeamId, final GuruTeamType guruTeamType, final HorizontalSelectionOrder horizontalSelectionOrder, final NumberOfPicks numberOfPicks, final PaidFlag paidFlag, final PickedByYou pickedByYou, final PremiumFlag premiumFlag, final Rank rank, final RoundId roundId, final SavedStrategy savedStrategy, final Section section, final SectionOrder sectionOrder, final Selection selection, final SelectionIndex selectionIndex, final SenderId senderId, final Slot slot, final SnapshotId snapshotId, final SortSelection sortSelection, final Source source, final SportsName sportsName, final TPTeamId tPTeamId, final TeamCardSortingRank teamCardSortingRank, final TeamTag teamTag, final TourId tourId) {
		// Checks run before any assignment, so a null in one of the eleven required arguments
		// throws with the underscore-prefixed name and no partly built object escapes. The fields
		// not checked here are the optional ones that toMap, equals and hashCode guard against
		// null.
		Intrinsics.checkNotNullParameter(favouritedByYou, "_favouritedByYou");
		Intrinsics.checkNotNullParameter(filterSelection, "_filterSelection");
		Intrinsics.checkNotNullParameter(guruSortingRank, "_guruSortingRank");
		Intrinsics.checkNotNullParameter(guruTeamCount, "_guruTeamCount");
		Intrinsics.checkNotNullParameter(roundId, "_roundId");
		Intrinsics.checkNotNullParameter(senderId, "_senderId");
		Intrinsics.checkNotNullParameter(sortSelection, "_sortSelection");
		Intrinsics.checkNotNullParameter(source, "_source");
		Intrinsics.checkNotNullParameter(sportsName, "_sportsName");
		Intrinsics.checkNotNullParameter(teamCardSortingRank, "_teamCardSortingRank");
		Intrinsics.checkNotNullParameter(tourId, "_tourId");
		// Plain reference assignment with no copying or conversion. A property object's own equals
		// and hashCode therefore decide how this event compares and hashes.
		this.assistedYouToWin = assistedYouToWin;
		this.channelUrl = channelUrl;
		this.favouritedBy = favouritedBy;
		this.favouritedByYou = favouritedByYou;
		this.filterSelection = filterSelection;
		this.formatExpert = formatExpert;
		this.guruId = guruId;
		this.guruRating = guruRating;
		this.guruSortingRank = guruSortingRank;
		this.guruTeamCount = guruTeamCount;
		this.guruTeamId = guruTeamId;
		this.guruTeamType = guruTeamType;
		this.horizontalSelectionOrder = horizontalSelectionOrder;
		this.numberOfPicks = numberOfPicks;
		this.paidFlag = paidFlag;
		this.pickedByYou = pickedByYou;
		this.premiumFlag = premiumFlag;
		this.rank = rank;
		this.roundId = roundId;
		this.savedStrategy = savedStrategy;
		this.section = section;
		this.sectionOrder = sectionOrder;
		this.selection = selection;
		this.selectionIndex = selectionIndex;
		this.senderId = senderId;
		this.slot = slot;
		this.snapshotId = snapshotId;
		this.sortSelection = sortSelection;
		this.source = source;
		this.sportsName = sportsName;
		this.tPTeamId = tPTeamId;
		this.teamCardSortingRank = teamCardSortingRank;
		this.teamTag = teamTag;
		this.tourId = tourId;
	}

	// Each set bit in mask / mask2 replaces the matching optional argument with null.
	public UseThisTeamClicked(final AssistedYouToWin assistedYouToWin, final ChannelUrl channelUrl, final FavouritedBy favouritedBy, final FavouritedByYou favouritedByYou, final FilterSelection filterSelection, final FormatExpert formatExpert, final GuruId guruId, final GuruRating guruRating, final GuruSortingRank guruSortingRank, final GuruTeamCount guruTeamCount, final GuruTeamId guruTeamId, final GuruTeamType guruTeamType, final HorizontalSelectionOrder horizontalSelectionOrder, final NumberOfPicks numberOfPicks, final PaidFlag paidFlag, final PickedByYou pickedByYou, final PremiumFlag premiumFlag, final Rank rank, final RoundId roundId, final SavedStrategy savedStrategy, final Section section, final SectionOrder sectionOrder, final Selection selection, final SelectionIndex selectionIndex, final SenderId senderId, final Slot slot, final SnapshotId snapshotId, final SortSelection sortSelection, final Source source, final SportsName sportsName, final TPTeamId tPTeamId, final TeamCardSortingRank teamCardSortingRank, final TeamTag teamTag, final TourId tourId, final int mask, final int mask2) {
		// Bit n of mask belongs to the argument at zero-based position n, and the 33rd argument,
		// teamTag, falls into bit 0 of mask2. For example, mask = 0x41 sets bits 0 and 6, so
		// assistedYouToWin and guruId become null and everything else passes through. Bits at
		// required positions, such as 0x8 for favouritedByYou or 0x40000 for roundId, are never
		// tested, so those arguments reach the null checks unchanged.
		this((mask & 1) != 0 ? null : assistedYouToWin, (mask & 2) != 0 ? null : channelUrl, (mask & 4) != 0 ? null : favouritedBy, favouritedByYou, filterSelection,
				(mask & 0x20) != 0 ? null : formatExpert, (mask & 0x40) != 0 ? null : guruId, (mask & 0x80) != 0 ? null : guruRating,
				guruSortingRank, guruTeamCount, (mask & 0x400) != 0 ? null : guruTeamId, (mask & 0x800) != 0 ? null : guruTeamType,
				(mask & 0x1000) != 0 ? null : horizontalSelectionOrder, (mask & 0x2000) != 0 ? null : numberOfPicks, (mask & 0x4000) != 0 ? null : paidFlag,
				(0x8000 & mask) != 0 ? null : pickedByYou, (0x10000 & mask) != 0 ? null : premiumFlag,
				(0x20000 & mask) != 0 ? null : rank, roundId, (0x80000 & mask) != 0 ? null : savedStrategy,
				(0x100000 & mask) != 0 ? null : section, (0x200000 & mask) != 0 ? null : sectionOrder,
				(0x400000 & mask) != 0 ? null : selection, (0x800000 & mask) != 0 ? null : selectionIndex, senderId,
				(0x2000000 & mask) != 0 ? null : slot, (0x4000000 & mask) != 0 ? null : snapshotId, sortSelection, source, sportsName,
				(mask & 0x40000000) != 0 ? null : tPTeamId, teamCardSortingRank, (mask2 & 1) != 0 ? null : teamTag, tourId);
	}

	/**
	 * Each call builds a new map, so changes a caller makes to the result do not affect this event
	 * or later calls.
	 */
	@Override
	public Map<String, Object> toMap() {
		// A HashMap keeps no insertion order, so consumers must look values up by key rather than
		// rely on the order in which properties were added below.
		final Map<String, Object> map = new HashMap<>();
		String eventName;
		// The event name is stored under this key before any property, so every map carries it
		// even when every optional field is null.
		eventName = "eventName";
		String s;
		s = "UseThisTeamClicked";
		map.put(eventName, s);
		// Copying the field into a local before the null check mirrors the pattern used for every
		// optional field. The key is added only when the field is set, so an absent property
		// produces no key rather than a key mapped to null.
		final AssistedYouToWin assistedYouToWin = this.assistedYouToWin;
		if (assistedYouToWin != null) {
			map.put("assistedYouToWin", assistedYouToWin.getValue());
		}
		final ChannelUrl channelUrl = this.channelUrl;
		if (channelUrl != null) {
			map.put("channelUrl", channelUrl.getValue());
		}
		final FavouritedBy favouritedBy = this.favouritedBy;
		if (favouritedBy != null) {
			map.put("favouritedBy", favouritedBy.getValue());
		}
		// Required fields skip the null check because the constructor already rejected null for
		// them. Their keys are therefore present in every map.
		map.put("favouritedByYou", this.favouritedByYou.getValue());
		map.put("filterSelection", this.filterSelection.getValue());
		final FormatExpert formatExpert = this.formatExpert;
		if (formatExpert != null) {
			map.put("formatExpert", formatExpert.getValue());
		}
		final GuruId guruId = this.guruId;
		if (guruId != null) {
			map.put("guruId", guruId.getValue());
		}
		final GuruRating guruRating = this.guruRating;
		if (guruRating != null) {
			map.put("guruRating", guruRating.getValue());
		}
		// Another pair of required fields placed between optional ones. Their position here
		// follows declaration order and has no effect on the resulting map.
		map.put("guruSortingRank", this.guruSortingRank.getValue());
		map.put("guruTeamCount", this.guruTeamCount.getValue());
		final GuruTeamId guruTeamId = this.guruTeamId;
		if (guruTeamId != null) {
			map.put("guruTeamId", guruTeamId.getValue());
		}
		final GuruTeamType guruTeamType = this.guruTeamType;
		if (guruTeamType != null) {
			map.put("guruTeamType", guruTeamType.getValue());
		}
		final HorizontalSelectionOrder horizontalSelectionOrder = this.horizontalSelectionOrder;
		if (horizontalSelectionOrder != null) {
			map.put("horizontalSelectionOrder", horizontalSelectionOrder.getValue());
		}
		final NumberOfPicks numberOfPicks = this.numberOfPicks;
		if (numberOfPicks != null) {
			map.put("numberOfPicks", numberOfPicks.getValue());
		}
		final PaidFlag paidFlag = this.paidFlag;
		if (paidFlag != null) {
			map.put("paidFlag", paidFlag.getValue());
		}
		final PickedByYou pickedByYou = this.pickedByYou;
		if (pickedByYou != null) {
			map.put("pickedByYou", pickedByYou.getValue());
		}
		final PremiumFlag premiumFlag = this.premiumFlag;
		if (premiumFlag != null) {
			map.put("premiumFlag", premiumFlag.getValue());
		}
		final Rank rank = this.rank;
		if (rank != null) {
			map.put("rank", rank.getValue());
		}
		// Required. The same key name is used in the map as the field name, which holds for every
		// property except the event name entry.
		map.put("roundId", this.roundId.getValue());
		final SavedStrategy savedStrategy = this.savedStrategy;
		if (savedStrategy != null) {
			map.put("savedStrategy", savedStrategy.getValue());
		}
		final Section section = this.section;
		if (section != null) {
			map.put("section", section.getValue());
		}
		final SectionOrder sectionOrder = this.sectionOrder;
		if (sectionOrder != null) {
			map.put("sectionOrder", sectionOrder.getValue());
		}
		final Selection selection = this.selection;
		if (selection != null) {
			map.put("selection", selection.getValue());
		}
		final SelectionIndex selectionIndex = this.selectionIndex;
		if (selectionIndex != null) {
			map.put("selectionIndex", selectionIndex.getValue());
		}
		// Required. A map from this event therefore always holds at least twelve entries: the
		// event name plus the eleven required properties.
		map.put("senderId", this.senderId.getValue());
		final Slot slot = this.slot;
		if (slot != null) {
			map.put("slot", slot.getValue());
		}
		final SnapshotId snapshotId = this.snapshotId;
		if (snapshotId != null) {
			map.put("snapshotId", snapshotId.getValue());
		}
		map.put("sortSelection", this.sortSelection.getValue());
		map.put("source", this.source.getValue());
		map.put("sportsName", this.sportsName.getValue());
		// The local is spelled tpTeamId, but the key written is "tPTeamId", matching the field
		// name. Consumers see the field's spelling.
		final TPTeamId tpTeamId = this.tPTeamId;
		if (tpTeamId != null) {
			map.put("tPTeamId", tpTeamId.getValue());
		}
		map.put("teamCardSortingRank", this.teamCardSortingRank.getValue());
		final TeamTag teamTag = this.teamTag;
		if (teamTag != null) {
			map.put("teamTag", teamTag.getValue());
		}
		// tourId is the last property and is always written, so the map ends up with between
		// twelve entries (all optional fields null) and thirty-five entries (all present).
		map.put("tourId", this.tourId.getValue());
		return map;
	}

	/**
	 * Fields are compared in declaration order with a null-safe comparison, so two null optional
	 * fields count as equal and a null never matches a present value. The method returns false at
	 * the first difference.
	 */
	@Override
	public boolean equals(final Object other) {
		boolean b = false;
		// Identity is checked first so an event equals itself without comparing 34 fields.
		if (this == other) {
			b = true;
			return b;
		}
		// Because the class is final, this instanceof test admits only UseThisTeamClicked, which
		// keeps equals symmetric. A null argument also fails here and yields false.
		if (!(other instanceof UseThisTeamClicked)) {
			return b;
		}
		final UseThisTeamClicked event = (UseThisTeamClicked) other;
		final AssistedYouToWin assistedYouToWin = this.assistedYouToWin;
		// This reads the same object as event, only through a second cast; both refer to other.
		final AssistedYouToWin assistedYouToWin2 = ((UseThisTeamClicked) other).assistedYouToWin;
		// areEqual treats two nulls as equal and otherwise defers to the first value's equals. The
		// property types' own equals therefore define what "same value" means here.
		if (!Intrinsics.areEqual(assistedYouToWin, assistedYouToWin2)) {
			return b;
		}
		final ChannelUrl channelUrl = this.channelUrl;
		final ChannelUrl channelUrl2 = event.channelUrl;
		if (!Intrinsics.areEqual(channelUrl, channelUrl2)) {
			return b;
		}
		final FavouritedBy favouritedBy = this.favouritedBy;
		final FavouritedBy favouritedBy2 = event.favouritedBy;
		if (!Intrinsics.areEqual(favouritedBy, favouritedBy2)) {
			return b;
		}
		final FavouritedByYou favouritedByYou = this.favouritedByYou;
		final FavouritedByYou favouritedByYou2 = event.favouritedByYou;
		if (!Intrinsics.areEqual(favouritedByYou, favouritedByYou2)) {
			return b;
		}
		final FilterSelection filterSelection = this.filterSelection;
		final FilterSelection filterSelection2 = event.filterSelection;
		if (!Intrinsics.areEqual(filterSelection, filterSelection2)) {
			return b;
		}
		final FormatExpert formatExpert = this.formatExpert;
		final FormatExpert formatExpert2 = event.formatExpert;
		if (!Intrinsics.areEqual(formatExpert, formatExpert2)) {
			return b;
		}
		final GuruId guruId = this.guruId;
		final GuruId guruId2 = event.guruId;
		if (!Intrinsics.areEqual(guruId, guruId2)) {
			return b;
		}
		final GuruRating guruRating = this.guruRating;
		final GuruRating guruRating2 = event.guruRating;
		if (!Intrinsics.areEqual(guruRating, guruRating2)) {
			return b;
		}
		final GuruSortingRank guruSortingRank = this.guruSortingRank;
		final GuruSortingRank guruSortingRank2 = event.guruSortingRank;
		if (!Intrinsics.areEqual(guruSortingRank, guruSortingRank2)) {
			return b;
		}
		final GuruTeamCount guruTeamCount = this.guruTeamCount;
		final GuruTeamCount guruTeamCount2 = event.guruTeamCount;
		if (!Intrinsics.areEqual(guruTeamCount, guruTeamCount2)) {
			return b;
		}
		final GuruTeamId guruTeamId = this.guruTeamId;
		final GuruTeamId guruTeamId2 = event.guruTeamId;
		if (!Intrinsics.areEqual(guruTeamId, guruTeamId2)) {
			return b;
		}
		final GuruTeamType guruTeamType = this.guruTeamType;
		final GuruTeamType guruTeamType2 = event.guruTeamType;
		if (!Intrinsics.areEqual(guruTeamType, guruTeamType2)) {
			return b;
		}
		final HorizontalSelectionOrder horizontalSelectionOrder = this.horizontalSelectionOrder;
		final HorizontalSelectionOrder horizontalSelectionOrder2 = event.horizontalSelectionOrder;
		if (!Intrinsics.areEqual(horizontalSelectionOrder, horizontalSelectionOrder2)) {
			return b;
		}
		final NumberOfPicks numberOfPicks = this.numberOfPicks;
		final NumberOfPicks numberOfPicks2 = event.numberOfPicks;
		if (!Intrinsics.areEqual(numberOfPicks, numberOfPicks2)) {
			return b;
		}
		final PaidFlag paidFlag = this.paidFlag;
		final PaidFlag paidFlag2 = event.paidFlag;
		if (!Intrinsics.areEqual(paidFlag, paidFlag2)) {
			return b;
		}
		final PickedByYou pickedByYou = this.pickedByYou;
		final PickedByYou pickedByYou2 = event.pickedByYou;
		if (!Intrinsics.areEqual(pickedByYou, pickedByYou2)) {
			return b;
		}
		final PremiumFlag premiumFlag = this.premiumFlag;
		final PremiumFlag premiumFlag2 = event.premiumFlag;
		if (!Intrinsics.areEqual(premiumFlag, premiumFlag2)) {
			return b;
		}
		final Rank rank = this.rank;
		final Rank rank2 = event.rank;
		if (!Intrinsics.areEqual(rank, rank2)) {
			return b;
		}
		final RoundId roundId = this.roundId;
		final RoundId roundId2 = event.roundId;
		if (!Intrinsics.areEqual(roundId, roundId2)) {
			return b;
		}
		final SavedStrategy savedStrategy = this.savedStrategy;
		final SavedStrategy savedStrategy2 = event.savedStrategy;
		if (!Intrinsics.areEqual(savedStrategy, savedStrategy2)) {
			return b;
		}
		final Section section = this.section;
		final Section section2 = event.section;
		if (!Intrinsics.areEqual(section, section2)) {
			return b;
		}
		final SectionOrder sectionOrder = this.sectionOrder;
		final SectionOrder sectionOrder2 = event.sectionOrder;
		if (!Intrinsics.areEqual(sectionOrder, sectionOrder2)) {
			return b;
		}
		final Selection selection = this.selection;
		final Selection selection2 = event.selection;
		if (!Intrinsics.areEqual(selection, selection2)) {
			return b;
		}
		final SelectionIndex selectionIndex = this.selectionIndex;
		final SelectionIndex selectionIndex2 = event.selectionIndex;
		if (!Intrinsics.areEqual(selectionIndex, selectionIndex2)) {
			return b;
		}
		final SenderId senderId = this.senderId;
		final SenderId senderId2 = event.senderId;
		if (!Intrinsics.areEqual(senderId, senderId2)) {
			return b;
		}
		final Slot slot = this.slot;
		final Slot slot2 = event.slot;
		if (!Intrinsics.areEqual(slot, slot2)) {
			return b;
		}
		final SnapshotId snapshotId = this.snapshotId;
		final SnapshotId snapshotId2 = event.snapshotId;
		if (!Intrinsics.areEqual(snapshotId, snapshotId2)) {
			return b;
		}
		final SortSelection sortSelection = this.sortSelection;
		final SortSelection sortSelection2 = event.sortSelection;
		if (!Intrinsics.areEqual(sortSelection, sortSelection2)) {
			return b;
		}
		final Source source = this.source;
		final Source source2 = event.source;
		if (!Intrinsics.areEqual(source, source2)) {
			return b;
		}
		final SportsName sportsName = this.sportsName;
		final SportsName sportsName2 = event.sportsName;
		if (!Intrinsics.areEqual(sportsName, sportsName2)) {
			return b;
		}
		final TPTeamId tpTeamId = this.tPTeamId;
		final TPTeamId tpTeamId2 = event.tPTeamId;
		if (!Intrinsics.areEqual(tpTeamId, tpTeamId2)) {
			return b;
		}
		final TeamCardSortingRank teamCardSortingRank = this.teamCardSortingRank;
		final TeamCardSortingRank teamCardSortingRank2 = event.teamCardSortingRank;
		if (!Intrinsics.areEqual(teamCardSortingRank, teamCardSortingRank2)) {
			return b;
		}
		final TeamTag teamTag = this.teamTag;
		final TeamTag teamTag2 = event.teamTag;
		if (!Intrinsics.areEqual(teamTag, teamTag2)) {
			return b;
		}
		final TourId tourId = this.tourId;
		final TourId tourId2 = event.tourId;
		if (!Intrinsics.areEqual(tourId, tourId2)) {
			return b;
		}
		// Reached only when all 34 comparisons matched.
		b = true;
		return b;
	}

	/**
	 * Uses exactly the fields that equals compares, so equal events always produce equal hash
	 * codes. An absent optional field contributes 0, just as two nulls count as equal in equals.
	 */
	@Override
	public int hashCode() {
		final AssistedYouToWin assistedYouToWin = this.assistedYouToWin;
		// This variable is left at 0 and later receives teamTag's hash only when teamTag is
		// present, so it serves as that field's null default.
		int hashCode = 0;
		int i;
		// Optional fields are read through a local and mapped to 0 when null. Required fields
		// further down call hashCode directly because the constructor guarantees they are
		// non-null.
		if (assistedYouToWin == null) {
			i = 0;
		} else {
			i = assistedYouToWin.hashCode();
		}
		final ChannelUrl channelUrl = this.channelUrl;
		int hashCode2;
		if (channelUrl == null) {
			hashCode2 = 0;
		} else {
			hashCode2 = channelUrl.hashCode();
		}
		final FavouritedBy favouritedBy = this.favouritedBy;
		int hashCode3;
		if (favouritedBy == null) {
			hashCode3 = 0;
		} else {
			hashCode3 = favouritedBy.hashCode();
		}
		// No null guard here: favouritedByYou and filterSelection are required, so calling
		// hashCode on them cannot hit a null.
		final int hashCode4 = this.favouritedByYou.hashCode();
		final int hashCode5 = this.filterSelection.hashCode();
		final FormatExpert formatExpert = this.formatExpert;
		int hashCode6;
		if (formatExpert == null) {
			hashCode6 = 0;
		} else {
			hashCode6 = formatExpert.hashCode();
		}
		final GuruId guruId = this.guruId;
		int hashCode7;
		if (guruId == null) {
			hashCode7 = 0;
		} else {
			hashCode7 = guruId.hashCode();
		}
		final GuruRating guruRating = this.guruRating;
		int hashCode8;
		if (guruRating == null) {
			hashCode8 = 0;
		} else {
			hashCode8 = guruRating.hashCode();
		}
		final int hashCode9 = this.guruSortingRank.hashCode();
		final int hashCode10 = this.guruTeamCount.hashCode();
		final GuruTeamId guruTeamId = this.guruTeamId;
		int hashCode11;
		if (guruTeamId == null) {
			hashCode11 = 0;
		} else {
			hashCode11 = guruTeamId.hashCode();
		}
		final GuruTeamType guruTeamType = this.guruTeamType;
		int hashCode12;
		if (guruTeamType == null) {
			hashCode12 = 0;
		} else {
			hashCode12 = guruTeamType.hashCode();
		}
		final HorizontalSelectionOrder horizontalSelectionOrder = this.horizontalSelectionOrder;
		int hashCode13;
		if (horizontalSelectionOrder == null) {
			hashCode13 = 0;
		} else {
			hashCode13 = horizontalSelectionOrder.hashCode();
		}
		final NumberOfPicks numberOfPicks = this.numberOfPicks;
		int hashCode14;
		if (numberOfPicks == null) {
			hashCode14 = 0;
		} else {
			hashCode14 = numberOfPicks.hashCode();
		}
		final PaidFlag paidFlag = this.paidFlag;
		int hashCode15;
		if (paidFlag == null) {
			hashCode15 = 0;
		} else {
			hashCode15 = paidFlag.hashCode();
		}
		final PickedByYou pickedByYou = this.pickedByYou;
		int hashCode16;
		if (pickedByYou == null) {
			hashCode16 = 0;
		} else {
			hashCode16 = pickedByYou.hashCode();
		}
		final PremiumFlag premiumFlag = this.premiumFlag;
		int hashCode17;
		if (premiumFlag == null) {
			hashCode17 = 0;
		} else {
			hashCode17 = premiumFlag.hashCode();
		}
		final Rank rank = this.rank;
		int hashCode18;
		if (rank == null) {
			hashCode18 = 0;
		} else {
			hashCode18 = rank.hashCode();
		}
		final int hashCode19 = this.roundId.hashCode();
		final SavedStrategy savedStrategy = this.savedStrategy;
		int hashCode20;
		if (savedStrategy == null) {
			hashCode20 = 0;
		} else {
			hashCode20 = savedStrategy.hashCode();
		}
		final Section section = this.section;
		int hashCode21;
		if (section == null) {
			hashCode21 = 0;
		} else {
			hashCode21 = section.hashCode();
		}
		final SectionOrder sectionOrder = this.sectionOrder;
		int hashCode22;
		if (sectionOrder == null) {
			hashCode22 = 0;
		} else {
			hashCode22 = sectionOrder.hashCode();
		}
		final Selection selection = this.selection;
		int hashCode23;
		if (selection == null) {
			hashCode23 = 0;
		} else {
			hashCode23 = selection.hashCode();
		}
		final SelectionIndex selectionIndex = this.selectionIndex;
		int hashCode24;
		if (selectionIndex == null) {
			hashCode24 = 0;
		} else {
			hashCode24 = selectionIndex.hashCode();
		}
		final int hashCode25 = this.senderId.hashCode();
		final Slot slot = this.slot;
		int hashCode26;
		if (slot == null) {
			hashCode26 = 0;
		} else {
			hashCode26 = slot.hashCode();
		}
		final SnapshotId snapshotId = this.snapshotId;
		int hashCode27;
		if (snapshotId == null) {
			hashCode27 = 0;
		} else {
			hashCode27 = snapshotId.hashCode();
		}
		final int hashCode28 = this.sortSelection.hashCode();
		final int hashCode29 = this.source.hashCode();
		final int hashCode30 = this.sportsName.hashCode();
		final TPTeamId tpTeamId = this.tPTeamId;
		int hashCode31;
		if (tpTeamId == null) {
			hashCode31 = 0;
		} else {
			hashCode31 = tpTeamId.hashCode();
		}
		final int hashCode32 = this.teamCardSortingRank.hashCode();
		// teamTag is the only optional field hashed through the shared hashCode variable rather
		// than its own local, and the result is the same.
		final TeamTag teamTag = this.teamTag;
		if (teamTag != null) {
			hashCode = teamTag.hashCode();
		}
		final int hashCode33 = this.tourId.hashCode();
		// A Horner-style fold: each step multiplies the running total by 31 and adds the next
		// field's hash, in field order. With only the first two terms, i = 1 and hashCode2 = 2
		// give 1 * 31 + 2 = 33, and the next step gives 33 * 31 + hashCode3. Overflow wraps
		// silently in int arithmetic, which is harmless for hashing. Reordering the terms changes
		// the values produced but not their agreement with equals.
		return ((((((((((((((((((((((((((((((((i * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + hashCode15) * 31 + hashCode16) * 31 + hashCode17) * 31 + hashCode18) * 31 + hashCode19) * 31 + hashCode20) * 31 + hashCode21) * 31 + hashCode22) * 31 + hashCode23) * 31 + hashCode24) * 31 + hashCode25) * 31 + hashCode26) * 31 + hashCode27) * 31 + hashCode28) * 31 + hashCode29) * 31 + hashCode30) * 31 + hashCode31) * 31 + hashCode32) * 31 + hashCode) * 31 + hashCode33;
	}

	/**
	 * Lists all 34 fields in declaration order. Null fields are printed by
	 * StringBuilder.append(Object) as the text null rather than being skipped as toMap does.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Labels carry a leading underscore, the same names the constructor's null checks report.
		// They differ from the toMap keys, which have no underscore.
		sb.append("UseThisTeamClicked(_assistedYouToWin=");
		// Each property prints through its own toString, so the text depends on how the property
		// types render themselves.
		sb.append(this.assistedYouToWin);
		sb.append(", _channelUrl=");
		sb.append(this.channelUrl);
		sb.append(", _favouritedBy=");
		sb.append(this.favouritedBy);
		sb.append(", _favouritedByYou=");
		sb.append(this.favouritedByYou);
		sb.append(", _filterSelection=");
		sb.append(this.filterSelection);
		sb.append(", _formatExpert=");
		sb.append(this.formatExpert);
		sb.append(", _guruId=");
		sb.append(this.guruId);
		sb.append(", _guruRating=");
		sb.append(this.guruRating);
		sb.append(", _guruSortingRank=");
		sb.append(this.guruSortingRank);
		sb.append(", _guruTeamCount=");
		sb.append(this.guruTeamCount);
		sb.append(", _guruTeamId=");
		sb.append(this.guruTeamId);
		sb.append(", _guruTeamType=");
		sb.append(this.guruTeamType);
		sb.append(", _horizontalSelectionOrder=");
		sb.append(this.horizontalSelectionOrder);
		sb.append(", _numberOfPicks=");
		sb.append(this.numberOfPicks);
		sb.append(", _paidFlag=");
		sb.append(this.paidFlag);
		sb.append(", _pickedByYou=");
		sb.append(this.pickedByYou);
		sb.append(", _premiumFlag=");
		sb.append(this.premiumFlag);
		sb.append(", _rank=");
		sb.append(this.rank);
		sb.append(", _roundId=");
		sb.append(this.roundId);
		sb.append(", _savedStrategy=");
		sb.append(this.savedStrategy);
		sb.append(", _section=");
		sb.append(this.section);
		sb.append(", _sectionOrder=");
		sb.append(this.sectionOrder);
		sb.append(", _selection=");
		sb.append(this.selection);
		sb.append(", _selectionIndex=");
		sb.append(this.selectionIndex);
		sb.append(", _senderId=");
		sb.append(this.senderId);
		sb.append(", _slot=");
		sb.append(this.slot);
		sb.append(", _snapshotId=");
		sb.append(this.snapshotId);
		sb.append(", _sortSelection=");
		sb.append(this.sortSelection);
		sb.append(", _source=");
		sb.append(this.source);
		sb.append(", _sportsName=");
		sb.append(this.sportsName);
		sb.append(", _tPTeamId=");
		sb.append(this.tPTeamId);
		sb.append(", _teamCardSortingRank=");
		sb.append(this.teamCardSortingRank);
		sb.append(", _teamTag=");
		sb.append(this.teamTag);
		sb.append(", _tourId=");
		sb.append(this.tourId);
		// Closes the parenthesised list. The whole text is built in one StringBuilder and created
		// fresh on every call.
		sb.append(')');
		return sb.toString();
	}
}

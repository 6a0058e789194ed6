/*
 * An immutable analytics event for a group leaderboard button click. The constructor requires
 * seven of its fields to be non-null. getProperties flattens the event into a map under an
 * "eventName" key, leaving out any of the four optional fields that are null. equals, hashCode and
 * toString cover all eleven fields, so two events with the same values compare equal.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLeaderboardButtonClickedEvent implements app.AnalyticsEvent {
    private final app.ChannelUrl channelUrl;
    private final app.ChannelCustomType channelCustomType;
    private final app.ChannelMemberCount channelMemberCount;
    private final tracking.GlRank groupLeaderboardRank;
    private final tracking.GlStatus groupLeaderboardStatus;
    private final TintContextWrapper isAdmin;
    private final tracking.RankChangeName rankProgress;
    private final TooltipPopup selection;
    private final tracking.SlotPosition slotPosition;
    private final app.Source source;
    private final tracking.ArchTaskExecutorClosure tourId;

    public GroupLeaderboardButtonClickedEvent(app.ChannelUrl _channelUrl, app.ChannelCustomType _channel_custom_type, app.ChannelMemberCount _channel_member_count, tracking.GlRank _group_leaderboard_rank, tracking.GlStatus _group_leaderboard_status, TintContextWrapper _isAdmin, tracking.RankChangeName _rank_progress, TooltipPopup _selection, tracking.SlotPosition _slotPosition, app.Source _source, tracking.ArchTaskExecutorClosure _tour_id) {
        // Status, isAdmin, rank progress and source are not checked here and may be null.
        // getProperties and hashCode handle those four fields as null.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_channel_custom_type, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(_channel_member_count, "_channel_member_count");
        Intrinsics.checkNotNullParameter(_group_leaderboard_rank, "_group_leaderboard_rank");
        Intrinsics.checkNotNullParameter(_selection, "_selection");
        Intrinsics.checkNotNullParameter(_slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(_tour_id, "_tour_id");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.groupLeaderboardRank = _group_leaderboard_rank;
        this.groupLeaderboardStatus = _group_leaderboard_status;
        this.isAdmin = _isAdmin;
        this.rankProgress = _rank_progress;
        this.selection = _selection;
        this.slotPosition = _slotPosition;
        this.source = _source;
        this.tourId = _tour_id;
    }

    /**
     * The map holds 8 entries when all four optional fields are null and 12 when all are set.
     * Since it is a HashMap, the keys have no set order.
     */
    public Map<String, Object> getProperties() {
        Map result = new HashMap();
        result.put("eventName", "GroupLeaderboardButtonClicked");
        result.put("channelUrl", this.channelUrl.getValue());
        result.put("channel_custom_type", this.channelCustomType.getValue());
        result.put("channel_member_count", this.channelMemberCount.getValue());
        result.put("group_leaderboard_rank", this.groupLeaderboardRank.getValue());
        if (this.groupLeaderboardStatus != null) {
            result.put("group_leaderboard_status", this.groupLeaderboardStatus.getValue());
        }
        if (this.isAdmin != null) {
            // Unlike the other fields, isAdmin is read through InstrumentAction() rather than
            // getValue().
            result.put("isAdmin", this.isAdmin.InstrumentAction());
        }
        if (this.rankProgress != null) {
            result.put("rank_progress", this.rankProgress.getValue());
        }
        result.put("selection", this.selection.getValue());
        result.put("slotPosition", this.slotPosition.getValue());
        if (this.source != null) {
            result.put("source", this.source.getValue());
        }
        result.put("tour_id", this.tourId.getValue());
        return result;
    }

    /**
     * Compares all eleven fields in declaration order with a null-safe areEqual, stopping at the
     * first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupLeaderboardButtonClickedEvent)) {
            return false;
        }
        GroupLeaderboardButtonClickedEvent that = (GroupLeaderboardButtonClickedEvent) other;
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupLeaderboardRank, that.groupLeaderboardRank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupLeaderboardStatus, that.groupLeaderboardStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rankProgress, that.rankProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, that.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotPosition, that.slotPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        if (Intrinsics.areEqual(this.tourId, that.tourId)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals, using multiplier 31, with a null optional
     * field contributing 0. This keeps equal events at equal hashes. The locals are reused for
     * different fields along the way.
     */
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int i = 0;
        int hashCode3 = this.channelUrl.hashCode();
        int hashCode4 = (((((hashCode3 * 31) + this.channelCustomType.hashCode()) * 31) + this.channelMemberCount.hashCode()) * 31) + this.groupLeaderboardRank.hashCode();
        tracking.GlStatus status = this.groupLeaderboardStatus;
        if (status == null) {
            hashCode = 0;
        } else {
            hashCode = status.hashCode();
        }
        hashCode2 = (hashCode4 * 31) + hashCode;
        TintContextWrapper tintContextWrapper = this.isAdmin;
        if (tintContextWrapper == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = tintContextWrapper.hashCode();
        }
        hashCode3 = (hashCode2 * 31) + hashCode3;
        tracking.RankChangeName progress = this.rankProgress;
        if (progress != null) {
            i = progress.hashCode();
        }
        hashCode4 = ((((((hashCode3 * 31) + i) * 31) + this.selection.hashCode()) * 31) + this.slotPosition.hashCode()) * 31;
        app.Source viewUtils = this.source;
        if (viewUtils != null) {
            hashCode = viewUtils.hashCode();
        } else {
            hashCode = 0;
        }
        return ((hashCode4 + hashCode) * 31) + this.tourId.hashCode();
    }

    public String toString() {
        return "GroupLeaderboardButtonClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _group_leaderboard_rank=" + this.groupLeaderboardRank + ", _group_leaderboard_status=" + this.groupLeaderboardStatus + ", _isAdmin=" + this.isAdmin + ", _rank_progress=" + this.rankProgress + ", _selection=" + this.selection + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ", _tour_id=" + this.tourId + ')';
    }
}

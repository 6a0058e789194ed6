/*
 * An analytics event recording a chosen report category for a message in a channel. All five
 * values are required, so none of the methods needs a null check. toProperties turns them into a
 * map keyed by event field names.
 */
package o;

import app.AnalyticsEvent;
import app.ChannelCustomType;
import app.ChannelUrl;
import app.MessageType;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ReportCategorySelected implements AnalyticsEvent {
    private final ReportCategory reportCategory;

    private final ChannelUrl channelUrl;

    private final ChannelCustomType channelCustomType;

    private final MessageType messageType;

    private final TooltipCompatHandler$1 senderId;

    /**
     * Rejects null for any of the five arguments, which is why the later methods can read each
     * field directly.
     */
    public ReportCategorySelected(ReportCategory _reportCategory, ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, MessageType _messageType, TooltipCompatHandler$1 _senderId) {
        Intrinsics.checkNotNull(_reportCategory, "_reportCategory");
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_channel_custom_type, "_channel_custom_type");
        Intrinsics.checkNotNull(_messageType, "_messageType");
        Intrinsics.checkNotNull(_senderId, "_senderId");
        this.reportCategory = _reportCategory;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.messageType = _messageType;
        this.senderId = _senderId;
    }

    /**
     * Always yields six entries, the fixed eventName plus one per field, and senderId is stored as
     * whatever $values() returns.
     */
    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ReportCategorySelected");
        map.put("ReportCategory", reportCategory.getValue());
        map.put("channelUrl", channelUrl.getValue());
        map.put("channel_custom_type", channelCustomType.getValue());
        map.put("messageType", messageType.getValue());
        map.put("senderId", senderId.$values());
        return map;
    }

    /**
     * Equal only to another ReportCategorySelected whose five fields all match under
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportCategorySelected)) {
            return false;
        }
        ReportCategorySelected reportCategorySelected = (ReportCategorySelected) obj;
        return Intrinsics.areEqual(reportCategory, reportCategorySelected.reportCategory) && Intrinsics.areEqual(channelUrl, reportCategorySelected.channelUrl) && Intrinsics.areEqual(channelCustomType, reportCategorySelected.channelCustomType) && Intrinsics.areEqual(messageType, reportCategorySelected.messageType) && Intrinsics.areEqual(senderId, reportCategorySelected.senderId);
    }

    /**
     * Folds the five field hashes with a multiplier of 31 and no null guard, which relies on the
     * constructor's non-null checks.
     */
    @Override
    public int hashCode() {
        return (((((((reportCategory.hashCode() * 31) + channelUrl.hashCode()) * 31) + channelCustomType.hashCode()) * 31) + messageType.hashCode()) * 31) + senderId.hashCode();
    }

    @Override
    public String toString() {
        return "ReportCategorySelected(_reportCategory=" + reportCategory + ", _channelUrl=" + channelUrl + ", _channel_custom_type=" + channelCustomType + ", _messageType=" + messageType + ", _senderId=" + senderId + ')';
    }
}

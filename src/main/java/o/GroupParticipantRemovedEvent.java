/*
 * Analytics event named GroupParticipantRemoved, holding six wrapped values. getProperties
 * flattens them into a new name-to-value map under that event name, leaving out optional values
 * that are null. equals, hashCode and toString cover all six fields, nulls included.
 */
package o;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupParticipantRemovedEvent implements AnalyticsEvent {
    private final ScreenValue screen;
    private final IsAdminValue isAdmin;
    private final ChannelCustomTypeValue channelCustomType;
    private final ChannelMemberCountValue channelMemberCount;
    private final OtherUserIdValue otherUserId;
    private final ChannelUrlValue channelUrl;

    /**
     * Channel URL, admin flag and other user id are checked for null here; custom type, member
     * count and screen may be null.
     */
    public GroupParticipantRemovedEvent(ChannelUrlValue _channelUrl, ChannelCustomTypeValue _channel_custom_type, ChannelMemberCountValue _channel_member_count, IsAdminValue _isAdmin, OtherUserIdValue _otherUserId, ScreenValue _screen) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(_otherUserId, "_otherUserId");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _otherUserId;
        this.screen = _screen;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        // The map always has eventName, channelUrl, isAdmin and otherUserId, plus up to three
        // optional keys, so it holds 4 to 7 entries.
        map.put("eventName", "GroupParticipantRemoved");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomTypeValue _channel_custom_type = this.channelCustomType;
        // A null optional value leaves its key out of the map rather than storing null.
        if (_channel_custom_type != null) {
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCountValue _channel_member_count = this.channelMemberCount;
        if (_channel_member_count != null) {
            map.put("channel_member_count", _channel_member_count.getValue());
        }
        map.put("isAdmin", this.isAdmin.getValue());
        map.put("otherUserId", this.otherUserId.getValue());
        ScreenValue _screen = this.screen;
        if (_screen != null) {
            map.put("screen", _screen.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupParticipantRemovedEvent)) {
            return false;
        }
        GroupParticipantRemovedEvent groupParticipantRemovedEvent = (GroupParticipantRemovedEvent) obj;
        // areEqual is null-safe, so two events with the same null optional fields compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, groupParticipantRemovedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, groupParticipantRemovedEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, groupParticipantRemovedEvent.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, groupParticipantRemovedEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, groupParticipantRemovedEvent.otherUserId)) {
            return false;
        }
        return Intrinsics.areEqual(this.screen, groupParticipantRemovedEvent.screen);
    }

    @Override
    public int hashCode() {
        // Folds field hashes with 31 in constructor order, counting a null as 0. With every
        // present hash 1 and all optionals null, this gives 28630143.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomTypeValue _channel_custom_type = this.channelCustomType;
        int i = 0;
        hashCode = (hashCode * 31) + (_channel_custom_type == null ? 0 : _channel_custom_type.hashCode());
        ChannelMemberCountValue _channel_member_count = this.channelMemberCount;
        hashCode = (((hashCode * 31) + (_channel_member_count == null ? 0 : _channel_member_count.hashCode())) * 31) + this.isAdmin.hashCode();
        hashCode = ((hashCode * 31) + this.otherUserId.hashCode()) * 31;
        ScreenValue _screen = this.screen;
        if (_screen != null) {
            i = _screen.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Unlike getProperties, prints every field, nulls included, under the constructor's
        // parameter names.
        return "GroupParticipantRemoved(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otherUserId=" + this.otherUserId + ", _screen=" + this.screen + ')';
    }
}

/*
 * An analytics event for a failed group open that stores seven typed values and turns them into a
 * property map. The channel URL and the error code are required, and the other five values may be
 * null. A second constructor takes a bit mask that nulls out chosen optional arguments.
 * toProperties, equals, hashCode and toString all read the same seven fields.
 */
package o;

import app.AnalyticsEvent;
import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.ErrorCode;
import app.ErrorMessage;
import app.OtherUserId;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupOpenFailed implements AnalyticsEvent {
    private final ChannelUrl channelUrl;

    private final ChannelCustomType channelCustomType;

    private final ChannelMemberCount channelMemberCount;

    private final ErrorCode errorCode;

    private final ErrorMessage errorMessage;

    private final TintContextWrapper isAdmin;

    private final OtherUserId otherUserId;

    /**
     * Rejects a null channel URL or error code through Intrinsics; the other five arguments may be
     * null.
     */
    public GroupOpenFailed(ChannelUrl _channelUrl, ChannelCustomType _channelCustomType, ChannelMemberCount _channelMemberCount, ErrorCode _errorCode, ErrorMessage _errorMessage, TintContextWrapper _isAdmin, OtherUserId _otherUserId) {
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_errorCode, "_errorCode");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channelCustomType;
        this.channelMemberCount = _channelMemberCount;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.isAdmin = _isAdmin;
        this.otherUserId = _otherUserId;
    }

    /**
     * Bits 2, 4, 16, 32 and 64 replace the custom type, member count, error message, admin value
     * and other user id with null, and the bits for the two required values are ignored; for
     * example, i = 6 nulls only the custom type and member count.
     */
    public GroupOpenFailed(ChannelUrl _channelUrl, ChannelCustomType _channelCustomType, ChannelMemberCount _channelMemberCount, ErrorCode _errorCode, ErrorMessage _errorMessage, TintContextWrapper _isAdmin, OtherUserId _otherUserId, int i) {
        this(_channelUrl, (i & 2) != 0 ? null : _channelCustomType, (i & 4) != 0 ? null : _channelMemberCount, _errorCode, (i & 16) != 0 ? null : _errorMessage, (i & 32) != 0 ? null : _isAdmin, (i & 64) != 0 ? null : _otherUserId);
    }

    /**
     * eventName, channelUrl and errorCode are always present, and each optional key is added only
     * when its field is non-null, so absent values leave no key rather than a null entry; isAdmin
     * is stored as whatever InstrumentAction returns.
     */
    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupOpenFailed");
        map.put("channelUrl", channelUrl.getValue());
        ChannelCustomType customType = channelCustomType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        map.put("errorCode", errorCode.getValue());
        ErrorMessage message = errorMessage;
        if (message != null) {
            map.put("errorMessage", message.getValue());
        }
        TintContextWrapper admin = isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.InstrumentAction());
        }
        OtherUserId otherUser = otherUserId;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }
        return map;
    }

    /**
     * Equal only to another GroupOpenFailed whose seven fields all match, and two null fields
     * count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupOpenFailed)) {
            return false;
        }
        GroupOpenFailed groupOpenFailed = (GroupOpenFailed) obj;
        return Intrinsics.areEqual(channelUrl, groupOpenFailed.channelUrl) && Intrinsics.areEqual(channelCustomType, groupOpenFailed.channelCustomType) && Intrinsics.areEqual(channelMemberCount, groupOpenFailed.channelMemberCount) && Intrinsics.areEqual(errorCode, groupOpenFailed.errorCode) && Intrinsics.areEqual(errorMessage, groupOpenFailed.errorMessage) && Intrinsics.areEqual(isAdmin, groupOpenFailed.isAdmin) && Intrinsics.areEqual(otherUserId, groupOpenFailed.otherUserId);
    }

    /**
     * Folds the seven field hashes with a multiplier of 31 and uses 0 for null fields, so events
     * that are equal under equals get the same hash.
     */
    @Override
    public int hashCode() {
        int hashCode = channelUrl.hashCode();
        ChannelCustomType customType = channelCustomType;
        int hashCode2 = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = channelMemberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        int hashCode4 = errorCode.hashCode();
        ErrorMessage message = errorMessage;
        int hashCode5 = message == null ? 0 : message.hashCode();
        TintContextWrapper admin = isAdmin;
        int hashCode6 = admin == null ? 0 : admin.hashCode();
        OtherUserId otherUser = otherUserId;
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + (otherUser == null ? 0 : otherUser.hashCode());
    }

    @Override
    public String toString() {
        return "GroupOpenFailed(_channelUrl=" + channelUrl + ", _channel_custom_type=" + channelCustomType + ", _channel_member_count=" + channelMemberCount + ", _errorCode=" + errorCode + ", _errorMessage=" + errorMessage + ", _isAdmin=" + isAdmin + ", _other_user_id=" + otherUserId + ')';
    }
}

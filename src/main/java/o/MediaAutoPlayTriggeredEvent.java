/*
 * Analytics event "MediaAutoPlayTriggered" with three required properties (channel URL, media id,
 * media type) and four optional ones. toProperties turns them into a map, leaving out the key of
 * any optional property that is null. equals, hashCode and toString cover all seven fields, so two
 * events with the same values are equal even when some optional fields are null.
 */
package o;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MediaAutoPlayTriggeredEvent implements AnalyticsEvent {
    private final ChannelUrlProperty channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountProperty channelMemberCount;
    private final GiphyMediaIdProperty giphyMediaId;
    private final IsAdminProperty isAdmin;
    private final MediaTypeProperty mediaTypeField;
    private final OtherUserIdProperty otherUserId;

    /**
     * Only channelUrl, giphyMediaId and mediaType are checked for null; channelCustomType,
     * channelMemberCount, isAdmin and otherUserId may be null.
     */
    public MediaAutoPlayTriggeredEvent(ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, GiphyMediaIdProperty giphyMediaId, IsAdminProperty isAdmin, MediaTypeProperty mediaType, OtherUserIdProperty otherUserId) {
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(giphyMediaId, "_giphy_media_id");
        Intrinsics.checkNotNull(mediaType, "_media_type");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.giphyMediaId = giphyMediaId;
        this.isAdmin = isAdmin;
        this.mediaTypeField = mediaType;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // The map always holds eventName, channelUrl, giphy_media_id and media_type; the four
        // optional keys appear only when their property is set.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "MediaAutoPlayTriggered");
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomTypeProperty customType = this.channelCustomType;
        // A null optional property adds no entry at all, rather than an entry with a null value,
        // so readers of the map must treat a missing key as unset.
        if (customType != null) {
            // Keys mix camelCase and snake_case; they are written out literally and must match
            // exactly what consumers expect.
            hashMap.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCountProperty memberCount = this.channelMemberCount;
        if (memberCount != null) {
            hashMap.put("channel_member_count", memberCount.getValue());
        }
        hashMap.put("giphy_media_id", this.giphyMediaId.getValue());
        IsAdminProperty admin = this.isAdmin;
        if (admin != null) {
            hashMap.put("isAdmin", admin.getValue());
        }
        hashMap.put("media_type", this.mediaTypeField.getValue());
        OtherUserIdProperty otherUser = this.otherUserId;
        if (otherUser != null) {
            hashMap.put("other_user_id", otherUser.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaAutoPlayTriggeredEvent)) {
            return false;
        }
        MediaAutoPlayTriggeredEvent other = (MediaAutoPlayTriggeredEvent) obj;
        // Fields are compared in declaration order; a pair of null optional fields counts as
        // equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giphyMediaId, other.giphyMediaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaTypeField, other.mediaTypeField)) {
            return false;
        }
        if (Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomTypeProperty customType = this.channelCustomType;
        int i = 0;
        // A null optional field adds 0, which keeps the hash consistent with equals for events
        // that leave it out.
        int hashCode2 = customType == null ? 0 : customType.hashCode();
        ChannelMemberCountProperty memberCount = this.channelMemberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        int hashCode4 = this.giphyMediaId.hashCode();
        IsAdminProperty admin = this.isAdmin;
        int hashCode5 = admin == null ? 0 : admin.hashCode();
        int hashCode6 = this.mediaTypeField.hashCode();
        OtherUserIdProperty otherUser = this.otherUserId;
        if (otherUser != null) {
            i = otherUser.hashCode();
        }
        // This folds the seven parts with multiplier 31 in field order. With all optional fields
        // null, it reduces to ((((url*31)*31 + giphy)*31)*31 + media)*31 in wrapping int
        // arithmetic.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    @Override
    public String toString() {
        // Labels use the underscore parameter names rather than the map keys.
        return "MediaAutoPlayTriggered(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _giphy_media_id=" + this.giphyMediaId + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaTypeField + ", _other_user_id=" + this.otherUserId + ')';
    }
}

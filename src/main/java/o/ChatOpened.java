/*
 * Represents one analytics event for a chat being opened, carrying twelve attributes as wrapper
 * objects. getProperties flattens them into a string-keyed map tagged with the event name
 * "ChatOpened", and adds a key only for attributes that are set. channelUrl and source are always
 * present because the constructor rejects null for them. equals, hashCode and toString cover all
 * twelve fields in declaration order, so events built from equal wrappers compare and hash the
 * same.
 */
package o;

import java.util.HashMap;
import java.util.Map;

import app.ChannelCustomType;
import app.ChannelUrl;
import app.ChannelMemberCount;
import app.ContestId;
import app.OtherUserId;
import kotlin.jvm.internal.Intrinsics;

public final class ChatOpened implements app.AnalyticsEvent {
    /**
     * channelUrl and source are the required fields; every other field may be null and is then
     * left out of the property map.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final ContestId contestId;
    private final ExitPopUpShown exitPopUpShown;
    private final HasProfilePicture hasProfilePicture;
    /**
     * This field is read through InstrumentAction() when properties are built, not through a
     * getValue() call like most of the other fields.
     */
    private final TintContextWrapper isAdmin;
    private final IsUserMuted isUserMuted;
    private final OtherUserId otherUserId;
    private final Screen screen;
    /**
     * source is read through value(), not getValue().
     */
    private final ViewUtils source;
    private final Status status;

    /**
     * Only channelUrl and source are null-checked, and a null in either throws here with the
     * quoted parameter label. Every other argument may be null.
     */
    public ChatOpened(ChannelUrl channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, ContestId contestId, ExitPopUpShown exitPopUpShown, HasProfilePicture hasProfilePicture, TintContextWrapper isAdmin, IsUserMuted isUserMuted, OtherUserId otherUserId, Screen screen, ViewUtils source, Status status) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.contestId = contestId;
        this.exitPopUpShown = exitPopUpShown;
        this.hasProfilePicture = hasProfilePicture;
        this.isAdmin = isAdmin;
        this.isUserMuted = isUserMuted;
        this.otherUserId = otherUserId;
        this.screen = screen;
        this.source = source;
        this.status = status;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so changes to one result do not affect the event or
        // later calls. Example: with only channelUrl and source set, the map holds exactly three
        // keys: eventName, channelUrl and source.
        Map hashMap = new HashMap();
        // The event name goes into the same map under "eventName", so one map carries both the
        // event's identity and its attributes.
        hashMap.put("eventName", "ChatOpened");
        // This is dereferenced without a null check because the constructor guarantees channelUrl
        // is non-null.
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            // The key strings here are the only place the property names are set, and they are not
            // uniformly styled. Some are snake_case, some camelCase, and one is
            // "hasprofilepicture" in lower case, so changing a literal changes what appears in the
            // map.
            hashMap.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            hashMap.put("channel_member_count", memberCount.getValue());
        }
        ContestId contestId = this.contestId;
        if (contestId != null) {
            hashMap.put("contestId", contestId.getValue());
        }
        ExitPopUpShown exitPopUpShown = this.exitPopUpShown;
        if (exitPopUpShown != null) {
            hashMap.put("exitPopUpShown", exitPopUpShown.getValue());
        }
        HasProfilePicture hasProfilePicture = this.hasProfilePicture;
        if (hasProfilePicture != null) {
            hashMap.put("hasprofilepicture", hasProfilePicture.getValue());
        }
        TintContextWrapper isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.InstrumentAction());
        }
        IsUserMuted isUserMuted = this.isUserMuted;
        if (isUserMuted != null) {
            hashMap.put("isUserMuted", isUserMuted.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        Screen screen = this.screen;
        if (screen != null) {
            hashMap.put("screen", screen.getValue());
        }
        // source is written unconditionally, relying on the constructor's null check.
        hashMap.put("source", this.source.value());
        Status status = this.status;
        if (status != null) {
            hashMap.put("status", status.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch; a null field matches only a null field.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatOpened)) {
            return false;
        }
        ChatOpened other = (ChatOpened) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestId, other.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitPopUpShown, other.exitPopUpShown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasProfilePicture, other.hasProfilePicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isUserMuted, other.isUserMuted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screen, other.screen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // channelUrl and source are hashed directly because they are never null, while the
        // optional fields add 0 when null. With every optional field null, the result is
        // channelUrl.hashCode() * 31^11 + source.hashCode() * 31, wrapped to int.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.customType;
        int i = 0;
        hashCode = (hashCode + (customType == null ? 0 : customType.hashCode())) * 31;
        ChannelMemberCount memberCount = this.memberCount;
        hashCode = (hashCode + (memberCount == null ? 0 : memberCount.hashCode())) * 31;
        ContestId contestId = this.contestId;
        hashCode = (hashCode + (contestId == null ? 0 : contestId.hashCode())) * 31;
        ExitPopUpShown exitPopUpShown = this.exitPopUpShown;
        hashCode = (hashCode + (exitPopUpShown == null ? 0 : exitPopUpShown.hashCode())) * 31;
        HasProfilePicture hasProfilePicture = this.hasProfilePicture;
        hashCode = (hashCode + (hasProfilePicture == null ? 0 : hasProfilePicture.hashCode())) * 31;
        TintContextWrapper isAdmin = this.isAdmin;
        hashCode = (hashCode + (isAdmin == null ? 0 : isAdmin.hashCode())) * 31;
        IsUserMuted isUserMuted = this.isUserMuted;
        hashCode = (hashCode + (isUserMuted == null ? 0 : isUserMuted.hashCode())) * 31;
        OtherUserId otherUserId = this.otherUserId;
        hashCode = (hashCode + (otherUserId == null ? 0 : otherUserId.hashCode())) * 31;
        Screen screen = this.screen;
        // The screen hash is folded in and multiplied by 31, then the required source hash is
        // added and multiplied by 31 again, ready for status.
        hashCode = (((hashCode + (screen == null ? 0 : screen.hashCode())) * 31) + this.source.hashCode()) * 31;
        Status status = this.status;
        if (status != null) {
            i = status.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Labels use the underscore-prefixed parameter style with the map-key spelling rather than
        // the Java field names. Null fields appear as the text "null".
        return "ChatOpened(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _contestId=" + this.contestId + ", _exitPopUpShown=" + this.exitPopUpShown + ", _hasprofilepicture=" + this.hasProfilePicture + ", _isAdmin=" + this.isAdmin + ", _isUserMuted=" + this.isUserMuted + ", _other_user_id=" + this.otherUserId + ", _screen=" + this.screen + ", _source=" + this.source + ", _status=" + this.status + ')';
    }
}

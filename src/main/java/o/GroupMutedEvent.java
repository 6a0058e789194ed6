/*
 * Immutable analytics event for a group being muted. toMap flattens it into a new key-value map
 * tagged with eventName "GroupMuted". Only the channel URL is required; the other five properties
 * are optional and their keys are left out when null. equals and hashCode compare all six property
 * objects with null-safe equality, so events with equal properties behave alike as map keys or set
 * members.
 */
package o;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMutedEvent implements AnalyticsEvent {
  private final ChannelUrlProperty channelUrl;
  private final ChannelCustomTypeProperty channelCustomType;
  private final MemberCountProperty memberCount;
  private final IsAdminProperty isAdmin;
  private final OtherUserIdProperty otherUserId;
  /**
   * Source of mute
   */
  private final MuteSourceProperty source;

  public GroupMutedEvent(
    final ChannelUrlProperty _channelUrl,
    final ChannelCustomTypeProperty channelCustomType,
    final MemberCountProperty memberCount,
    final IsAdminProperty isAdmin,
    final OtherUserIdProperty otherUserId,
    final MuteSourceProperty source
  ) {
    // Only the channel URL is checked; toMap and hashCode dereference it without their own null
    // test.
    Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
    this.channelUrl = _channelUrl;
    this.channelCustomType = channelCustomType;
    this.memberCount = memberCount;
    this.isAdmin = isAdmin;
    this.otherUserId = otherUserId;
    this.source = source;
  }

  @Override
  public Map<String, Object> toMap() {
    // A fresh HashMap is built on each call, so callers may change it without affecting the event;
    // key order is not preserved.
    final Map<String, Object> data = (Map<String, Object>)new HashMap();
    data.put("eventName", "GroupMuted");
    data.put("channelUrl", this.channelUrl.getValue());
    // Optional values are omitted rather than stored as null. Several keys differ from the field
    // names: channel_custom_type, channel_member_count and other_user_id.
    if (this.channelCustomType != null) {
      data.put("channel_custom_type", this.channelCustomType.getValue());
    }
    if (this.memberCount != null) {
      data.put("channel_member_count", this.memberCount.getValue());
    }
    if (this.isAdmin != null) {
      data.put("isAdmin", this.isAdmin.getValue());
    }
    if (this.otherUserId != null) {
      data.put("other_user_id", this.otherUserId.getValue());
    }
    if (this.source != null) {
      data.put("source", this.source.getValue());
    }
    return data;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GroupMutedEvent)) {
      return false;
    }
    final GroupMutedEvent object = (GroupMutedEvent)other;
    // Intrinsics.areEqual treats two nulls as equal, so events that both lack the same optional
    // property can still match.
    return Intrinsics.areEqual(this.channelUrl, object.channelUrl) && Intrinsics.areEqual(this.channelCustomType, object.channelCustomType) && Intrinsics.areEqual(this.memberCount, object.memberCount) && Intrinsics.areEqual(this.isAdmin, object.isAdmin) && Intrinsics.areEqual(this.otherUserId, object.otherUserId) && Intrinsics.areEqual(this.source, object.source);
  }

  @Override
  public int hashCode() {
    // Folds the six fields with multiplier 31, counting a null as 0, to stay consistent with
    // equals. With every optional field null, the result is channelUrl.hashCode() * 31^5, wrapping
    // on int overflow.
    int hashCode = this.channelUrl.hashCode();
    final int n = hashCode * 31;
    final ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
    int hashCode2;
    if (channelCustomType == null) {
      hashCode2 = 0;
    }
    else {
      hashCode2 = channelCustomType.hashCode();
    }
    hashCode = n + hashCode2;
    final int n2 = hashCode * 31;
    final MemberCountProperty memberCount = this.memberCount;
    int hashCode3;
    if (memberCount == null) {
      hashCode3 = 0;
    }
    else {
      hashCode3 = memberCount.hashCode();
    }
    hashCode = n2 + hashCode3;
    final int n3 = hashCode * 31;
    final IsAdminProperty isAdmin = this.isAdmin;
    int hashCode4;
    if (isAdmin == null) {
      hashCode4 = 0;
    }
    else {
      hashCode4 = isAdmin.hashCode();
    }
    hashCode = n3 + hashCode4;
    final int n4 = hashCode * 31;
    final OtherUserIdProperty otherUserId = this.otherUserId;
    int hashCode5;
    if (otherUserId == null) {
      hashCode5 = 0;
    }
    else {
      hashCode5 = otherUserId.hashCode();
    }
    hashCode = n4 + hashCode5;
    final int n5 = hashCode * 31;
    final MuteSourceProperty source = this.source;
    int hashCode6;
    if (source == null) {
      hashCode6 = 0;
    }
    else {
      hashCode6 = source.hashCode();
    }
    return n5 + hashCode6;
  }

  @Override
  public String toString() {
    // Labels here use underscore-prefixed names that differ from the toMap keys, and absent
    // properties print as null.
    return "GroupMuted(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
  }
}

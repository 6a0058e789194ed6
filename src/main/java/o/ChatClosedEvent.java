/*
 * Analytics event for a closed chat that holds eight typed properties and turns them into a
 * key/value map under the event name "ChatClosed". Only the channel URL is required; each other
 * property is left out of the map when it is null. equals, hashCode and toString cover all eight
 * fields, so two events with equal properties compare and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClosedEvent implements app.TrackableEvent {
  private final ChannelUrlProperty channelUrl;

  private final ChannelCustomTypeProperty channelCustomType;

  private final NoOfMessagesProperty noOfMessages;

  private final OtherUserIdProperty otherUserId;

  private final SelectionProperty selection;

  private final SourceProperty source;

  private final StatusProperty status;

  private final TimeSpentProperty timeSpent;

  public ChatClosedEvent(ChannelUrlProperty channelUrl,
      ChannelCustomTypeProperty channelCustomType,
      NoOfMessagesProperty noOfMessages,
      OtherUserIdProperty otherUserId,
      SelectionProperty selection,
      SourceProperty source,
      StatusProperty status,
      TimeSpentProperty timeSpent) {
    // Only the channel URL is checked, because getProperties and hashCode dereference it
    // unconditionally; the other seven may be null.
    Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");

    this.channelUrl = channelUrl;
    this.channelCustomType = channelCustomType;
    this.noOfMessages = noOfMessages;
    this.otherUserId = otherUserId;
    this.selection = selection;
    this.source = source;
    this.status = status;
    this.timeSpent = timeSpent;
  }

  @Override
  public Map<String, Object> getProperties() {
    // A new HashMap is built on each call, so changing the returned map does not alter the event.
    Map<String, Object> data = new HashMap<>();
    data.put("eventName", "ChatClosed");
    data.put("channelUrl", channelUrl.getValue());

    // Each optional field is read into a local and added only when non-null, so an absent property
    // becomes a missing key, not a null value.
    ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
    if (channelCustomType != null) {
      // Keys mix spellings: channel_custom_type and other_user_id are snake case while the rest
      // are camel case, and lookups need these exact strings.
      data.put("channel_custom_type", channelCustomType.getValue());
    }

    NoOfMessagesProperty noOfMessages = this.noOfMessages;
    if (noOfMessages != null) {
      data.put("noOfMessages", noOfMessages.getValue());
    }

    OtherUserIdProperty otherUserId = this.otherUserId;
    if (otherUserId != null) {
      data.put("other_user_id", otherUserId.getValue());
    }

    SelectionProperty selection = this.selection;
    if (selection != null) {
      data.put("selection", selection.getValue());
    }

    SourceProperty source = this.source;
    if (source != null) {
      data.put("source", source.getValue());
    }

    StatusProperty status = this.status;
    if (status != null) {
      data.put("status", status.getValue());
    }

    TimeSpentProperty timeSpent = this.timeSpent;
    if (timeSpent != null) {
      data.put("timeSpent", timeSpent.getValue());
    }

    return data;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof also rejects null; fields are then compared with Intrinsics.areEqual, which
    // treats two nulls as equal.
    if (!(other instanceof ChatClosedEvent)) return false;

    ChatClosedEvent otherEvent = (ChatClosedEvent) other;

    if (!Intrinsics.areEqual(channelUrl, otherEvent.channelUrl)) return false;
    if (!Intrinsics.areEqual(channelCustomType,
        otherEvent.channelCustomType)) return false;
    if (!Intrinsics.areEqual(noOfMessages, otherEvent.noOfMessages)) return false;
    if (!Intrinsics.areEqual(otherUserId, otherEvent.otherUserId)) return false;
    if (!Intrinsics.areEqual(selection, otherEvent.selection)) return false;
    if (!Intrinsics.areEqual(source, otherEvent.source)) return false;
    if (!Intrinsics.areEqual(status, otherEvent.status)) return false;
    if (!Intrinsics.areEqual(timeSpent, otherEvent.timeSpent)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Multiplies by 31 at each step, adding 0 for every null field; with all optional fields null
    // the result is the channelUrl hash times 31 to the seventh in int arithmetic, e.g. a hash of
    // 1 gives 27512614111, which wraps to 1742810335.
    int result = channelUrl.hashCode();
    result = 31 * result + (channelCustomType != null ? channelCustomType.hashCode() : 0);
    result = 31 * result + (noOfMessages != null ? noOfMessages.hashCode() : 0);
    result = 31 * result + (otherUserId != null ? otherUserId.hashCode() : 0);
    result = 31 * result + (selection != null ? selection.hashCode() : 0);
    result = 31 * result + (source != null ? source.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (timeSpent != null ? timeSpent.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels use underscore-prefixed names like the constructor's null-check message, not the
    // field names.
    return "ChatClosed(" +
        "_channelUrl=" + channelUrl +
        ", _channel_custom_type=" + channelCustomType +
        ", _noOfMessages=" + noOfMessages +
        ", _other_user_id=" + otherUserId +
        ", _selection=" + selection +
        ", _source=" + source +
        ", _status=" + status +
        ", _timeSpent=" + timeSpent +
        ')';
  }
}

/*
 * Converts serialized stat JSON and raw attribute maps into typed stat objects. Each string
 * converter parses the text, reads its "type" field, resolves it through StatType.Companion, and
 * then deserializes the whole string with the shared Gson into the class for that type.
 * toDefaultStat handles the per-event types, toDailyRecordStat handles only the local-cache daily
 * type, and toBaseStat handles only external types supplied as maps. Unusable input is reported by
 * returning null rather than by throwing.
 */
package com.sendbird.android.internal.stats;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class BaseStatKt {

  /**
   * Returns null when the text is not a JSON object, has no string "type", names an unknown type,
   * or fails deserialization. A "feature:local_cache" record also gives null here, because
   * toDailyRecordStat is the converter that reads that type.
   */
  public static final DefaultStat toDefaultStat(String str) {
    StatType statType;
    Intrinsics.checkNotNullParameter(str, "<this>");
    JsonObject parseAsJsonObject = JsonObjectExtensionsKt.parseAsJsonObject(str);
    if (parseAsJsonObject == null) {
      return null;
    }
    StatType.Companion companion = StatType.Companion;
    String stringOrNull = JsonObjectExtensionsKt.getStringOrNull(parseAsJsonObject, "type");
    if (stringOrNull != null) {
      statType = companion.from$sendbird_release(stringOrNull);
    } else {
      statType = null;
    }
    if (statType == null) {
      return null;
    }
    try {
      switch (statType) {
        case WS_CONNECT:
          // Gson receives the original string, not the parsed object, so the string is parsed a
          // second time to fill the concrete class.
          return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, WebSocketConnectionStat.class);
        case API_RESULT:
          return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, ApiResultStat.class);
        case NOTIFICATION_STATS:
          return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, NotificationStat.class);
        case FEATURE_LOCAL_CACHE_EVENT:
          return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, LocalCacheEventStat.class);
        case FEATURE_LOCAL_CACHE:
          return null;
        default:
          throw new NoWhenBranchMatchedException();
      }
    } catch (Exception e) {
      Logger.d(e);
      return null;
    }
  }

  /**
   * Counterpart of toDefaultStat for daily records. Only a "feature:local_cache" record yields a
   * LocalCacheStat. The four per-event types return null, and so do unparsable or untyped input.
   */
  public static final DailyRecordStat toDailyRecordStat(String str) {
    StatType statType;
    Intrinsics.checkNotNullParameter(str, "<this>");
    JsonObject parseAsJsonObject = JsonObjectExtensionsKt.parseAsJsonObject(str);
    if (parseAsJsonObject == null) {
      return null;
    }
    StatType.Companion companion = StatType.Companion;
    DailyRecordStat dailyRecordStat = null;
    String stringOrNull = JsonObjectExtensionsKt.getStringOrNull(parseAsJsonObject, "type");
    if (stringOrNull != null) {
      statType = companion.from$sendbird_release(stringOrNull);
    } else {
      statType = null;
    }
    if (statType == null) {
      return null;
    }
    try {
      switch (statType) {
        case WS_CONNECT:
        case API_RESULT:
        case NOTIFICATION_STATS:
        case FEATURE_LOCAL_CACHE_EVENT:
          return null;
        case FEATURE_LOCAL_CACHE:
          dailyRecordStat = (DailyRecordStat) GsonHolder.INSTANCE.getGson().fromJson(str, LocalCacheStat.class);
          return dailyRecordStat;
        default:
          throw new NoWhenBranchMatchedException();
      }
    } catch (Exception e) {
      Logger.d(e);
      // When the deserialization or the cast throws, the assignment above has not happened, so
      // dailyRecordStat is still null here.
      return dailyRecordStat;
    }
  }

  /**
   * Builds a stat from a caller-supplied attribute map with snake_case keys. Types whose
   * isExternal is false are rejected first. Among the current constants only NOTIFICATION_STATS
   * passes that check, so it is the only type that can produce a value.
   */
  public static final BaseStat toBaseStat(Map<String, ? extends Object> map, StatType statType) {
    Intrinsics.checkNotNullParameter(map, "<this>");
    Intrinsics.checkNotNullParameter(statType, "type");
    if (!statType.isExternal()) {
      return null;
    }
    switch (statType) {
      case WS_CONNECT:
      case API_RESULT:
      case FEATURE_LOCAL_CACHE_EVENT:
      case FEATURE_LOCAL_CACHE:
        return null;
      case NOTIFICATION_STATS:
        return toNotificationStat(map);
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Reads seven required attributes in order and returns null as soon as one is missing or has the
   * wrong runtime type. No conversion is attempted, so a message_id stored as Integer 42 instead
   * of Long 42L makes the whole result null.
   */
  private static final NotificationStat toNotificationStat(Map<String, ? extends Object> map) {
    Object actionValue = map.get("action");
    if (!(actionValue instanceof String)) {
      actionValue = null;
    }
    String action = (String) actionValue;
    if (action == null) {
      return null;
    }
    Object templateKeyValue = map.get("template_key");
    if (!(templateKeyValue instanceof String)) {
      templateKeyValue = null;
    }
    String templateKey = (String) templateKeyValue;
    if (templateKey == null) {
      return null;
    }
    Object channelUrlValue = map.get("channel_url");
    if (!(channelUrlValue instanceof String)) {
      channelUrlValue = null;
    }
    String channelUrl = (String) channelUrlValue;
    if (channelUrl == null) {
      return null;
    }
    Object tagsValue = map.get("tags");
    if (!(tagsValue instanceof List)) {
      tagsValue = null;
    }
    List<String> tags = (List) tagsValue;
    if (tags == null) {
      return null;
    }
    Object messageIdValue = map.get("message_id");
    if (!(messageIdValue instanceof Long)) {
      messageIdValue = null;
    }
    Long messageId = (Long) messageIdValue;
    if (messageId == null) {
      return null;
    }
    long messageIdLong = messageId.longValue();
    Object sourceValue = map.get("source");
    if (!(sourceValue instanceof String)) {
      sourceValue = null;
    }
    String source = (String) sourceValue;
    if (source == null) {
      return null;
    }
    Object messageTsValue = map.get("message_ts");
    if (!(messageTsValue instanceof Long)) {
      messageTsValue = null;
    }
    Long messageTs = (Long) messageTsValue;
    if (messageTs == null) {
      return null;
    }
    // Both boxed Longs were checked for null above, so unboxing them here cannot throw.
    return new NotificationStat(action, templateKey, channelUrl, tags, messageIdLong, source, messageTs.longValue(), null);
  }
}

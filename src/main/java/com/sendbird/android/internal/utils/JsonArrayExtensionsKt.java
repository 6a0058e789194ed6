/*
 * Converts between Gson JsonArray values and plain Java collections. The typed to...List helpers
 * walk the array and convert each element through the JsonElementExtensionsKt OrNull functions.
 * They skip elements whose conversion returns null and append the rest into the destination the
 * caller passed, which is also the return value. toJsonArray goes the other way and keeps only
 * characters, strings, numbers, booleans and JsonElements. parseAsJsonArray turns raw text into an
 * array, and toJsonObjectMapList turns an array of objects into string maps.
 */
package com.sendbird.android.internal.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class JsonArrayExtensionsKt {
  /**
   * Appends to the given destination rather than replacing its contents, so entries already in the
   * list are kept. Elements whose conversion yields null are dropped, so at most the array's size
   * is added.
   */
  public static final List<Integer> toIntList(JsonArray jsonArray, List<Integer> list) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    Intrinsics.checkNotNullParameter(list, "destination");
    Iterator it = jsonArray.iterator();
    while (it.hasNext()) {
      JsonElement jsonElement = (JsonElement) it.next();
      Intrinsics.checkNotNullExpressionValue(jsonElement, "it");
      Integer intOrNull = JsonElementExtensionsKt.toIntOrNull(jsonElement);
      if (intOrNull != null) {
        list.add(intOrNull);
      }
    }
    return list;
  }

  /**
   * Follows the same append-and-skip pattern as toIntList, and so do the other typed list helpers
   * below.
   */
  public static final List<Long> toLongList(JsonArray jsonArray, List<Long> list) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    Intrinsics.checkNotNullParameter(list, "destination");
    Iterator it = jsonArray.iterator();
    while (it.hasNext()) {
      JsonElement jsonElement = (JsonElement) it.next();
      Intrinsics.checkNotNullExpressionValue(jsonElement, "it");
      Long longOrNull = JsonElementExtensionsKt.toLongOrNull(jsonElement);
      if (longOrNull != null) {
        list.add(longOrNull);
      }
    }
    return list;
  }

  public static final List<String> toStringList(JsonArray jsonArray, List<String> list) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    Intrinsics.checkNotNullParameter(list, "destination");
    Iterator it = jsonArray.iterator();
    while (it.hasNext()) {
      JsonElement jsonElement = (JsonElement) it.next();
      Intrinsics.checkNotNullExpressionValue(jsonElement, "it");
      String stringOrNull = JsonElementExtensionsKt.toStringOrNull(jsonElement);
      if (stringOrNull != null) {
        list.add(stringOrNull);
      }
    }
    return list;
  }

  public static final List<Boolean> toBooleanList(JsonArray jsonArray, List<Boolean> list) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    Intrinsics.checkNotNullParameter(list, "destination");
    Iterator it = jsonArray.iterator();
    while (it.hasNext()) {
      JsonElement jsonElement = (JsonElement) it.next();
      Intrinsics.checkNotNullExpressionValue(jsonElement, "it");
      Boolean booleanOrNull = JsonElementExtensionsKt.toBooleanOrNull(jsonElement);
      if (booleanOrNull != null) {
        list.add(booleanOrNull);
      }
    }
    return list;
  }

  public static final List<Character> toCharList(JsonArray jsonArray, List<Character> list) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    Intrinsics.checkNotNullParameter(list, "destination");
    Iterator it = jsonArray.iterator();
    while (it.hasNext()) {
      JsonElement jsonElement = (JsonElement) it.next();
      Intrinsics.checkNotNullExpressionValue(jsonElement, "it");
      Character charOrNull = JsonElementExtensionsKt.toCharOrNull(jsonElement);
      if (charOrNull != null) {
        list.add(charOrNull);
      }
    }
    return list;
  }

  public static final List<JsonObject> toJsonObjectList(JsonArray jsonArray, List<JsonObject> list) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    Intrinsics.checkNotNullParameter(list, "destination");
    Iterator it = jsonArray.iterator();
    while (it.hasNext()) {
      JsonElement jsonElement = (JsonElement) it.next();
      Intrinsics.checkNotNullExpressionValue(jsonElement, "it");
      JsonObject jsonObjectOrNull = JsonElementExtensionsKt.toJsonObjectOrNull(jsonElement);
      if (jsonObjectOrNull != null) {
        list.add(jsonObjectOrNull);
      }
    }
    return list;
  }

  /**
   * Elements of any other type, including null, are skipped. For example, ['a', 3, true, null]
   * becomes ["a",3,true], with the Character stored as a one-character JSON string.
   */
  public static final JsonArray toJsonArray(Collection<?> collection) {
    Intrinsics.checkNotNullParameter(collection, "<this>");
    JsonArray jsonArray = new JsonArray();
    Iterator<?> it = collection.iterator();
    while (it.hasNext()) {
      Object next = it.next();
      if (next instanceof Character) {
        jsonArray.add((Character) next);
      } else if (next instanceof String) {
        jsonArray.add((String) next);
      } else if (next instanceof Number) {
        jsonArray.add((Number) next);
      } else if (next instanceof Boolean) {
        jsonArray.add((Boolean) next);
      } else if (next instanceof JsonElement) {
        jsonArray.add((JsonElement) next);
      }
    }
    return jsonArray;
  }

  /**
   * Returns true when the array holds at least one element, and a JSON null element counts toward
   * that.
   */
  public static final boolean isNotEmpty(JsonArray jsonArray) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    return !jsonArray.isEmpty();
  }

  /**
   * Returns null both when the text is not valid JSON and when it parses to something other than
   * an array, because getAsJsonArray throws for non-arrays. For example, "{}" gives null, while
   * "[]" gives an empty array.
   */
  public static final JsonArray parseAsJsonArray(String str) {
    Intrinsics.checkNotNullParameter(str, "<this>");
    try {
      return JsonParser.parseString(str).getAsJsonArray();
    } catch (Exception unused) {
      return null;
    }
  }

  /**
   * Turns an array of objects into one string-valued map per object, keeping key order. Non-object
   * elements are filtered out first. For example, [{"a":1,"b":[2]}, 5] becomes a single map with
   * a="1" and b="[2]".
   */
  public static final List<Map<String, String>> toJsonObjectMapList(JsonArray jsonArray) {
    Intrinsics.checkNotNullParameter(jsonArray, "<this>");
    Collection arrayList = new ArrayList();
    for (Object next : (Iterable) jsonArray) {
      if (next instanceof JsonObject) {
        arrayList.add(next);
      }
    }
    Iterable<JsonObject> iterable = (List) arrayList;
    // collectionSizeOrDefault presizes the outer list to the filtered count, and mapCapacity sizes
    // each LinkedHashMap for its entry count.
    Collection mapList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (JsonObject jsonObject : iterable) {
      Map jsonElementMap = JsonObjectExtensionsKt.toJsonElementMap(jsonObject);
      Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(jsonElementMap.size()));
      Iterator it = jsonElementMap.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry entry = (Map.Entry) it.next();
        Object key = entry.getKey();
        JsonElement jsonElement = (JsonElement) entry.getValue();
        // A primitive is stored as its bare text, so the string "x" becomes x without quotes.
        // Anything else is stored as its JSON text, and since JSON null is not a primitive it is
        // stored as the text "null".
        linkedHashMap.put(key, jsonElement.isJsonPrimitive() ? jsonElement.getAsString() : jsonElement.toString());
      }
      mapList.add(linkedHashMap);
    }
    return (List) mapList;
  }
}

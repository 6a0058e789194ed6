/*
 * Lets Kotlin code call the static JSON helpers of JsonElementExtensionsKt and
 * JsonArrayExtensionsKt as extensions on the receiver. Each function passes its receiver, plus any
 * destination list, to the static of the same name and returns that result unchanged. Null
 * results, parse rules and failures therefore all come from those statics.
 */
package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.BigInteger

// Kotlin callers' extension form of the JSON readers kept as Java statics in JsonElementExtensionsKt
// and JsonArrayExtensionsKt; each one only forwards.

fun JsonElement.toRequestBody(): RequestBody = JsonElementExtensionsKt.toRequestBody(this)
fun JsonElement.toJson(): String = JsonElementExtensionsKt.toJson(this)
/**
 * For every OrNull reader, the static decides when a given element yields null.
 */
fun JsonElement.toByteOrNull(): Byte? = JsonElementExtensionsKt.toByteOrNull(this)
fun JsonElement.toShortOrNull(): Short? = JsonElementExtensionsKt.toShortOrNull(this)
fun JsonElement.toIntOrNull(): Int? = JsonElementExtensionsKt.toIntOrNull(this)
fun JsonElement.toLongOrNull(): Long? = JsonElementExtensionsKt.toLongOrNull(this)
fun JsonElement.toFloatOrNull(): Float? = JsonElementExtensionsKt.toFloatOrNull(this)
fun JsonElement.toDoubleOrNull(): Double? = JsonElementExtensionsKt.toDoubleOrNull(this)
fun JsonElement.toBigDecimalOrNull(): BigDecimal? = JsonElementExtensionsKt.toBigDecimalOrNull(this)
fun JsonElement.toBigIntegerOrNull(): BigInteger? = JsonElementExtensionsKt.toBigIntegerOrNull(this)
fun JsonElement.toCharOrNull(): Char? = JsonElementExtensionsKt.toCharOrNull(this)
fun JsonElement.toStringOrNull(): String? = JsonElementExtensionsKt.toStringOrNull(this)
fun JsonElement.toBooleanOrNull(): Boolean? = JsonElementExtensionsKt.toBooleanOrNull(this)
fun JsonElement.toJsonObjectOrNull(): JsonObject? = JsonElementExtensionsKt.toJsonObjectOrNull(this)
fun JsonElement.toJsonPrimitiveOrNull(): JsonPrimitive? = JsonElementExtensionsKt.toJsonPrimitiveOrNull(this)
fun JsonElement.toJsonArrayOrNull(): JsonArray? = JsonElementExtensionsKt.toJsonArrayOrNull(this)
fun JsonElement.toJsonNullOrNull(): JsonNull? = JsonElementExtensionsKt.toJsonNullOrNull(this)
fun JsonElement.toJsonElementOrNull(): JsonElement? = JsonElementExtensionsKt.toJsonElementOrNull(this)

/**
 * destination is passed to the static together with the array; with no argument, a new ArrayList
 * is created on each call.
 */
fun JsonArray.toIntList(destination: MutableList<Int> = ArrayList()): List<Int> =
    JsonArrayExtensionsKt.toIntList(this, destination)
fun JsonArray.toLongList(destination: MutableList<Long> = ArrayList()): List<Long> =
    JsonArrayExtensionsKt.toLongList(this, destination)
fun JsonArray.toStringList(destination: MutableList<String> = ArrayList()): List<String> =
    JsonArrayExtensionsKt.toStringList(this, destination)
fun JsonArray.toBooleanList(destination: MutableList<Boolean> = ArrayList()): List<Boolean> =
    JsonArrayExtensionsKt.toBooleanList(this, destination)
fun JsonArray.toCharList(destination: MutableList<Char> = ArrayList()): List<Char> =
    JsonArrayExtensionsKt.toCharList(this, destination)
fun JsonArray.toJsonObjectList(destination: MutableList<JsonObject> = ArrayList()): List<JsonObject> =
    JsonArrayExtensionsKt.toJsonObjectList(this, destination)
/**
 * Defined for JsonArray here, so the check goes through the static rather than a Kotlin collection
 * function.
 */
fun JsonArray.isNotEmpty(): Boolean = JsonArrayExtensionsKt.isNotEmpty(this)
fun JsonArray.toJsonObjectMapList(): List<Map<String, String>> = JsonArrayExtensionsKt.toJsonObjectMapList(this)
/**
 * The one receiver here that is not JSON: any collection, which the static turns into a JsonArray.
 */
fun Collection<*>.toJsonArray(): JsonArray = JsonArrayExtensionsKt.toJsonArray(this)
/**
 * Returns null or a JsonArray, as the static decides for this string.
 */
fun String.parseAsJsonArray(): JsonArray? = JsonArrayExtensionsKt.parseAsJsonArray(this)

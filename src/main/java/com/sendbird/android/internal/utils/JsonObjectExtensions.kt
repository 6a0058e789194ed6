package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Retrieves a byte value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired byte value in the JSON object.
 * @return The byte value associated with the [key] if it exists and is convertible; otherwise, returns `null`.
 */
internal fun JsonObject.getByteOrNull(key: String): Byte? = this[key]?.toByteOrNull()

/**
 * Retrieves a byte value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired byte value in the JSON object.
 * @param default The default byte value to return if the [key] doesn't exist or is not convertible.
 * @return The byte value associated with the [key] if it exists and is convertible; otherwise, returns the [default] value.
 */
internal fun JsonObject.getByteOrDefault(key: String, default: Byte): Byte = getByteOrNull(key) ?: default

/**
 * Retrieves a byte value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired byte value in the JSON object.
 * @param lazyMessage A lambda function that returns the message for the [SendbirdMalformedDataException] if the [key] doesn't exist or is not convertible.
 * @return The byte value associated with the [key] if it exists and is convertible; otherwise, throws a [SendbirdMalformedDataException] with the message provided by [lazyMessage].
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getByteOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Byte", key, this) },
): Byte = getByteOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a short value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired short value in the JSON object.
 * @return The short value associated with the [key] if it exists and is convertible; otherwise, returns `null`.
 */
internal fun JsonObject.getShortOrNull(key: String): Short? = this[key]?.toShortOrNull()

/**
 * Retrieves a short value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired short value in the JSON object.
 * @param default The default short value to return if the [key] doesn't exist or is not convertible.
 * @return The short value associated with the [key] if it exists and is convertible; otherwise, returns the [default] value.
 */
internal fun JsonObject.getShortOrDefault(key: String, default: Short): Short = getShortOrNull(key) ?: default

/**
 * Retrieves a short value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired short value in the JSON object.
 * @param lazyMessage A lambda function that returns the message for the [SendbirdMalformedDataException] if the [key] doesn't exist or is not convertible.
 * @return The short value associated with the [key] if it exists and is convertible; otherwise, throws a [SendbirdMalformedDataException] with the message provided by [lazyMessage].
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getShortOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Short", key, this) },
): Short = getShortOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves an integer value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired integer value in the JSON object.
 * @return The integer value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getIntOrNull(key: String): Int? = this[key]?.toIntOrNull()

/**
 * Retrieves an integer value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired integer value in the JSON object.
 * @param default The default integer value to return if the [key] doesn't exist or is not convertible.
 * @return The integer value associated with the [key] if it exists and is convertible; otherwise, returns the [default] value.
 */
internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int = getIntOrNull(key) ?: default

/**
 * Retrieves an integer value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired integer value in the JSON object.
 * @param lazyMessage A lambda function that returns the message for the [SendbirdMalformedDataException] if the [key] doesn't exist or is not convertible.
 * @return The integer value associated with the [key] if it exists and is convertible; otherwise, throws a [SendbirdMalformedDataException] with the message provided by [lazyMessage].
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getIntOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Int", key, this) },
): Int = getIntOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a long value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired long value in the JSON object.
 * @return The long value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getLongOrNull(key: String): Long? = this[key]?.toLongOrNull()

/**
 * Retrieves a long value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired long value in the JSON object.
 * @param default The default long value to return if the [key] doesn't exist or is not convertible.
 * @return The long value associated with the [key] if it exists and is convertible; otherwise, returns the [default] value.
 */
internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long = getLongOrNull(key) ?: default

/**
 * Retrieves a long value from this JSON object by the given [key]. If the [key] is not present or cannot be retrieved,
 * a [SendbirdMalformedDataException] is thrown with the specified [lazyMessage].
 *
 * @param key The key associated with the desired long value in the JSON object.
 * @param lazyMessage A lambda function that provides the error message when the [key] is missing or invalid.
 * @return The long value associated with the [key] if present and valid.
 * @throws SendbirdMalformedDataException if the [key] is missing or cannot be retrieved, with the specified error message provided by [lazyMessage].
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getLongOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Long", key, this) },
): Long = getLongOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a float value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired float value in the JSON object.
 * @return The float value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getFloatOrNull(key: String): Float? = this[key]?.toFloatOrNull()

/**
 * Retrieves a float value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired float value in the JSON object.
 * @param default The default float value to return if the [key] doesn't exist or is not convertible.
 * @return The float value associated with the [key] if it exists and is convertible; otherwise, returns the [default] value.
 */
internal fun JsonObject.getFloatOrDefault(key: String, default: Float): Float = getFloatOrNull(key) ?: default

/**
 * Retrieves a float value from this JSON object by the given [key] or throws a [SendbirdMalformedDataException] if the value is missing or invalid.
 *
 * @param key The key associated with the desired float value in the JSON object.
 * @param lazyMessage A lambda function that provides a custom error message if an exception is thrown.
 * @return The float value associated with the [key].
 * @throws SendbirdMalformedDataException if the float value is missing or cannot be retrieved from this JSON object.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getFloatOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Float", key, this) },
): Float = getFloatOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a double value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired double value in the JSON object.
 * @return The double value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getDoubleOrNull(key: String): Double? = this[key]?.toDoubleOrNull()

/**
 * Retrieves a double value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired double value in the JSON object.
 * @param default The default value to return if the [key] does not exist or the value is not a valid double.
 * @return The double value associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double = getDoubleOrNull(key) ?: default

/**
 * Retrieves a double value from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired double value in the JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The double value associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getDoubleOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Double", key, this) },
): Double = getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a string value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired string value in the JSON object.
 * @return The string value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getStringOrNull(key: String): String? = this[key]?.toStringOrNull()

/**
 * Retrieves a string value from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or the value cannot be retrieved.
 *
 * @param key The key associated with the desired string value in the JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The string value associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getStringOrDefault(key: String, default: String): String = getStringOrNull(key) ?: default

/**
 * Retrieves a string value from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired string value in the JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The string value associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
internal fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("String", key, this) },
): String = getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a boolean value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired boolean value in the JSON object.
 * @return The boolean value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getBooleanOrNull(key: String): Boolean? = this[key]?.toBooleanOrNull()

/**
 * Retrieves a boolean value from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or the value cannot be retrieved.
 *
 * @param key The key associated with the desired boolean value in the JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The boolean value associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean = getBooleanOrNull(key) ?: default

/**
 * Retrieves a boolean value from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired boolean value in the JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The boolean value associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
internal fun JsonObject.getBooleanOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Boolean", key, this) },
): Boolean = getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a big decimal value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired big decimal value in the JSON object.
 * @return The big decimal value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getBigDecimalOrNull(key: String): BigDecimal? = this[key]?.toBigDecimalOrNull()

/**
 * Retrieves a big decimal value from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or the value cannot be retrieved.
 *
 * @param key The key associated with the desired big decimal value in the JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The big decimal value associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getBigDecimalOrDefault(key: String, default: BigDecimal): BigDecimal =
    getBigDecimalOrNull(key) ?: default

/**
 * Retrieves a big decimal value from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired big decimal value in the JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The big decimal value associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigDecimalOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) },
): BigDecimal = getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a big integer value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired big integer value in the JSON object.
 * @return The big integer value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getBigIntegerOrNull(key: String): BigInteger? = this[key]?.toBigIntegerOrNull()

/**
 * Retrieves a big integer value from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or the value cannot be retrieved.
 *
 * @param key The key associated with the desired big integer value in the JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The big integer value associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getBigIntegerOrDefault(key: String, default: BigInteger): BigInteger =
    getBigIntegerOrNull(key) ?: default

/**
 * Retrieves a big integer value from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired big integer value in the JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The big integer value associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigIntegerOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) },
): BigInteger = getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a char value from this JSON object by the given [key].
 *
 * @param key The key associated with the desired char value in the JSON object.
 * @return The char value associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getCharOrNull(key: String): Char? = this[key]?.toCharOrNull()

/**
 * Retrieves a char value from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or the value cannot be retrieved.
 *
 * @param key The key associated with the desired char value in the JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The char value associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getCharOrDefault(key: String, default: Char): Char = getCharOrNull(key) ?: default

/**
 * Retrieves a char value from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired char value in the JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The char value associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getCharOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Char", key, this) },
): Char = getCharOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a JSON array from this JSON object by the given [key].
 *
 * @param key The key associated with the desired JSON array in the JSON object.
 * @return The JSON array associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? = this[key]?.toJsonArrayOrNull()

/**
 * Retrieves a JSON array from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or the value cannot be retrieved.
 *
 * @param key The key associated with the desired JSON array in the JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The JSON array associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray =
    getJsonArrayOrNull(key) ?: default

/**
 * Retrieves a JSON array from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired JSON array in the JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The JSON array associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonArrayOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) },
): JsonArray = getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a JSON object from this JSON object by the given [key].
 *
 * @param key The key associated with the desired JSON object in the parent JSON object.
 * @return The JSON object associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? = this[key]?.toJsonObjectOrNull()

/**
 * Retrieves a JSON object from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or the value cannot be retrieved.
 *
 * @param key The key associated with the desired JSON object in the parent JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The JSON object associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject =
    getJsonObjectOrNull(key) ?: default

/**
 * Retrieves a JSON object from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired JSON object in the parent JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The JSON object associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonObjectOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) },
): JsonObject = getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a JSON element from this JSON object by the given [key].
 *
 * @param key The key associated with the desired JSON element in the JSON object.
 * @return The JSON element associated with the [key], or `null` if the [key] doesn't exist or the value cannot be retrieved.
 */
internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? = this[key]?.toJsonElementOrNull()

/**
 * Retrieves a JSON element from this JSON object by the given [key], or returns the specified [default] value if the [key] does not exist or cannot be retrieved.
 *
 * @param key The key associated with the desired JSON element in the parent JSON object.
 * @param default The default value to return if the [key] does not exist or the value is invalid.
 * @return The JSON element associated with the [key], or the specified [default] value if the [key] does not exist or the value is invalid.
 */
internal fun JsonObject.getJsonElementOrDefault(key: String, default: JsonElement): JsonElement =
    getJsonElementOrNull(key) ?: default

/**
 * Retrieves a JSON element from this JSON object by the given [key], or throws a [SendbirdMalformedDataException] if the value is not found or is invalid.
 *
 * @param key The key associated with the desired JSON element in the parent JSON object.
 * @param lazyMessage A lambda function providing the error message if the value is missing or invalid.
 * @return The JSON element associated with the [key].
 * @throws SendbirdMalformedDataException if the [key] does not exist or the value cannot be retrieved.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonElementOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) },
): JsonElement = getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Retrieves a list of integers from this JSON object for the specified [key].
 *
 * @param key The key corresponding to the JSON array in this JSON object.
 * @return A list of integers extracted from the JSON array associated with the [key],
 *         or `null` if the [key] is not found or the corresponding value is not a JSON array.
 */
internal fun JsonObject.getAsIntListOrNull(key: String): List<Int>? = getJsonArrayOrNull(key)?.toIntList(ArrayList())

/**
 * Retrieves a list of integers from this JSON object for the specified [key],
 * or returns the provided [default] list if the [key] is not found or the value is not a JSON array.
 *
 * @param key The key corresponding to the JSON array in this JSON object.
 * @param default The default list of integers to be returned if the [key] is not found
 *                or the value is not a JSON array.
 * @return A list of integers extracted from the JSON array associated with the [key],
 *         or the [default] list if the [key] is not found or the value is not a JSON array.
 */
internal fun JsonObject.getAsIntList(key: String, default: List<Int>): List<Int> =
    getAsIntListOrNull(key) ?: default

/**
 * Retrieves a list of long integers from this JSON object for the specified [key].
 *
 * @param key The key corresponding to the JSON array in this JSON object.
 * @return A list of long integers extracted from the JSON array associated with the [key],
 *         or `null` if the [key] is not found or the corresponding value is not a JSON array.
 */
internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? = getJsonArrayOrNull(key)?.toLongList(ArrayList())

/**
 * Retrieves a list of long integers from this JSON object for the specified [key],
 * or returns the provided [default] list if the [key] is not found or the value is not a JSON array.
 *
 * @param key The key corresponding to the JSON array in this JSON object.
 * @param default The default list of long integers to be returned if the [key] is not found
 *                or the value is not a JSON array.
 * @return A list of long integers extracted from the JSON array associated with the [key],
 *         or the [default] list if the [key] is not found or the value is not a JSON array.
 */
internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> =
    getAsLongListOrNull(key) ?: default

/**
 * Retrieves a list of strings from this JSON object for the specified [key].
 *
 * @param key The key corresponding to the JSON array in this JSON object.
 * @return A list of strings extracted from the JSON array associated with the [key],
 *         or `null` if the [key] is not found or the corresponding value is not a JSON array.
 */
internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? = getJsonArrayOrNull(key)?.toStringList(ArrayList())

/**
 * Retrieves a list of strings from this JSON object for the specified [key],
 * or returns the provided [default] list if the [key] is not found or the value is not a JSON array.
 *
 * @param key The key corresponding to the JSON array in this JSON object.
 * @param default The default list of strings to be returned if the [key] is not found
 *                or the value is not a JSON array.
 * @return A list of strings extracted from the JSON array associated with the [key],
 *         or the [default] list if the [key] is not found or the value is not a JSON array.
 */
internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> =
    getAsStringListOrNull(key) ?: default

/**
 * Retrieves an optional list of booleans from the JSON object for the given [key].
 *
 * @param key The key corresponding to the desired value in the JSON object.
 * @return The list of booleans or `null` if the key doesn't exist or the value is not a JSON array.
 */
internal fun JsonObject.getAsBooleanListOrNull(key: String): List<Boolean>? = getJsonArrayOrNull(key)?.toBooleanList(ArrayList())

/**
 * Retrieves a list of booleans from the JSON object for the given [key], or returns the [default] value if the key doesn't exist or the value is not a JSON array.
 *
 * @param key The key corresponding to the desired value in the JSON object.
 * @param default The default value to return if the key doesn't exist or the value is not a JSON array.
 * @return The list of booleans, or the [default] value if the key doesn't exist or the value is not a JSON array.
 */
internal fun JsonObject.getAsBooleanList(key: String, default: List<Boolean>): List<Boolean> =
    getAsBooleanListOrNull(key) ?: default

/**
 * Retrieves an optional list of characters from the JSON object for the given [key].
 *
 * @param key The key corresponding to the desired value in the JSON object.
 * @return The list of characters or `null` if the key doesn't exist or the value is not a JSON array.
 */
internal fun JsonObject.getAsCharListOrNull(key: String): List<Char>? = getJsonArrayOrNull(key)?.toCharList(ArrayList())

/**
 * Retrieves a list of characters from the JSON object for the given key. If the key is missing or the value is not a JSON array, the specified default value is returned.
 *
 * @param key The key corresponding to the list of characters in the JSON object.
 * @param default The default value to return if the key doesn't exist or the value is not a JSON array.
 * @return The list of characters associated with the key, or the default value if the key is missing or invalid.
 */
internal fun JsonObject.getAsCharList(key: String, default: List<Char>): List<Char> =
    getAsCharListOrNull(key) ?: default

/**
 * Retrieves a list of JsonObject instances from the JSON object for the given key.
 *
 * @param key The key corresponding to the list of JsonObject instances in the JSON object.
 * @return The list of JsonObject instances associated with the key, or `null` if the key is missing or the value is not a JSON array.
 */
internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? =
    getJsonArrayOrNull(key)?.toJsonObjectList(ArrayList())

/**
 * Retrieves a list of JsonObject instances from the JSON object for the given key. If the key is missing or the value is not a JSON array, the specified default value is returned.
 *
 * @param key The key corresponding to the list of JsonObject instances in the JSON object.
 * @param default The default value to return if the key doesn't exist or the value is not a JSON array.
 * @return The list of JsonObject instances associated with the key, or the default value if the key is missing or invalid.
 */
internal fun JsonObject.getAsJsonObjectList(key: String, default: List<JsonObject>): List<JsonObject> =
    getAsJsonObjectListOrNull(key) ?: default

/**
 * Retrieves a list of JsonElement instances from the JSON object for the given key.
 * Elements that cannot be converted are skipped.
 *
 * @param key The key corresponding to the list of JsonElement instances in the JSON object.
 * @return The list of JsonElement instances associated with the key, or `null` if the key is missing or the value is not a JSON array.
 */
internal fun JsonObject.getAsJsonElementListOrNull(key: String): List<JsonElement>? =
    getJsonArrayOrNull(key)?.mapNotNull { it.toJsonElementOrNull() }

/**
 * Retrieves a list of JsonElement instances from the JSON object for the given key. If the key is missing or the value is not a JSON array, the specified default value is returned.
 *
 * @param key The key corresponding to the list of JsonElement instances in the JSON object.
 * @param default The default value to return if the key doesn't exist or the value is not a JSON array.
 * @return The list of JsonElement instances associated with the key, or the default value if the key is missing or invalid.
 */
internal fun JsonObject.getAsJsonElementList(key: String, default: List<JsonElement>): List<JsonElement> =
    getAsJsonElementListOrNull(key) ?: default

/**
 * Adds the given [property] to this JSON object with the specified [key],
 * only if the [property] is not null and of a supported type.
 *
 * @param key The key associated with the property in the JSON object.
 * @param property The value to be added to the JSON object; can be a Number, String, Boolean, Char, Collection, Map, or JsonElement.
 */
internal fun JsonObject.addIfNonNull(key: String, property: Any?) {
    // A null property matches no branch and reaches else, so nothing is added and any existing
    // value under key is left unchanged. Values of other types, such as arbitrary objects or
    // arrays that are not a Collection, are also skipped without an error.
    when (property) {
        is Number -> addProperty(key, property)
        is String -> addProperty(key, property)
        is Boolean -> addProperty(key, property)
        is Char -> addProperty(key, property)
        is Collection<*> -> add(key, property.toJsonArray())
        is Map<*, *> -> add(key, property.toJsonObject())
        is JsonElement -> add(key, property)
        else -> {}
    }
}

/**
 * Adds only ifNotEmpty.
 */
internal fun JsonObject.addIfNotEmpty(key: String, property: Collection<*>?) = addIf(key, property) { !property.isNullOrEmpty() }

/**
 * Adds only ifNotEmpty.
 */
internal fun JsonObject.addIfNotEmpty(key: String, property: Map<*, *>?) = addIf(key, property) { !property.isNullOrEmpty() }

/**
 * Adds only ifNotEmpty.
 */
internal fun JsonObject.addIfNotEmpty(key: String, property: String?) = addIf(key, property) { !property.isNullOrEmpty() }

/**
 * Adds only if the given [predicate] evaluates to `true`.
 */
internal fun JsonObject.addIf(key: String, property: Any?, predicate: () -> Boolean) {
    // The predicate is evaluated before the null check in addIfNonNull, so it must handle a null
    // property itself. The addIfNotEmpty overloads do this with isNullOrEmpty, which is true for
    // null, so a null value is never added.
    if (predicate()) {
        // A property for which the predicate is true is still subject to the type rules of
        // addIfNonNull, so an unsupported type is skipped silently even when the predicate allows
        // it.
        addIfNonNull(key, property)
    }
}

/**
 * Converts the JSON object entries into a Map of String to Integer.
 * Only non-null values from [toIntOrNull] are included in the resulting map.
 *
 * @return A map where the keys are the property names and the values are the corresponding integers.
 */
internal fun JsonObject.toIntMap(): Map<String, Int> {
    val map = mutableMapOf<String, Int>()
    // entrySet() follows the insertion order of this JsonObject, and mutableMapOf keeps insertion
    // order, so the result lists keys in the same order as the source object.
    for ((key, value) in entrySet()) {
        // Entries whose value cannot be read as an Int are left out rather than failing the whole
        // conversion. For example, {"a":1,"b":"x"} gives {a=1} when "x" does not convert, so the
        // result can be smaller than, or empty for, a non-empty object.
        map.putIfNonNull(key, value.toIntOrNull())
    }
    return map
}

/**
 * Converts the JSON object entries into a Map of String to Long.
 * Only non-null values from [toLongOrNull] are included in the resulting map.
 *
 * @return A map where the keys are the property names and the values are the corresponding longs.
 */
internal fun JsonObject.toLongMap(): Map<String, Long> {
    val map = mutableMapOf<String, Long>()
    for ((key, value) in entrySet()) {
        // Values that do not convert to Long are dropped, so a missing key in the result can mean
        // either absent or unconvertible in the source.
        map.putIfNonNull(key, value.toLongOrNull())
    }
    return map
}

/**
 * Converts the JSON object entries into a Map of String to String.
 * Only non-null values from [toStringOrNull] are included in the resulting map.
 *
 * @return A map where the keys are the property names and the values are the corresponding strings.
 */
internal fun JsonObject.toStringMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    for ((key, value) in entrySet()) {
        // Only values accepted by toStringOrNull are kept. Whether numbers or booleans count as
        // strings depends on that converter, so the key set can differ from the source object.
        map.putIfNonNull(key, value.toStringOrNull())
    }
    return map
}

/**
 * Converts the JSON object entries into a Map of String to Boolean.
 * Only non-null values from [toBooleanOrNull] are included in the resulting map.
 *
 * @return A map where the keys are the property names and the values are the corresponding booleans.
 */
internal fun JsonObject.toBooleanMap(): Map<String, Boolean> {
    val map = mutableMapOf<String, Boolean>()
    for ((key, value) in entrySet()) {
        // Entries that toBooleanOrNull rejects are skipped, so a caller cannot tell a rejected
        // value apart from an absent key.
        map.putIfNonNull(key, value.toBooleanOrNull())
    }
    return map
}

/**
 * Converts the JSON object entries into a Map of String to JsonArray.
 * Only non-null values from [toJsonArrayOrNull] are included in the resulting map.
 *
 * @return A map where the keys are the property names and the values are the corresponding JsonArrays.
 */
internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> {
    val map = mutableMapOf<String, JsonArray>()
    for ((key, value) in entrySet()) {
        // Only array-valued entries survive, and the arrays are placed in the map as returned by
        // toJsonArrayOrNull, without a copy made here.
        map.putIfNonNull(key, value.toJsonArrayOrNull())
    }
    return map
}

/**
 * Converts the JSON object entries into a Map of String to JsonElement.
 * Only non-null values from [toJsonElementOrNull] are included in the resulting map.
 *
 * @return A map where the keys are the property names and the values are the corresponding JsonElements.
 */
internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> {
    val map = mutableMapOf<String, JsonElement>()
    for ((key, value) in entrySet()) {
        // This map is the base for toJsonObjectMap, so any entry that toJsonElementOrNull drops
        // here is also missing from that map.
        map.putIfNonNull(key, value.toJsonElementOrNull())
    }
    return map
}

/**
 * Converts the JSON object entries into a Map of String to String.
 * Primitive values from [toJsonElementMap] are taken as their string value,
 * all other values as their JSON string representation.
 *
 * @return A map where the keys are the property names and the values are the corresponding strings.
 */
internal fun JsonObject.toJsonObjectMap(): Map<String, String> {
    // Despite the name, the result maps to strings, not JsonObjects. Entries that
    // toJsonElementOrNull rejects are dropped before this mapping, so the result can have fewer
    // keys than this object.
    return toJsonElementMap().mapValues { (_, value) ->
        if (value.isJsonPrimitive) {
            // asString on a primitive gives the bare value, so a JSON string "abc" becomes abc
            // without quotes and the number 5 becomes 5. Using toString() here instead would keep
            // the quotes around string values.
            value.asString
        } else {
            // Arrays, objects and JSON null are not primitives, so they fall through to
            // toString(), which gives their JSON text, for example [1,2] or {"a":1}. A JSON null
            // reaches this branch only if toJsonElementOrNull keeps it, and then it is written as
            // the text null.
            value.toString()
        }
    }
}

/**
 * Parses this string as a JSON object, or returns `null` if it cannot be parsed as one.
 */
internal fun String.parseAsJsonObject(): JsonObject? {
    return try {
        // JsonParser.parseString throws on malformed text, and asJsonObject throws when the parsed
        // root is an array, primitive or JSON null. Both cases land in the catch, so "[1,2]", "42"
        // and "not json" all give null rather than an exception.
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        null
    }
}

/**
 * Builds the default error message for a missing or invalid value.
 */
private fun messageBuilder(type: String, key: String, jsonObject: JsonObject): String {
    // The whole JSON object is included in the message, so for large objects the text can be long.
    // This is why the OrThrow functions take the message as a lambda: it is built only when the
    // value is actually missing or cannot be converted.
    return "Expected $type value with key=$key in $jsonObject."
}

/**
 * Converts this map into a JSON object, using the string form of each key.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject {
    return JsonObject().apply {
        // this@toJsonObject names the receiver map, because inside apply the plain this is the new
        // JsonObject.
        for ((key, value) in this@toJsonObject) {
            // Keys are converted with toString(), so a null key becomes the text "null", and two
            // keys with the same string form collide, with the later entry overwriting the earlier
            // one. Null values are not added, so the key is absent from the result.
            addIfNonNull(key.toString(), value)
        }
    }
}

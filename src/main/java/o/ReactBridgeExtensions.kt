/*
 * Converts data between React Native bridge containers and plain Java collections or Android
 * Bundles, and optionally initializes Flipper through reflection. Incoming ReadableMap and
 * ReadableArray values are copied recursively by readableMapToHashMap and readableArrayToList,
 * which narrow whole numbers within the Int range to Int. Outgoing conversions come in pairs that
 * call each other for nested values: hashMapToWritableMap with serializableListToReadableArray
 * skips nulls and unlisted types, while serializableHashMapToWritableMap with listToReadableArray
 * keeps them as null or as text. hashMapAnyToWritableMap with listAnyToReadableArray also accepts
 * primitive arrays, and mapToBundle with toBundleCompatibleList turns nested HashMaps into
 * Bundles. No state is shared; each call returns a freshly built top-level container.
 */
package o

import android.content.Context
import android.os.Bundle
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactInstanceManager
import kotlin.Pair
import java.io.Serializable
import java.lang.reflect.InvocationTargetException

// Flipper is looked up by reflection so builds without it still run.
fun ReactNativeHost.initializeFlipper(context: Context, enabled: Boolean) {
    // When disabled, the class is never looked up.
    if (enabled) {
        try {
            // The method is invoked with a null receiver, so it is called as a static method
            // taking the context and this host's instance manager.
            Class.forName("com.garmeza.react.ReactNativeFlipper")
                .getMethod("initializeFlipper", Context::class.java, ReactInstanceManager::class.java)
                .invoke(null, context, this.reactInstanceManager)
        } catch (e: ClassNotFoundException) {
            // These four failures are only printed, so startup continues when the class is absent;
            // any other throwable propagates.
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}

/**
 * Each pair's value is written under its key by runtime type; other types such as Long, Float or
 * null are skipped, so toWritableMap("a" to 1, "b" to 2L) gives only a = 1.
 */
inline fun <V> toWritableMap(
    vararg pairs: Pair<String, V>
): WritableNativeMap {
    val writableNativeMap = WritableNativeMap()

    for (pair in pairs) {
        pair.run {
            when (second) {
                is Int -> writableNativeMap.putInt(first, second as Int)
                is String -> writableNativeMap.putString(first, second as String)
                is Boolean -> writableNativeMap.putBoolean(first, second as Boolean)
                is Double -> writableNativeMap.putDouble(first, second as Double)
                is ReadableArray -> writableNativeMap.putArray(first, second as ReadableArray)
                is ReadableMap -> writableNativeMap.putMap(first, second as ReadableMap)
            }
        }
    }
    return writableNativeMap
}

/**
 * Values are pushed in order by runtime type; unlisted types and nulls are skipped, so
 * toWritableArray(1, 2L, "x") yields the two-element array [1, "x"].
 */
inline fun <T> toWritableArray(vararg values: T): WritableNativeArray {
    val writableNativeArray = WritableNativeArray()
    for (element in values) {
        when (element) {
            is Int -> writableNativeArray.pushInt(element)
            is Double -> writableNativeArray.pushDouble(element)
            is String -> writableNativeArray.pushString(element)
            is Boolean -> writableNativeArray.pushBoolean(element)
            is ReadableArray -> writableNativeArray.pushArray(element)
            is ReadableMap -> writableNativeArray.pushMap(element)
        }
    }
    return writableNativeArray
}

/**
 * Builds on readableMapToHashMap and then drops keys whose value is null, so a JS null entry is
 * absent rather than present; a null receiver gives an empty map.
 */
public fun ReadableMap?.readableMapToSerializableMap(): Map<String, Serializable> {
    val result = HashMap<String, Serializable>()
    for ((key, value) in this.readableMapToHashMap()) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}

public fun emptyWritableArray(): WritableNativeArray {
    return WritableNativeArray()
}

/**
 * Recursively copies a bridge map into a HashMap, choosing the getter from each key's
 * ReadableType; nested maps recurse here and arrays go through readableArrayToList.
 */
public fun ReadableMap?.readableMapToHashMap(): HashMap<String, Serializable?> {
    if (this == null) {
        return HashMap<String, Serializable?>()
    }
    val map = HashMap<String, Serializable?>()
    val iterator = this.entryIterator
    while (iterator.hasNext()) {
        val pair = iterator.next()
        val key = pair.key
        val value = pair.value
        when (this.getType(key)) {
            ReadableType.Null -> {
                map[key] = null
            }
            ReadableType.Boolean -> {
                map[key] = this.getBoolean(key)
            }
            ReadableType.Number -> {
                // Numbers without a fractional part that fit in Int are stored as Int
                val hasFraction = try {
                    // Reads the raw entry value; if it is not a Double the cast throws and the
                    // number counts as whole, leaving the range check to decide.
                    val dValue = value as Double
                    // ceil and floor differ only for a fractional value: 2.5 gives 3 and 2, so
                    // true; 3.0 gives 3 and 3, so false. NaN also gives true because NaN never
                    // equals itself.
                    Math.ceil(dValue) != Math.floor(dValue)
                } catch (e: ClassCastException) {
                    false
                }
                // Example: 7.0 is stored as Int 7, 2.5 as Double 2.5, and 3.0E10, outside the Int
                // range, as Double.
                map[key] =
                    if (hasFraction || this.getDouble(key) !in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) this.getDouble(key) as Serializable else this.getInt(key) as Serializable?
            }
            ReadableType.String -> {
                map[key] = this.getString(key)
            }
            ReadableType.Map -> {
                map[key] = this.getMap(key).readableMapToHashMap()
            }
            ReadableType.Array -> {
                map[key] = this.getArray(key).readableArrayToList()
            }
        }
    }
    return map
}

/**
 * Recursively copies a bridge array into an ArrayList of Serializable values.
 */
public fun ReadableArray?.readableArrayToList(): ArrayList<Serializable?> {
    if (this == null) {
        return arrayListOf()
    }
    // A null or empty receiver gives an empty list.
    if (this.size() == 0) {
        return arrayListOf()
    }
    // The whole array is typed from its first element; an array starting with null yields an empty
    // list. A later element of another type keeps the library's own typing, so [1, "a"] gives
    // [1, "a"] and ["a", 1] gives ["a", 1.0].
    val libraryTyped by lazy { this.toArrayList() }
    // libraryTyped is lazy, so the library's conversion of the whole array runs only when some
    // element's type differs from the first element's.
    return when (this.getType(0)) {
        ReadableType.Null -> {
            arrayListOf()
        }
        ReadableType.Boolean -> {
            val list = ArrayList<Serializable?>(this.size())
            for (i in 0 until this.size()) {
                if (this.getType(i) != ReadableType.Boolean) {
                    // A non-Boolean element, including null, takes the library's value at the same
                    // index.
                    list.add(libraryTyped[i] as Serializable?)
                    continue
                }
                list.add(this.getBoolean(i))
            }
            list
        }
        ReadableType.Number -> {
            val list = ArrayList<Serializable?>(this.size())
            for (i in 0 until this.size()) {
                if (this.getType(i) != ReadableType.Number) {
                    list.add(libraryTyped[i] as Serializable?)
                    continue
                }
                // Whole values that fit in Int are read with getInt; others stay Double.
                val dValue = this.getDouble(i)
                // For example -4.0 is read as Int -4, while 0.5 and 1.0E12 stay Double.
                list.add(if (Math.ceil(dValue) != Math.floor(dValue) || dValue !in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) dValue as Serializable else this.getInt(i))
            }
            list
        }
        ReadableType.String -> {
            val list = ArrayList<Serializable?>(this.size())
            for (i in 0 until this.size()) {
                // Null elements skip the fallback and reach getString; a null result is replaced
                // by an empty string, so ["a", null] gives ["a", ""].
                if (this.getType(i) != ReadableType.String && !this.isNull(i)) {
                    list.add(libraryTyped[i] as Serializable?)
                    continue
                }
                list.add(this.getString(i) ?: "")
            }
            list
        }
        ReadableType.Map -> {
            val list = ArrayList<Serializable?>(this.size())
            for (i in 0 until this.size()) {
                // A null element falls through and becomes an empty HashMap; maps use the
                // library's toHashMap, so their numbers do not get the Int narrowing of
                // readableMapToHashMap.
                if (this.getType(i) != ReadableType.Map && !this.isNull(i)) {
                    list.add(libraryTyped[i] as Serializable?)
                    continue
                }
                list.add(this.getMap(i)?.toHashMap() ?: HashMap<String, Any?>())
            }
            list
        }
        ReadableType.Array -> {
            val list = ArrayList<Serializable?>(this.size())
            for (i in 0 until this.size()) {
                if (this.getType(i) != ReadableType.Array && !this.isNull(i)) {
                    list.add(libraryTyped[i] as Serializable?)
                    continue
                }
                val nestedArray = this.getArray(i)
                // A null element is dropped rather than stored, so [[1], null, [2]] gives [[1],
                // [2]] and later indexes shift.
                if (nestedArray != null) {
                    list.add(nestedArray.readableArrayToList())
                }
            }
            list
        }
    }
}

/**
 * Writes each entry by runtime type, recursing into lists through serializableListToReadableArray
 * and into HashMaps through itself; null values and unlisted types such as Short or Char are
 * skipped, leaving the key absent.
 */
public fun HashMap<String, Serializable?>?.hashMapToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    entries.forEach {
        when (val value: Serializable? = it.value) {
            is String -> {
                map.putString(it.key, value)
            }
            is Int, is Long -> {
                // Long is sent as a double, so values beyond the Int range keep their value.
                if (value is Int) map.putInt(it.key, value) else map.putDouble(it.key, (value as Number).toDouble())
            }
            is Float, is Double -> {
                // Float is widened to double, so 0.1f arrives as 0.10000000149011612.
                map.putDouble(it.key, (value as Number).toDouble())
            }
            is Boolean -> {
                map.putBoolean(it.key, value)
            }
            is ArrayList<*> -> {
                // The cast is unchecked; serializableListToReadableArray dispatches on each
                // element's own runtime type.
                map.putArray(it.key, (value as ArrayList<Serializable?>).serializableListToReadableArray())
            }
            is HashMap<*, *> -> {
                map.putMap(it.key, (value as HashMap<String, Serializable?>).hashMapToWritableMap())
            }
        }
    }
    return map
}

/**
 * A null receiver gives an empty map; otherwise every entry is written and none is dropped.
 */
public fun HashMap<String, Serializable?>?.serializableHashMapToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    entries.forEach {
        // Unlike hashMapToWritableMap, unlisted types are kept as their toString text, and Long
        // falls here too; a null value is written as null.
        when (val value = it.value) {
            is String -> {
                map.putString(it.key, value)
            }
            is Int -> {
                map.putInt(it.key, value)
            }
            is Float, is Double -> {
                map.putDouble(it.key, (value as Number).toDouble())
            }
            is Boolean -> {
                map.putBoolean(it.key, value)
            }
            is ArrayList<*> -> {
                // Lists go to listToReadableArray, whose HashMaps come back here, so the text
                // fallback holds at every depth.
                map.putArray(it.key, (value as ArrayList<Serializable?>).listToReadableArray())
            }
            is HashMap<*, *> -> {
                map.putMap(it.key, (value as HashMap<String, Serializable?>).serializableHashMapToWritableMap())
            }
            else -> {
                // Example: a Long 5 is written as the string "5", and a Char 'x' as "x".
                if (value == null) map.putNull(it.key) else map.putString(it.key, value.toString())
            }
        }
    }
    return map
}

/**
 * Every element is pushed and none skipped: unlisted types such as Long become their toString text
 * and null becomes a null slot, so [1, 5L, null] gives [1, "5", null].
 */
public fun ArrayList<Serializable?>?.listToReadableArray(): ReadableArray {
    if (this == null) {
        return WritableNativeArray()
    }
    val array = WritableNativeArray()
    this.forEach {
        when (it) {
            is String -> {
                array.pushString(it)
            }
            is Int -> {
                array.pushInt(it)
            }
            is Float, is Double -> {
                array.pushDouble((it as Number).toDouble())
            }
            is Boolean -> {
                array.pushBoolean(it)
            }
            is ArrayList<*> -> {
                array.pushArray((it as ArrayList<Serializable?>).listToReadableArray())
            }
            is HashMap<*, *> -> {
                array.pushMap((it as HashMap<String, Serializable?>).serializableHashMapToWritableMap())
            }
            else -> {
                if (it == null) array.pushNull() else array.pushString(it.toString())
            }
        }
    }
    return array
}

/**
 * Nulls and unlisted types are skipped, so the result can be shorter than the list; nested
 * HashMaps go through hashMapToWritableMap, keeping the same skip rule.
 */
public fun ArrayList<Serializable?>?.serializableListToReadableArray(): ReadableArray {
    if (this == null) {
        return WritableNativeArray()
    }
    val array = WritableNativeArray()
    this.forEach {
        when (it) {
            is String -> {
                array.pushString(it)
            }
            is Int, is Long -> {
                // Long is pushed as a double so large values keep their value.
                if (it is Int) array.pushInt(it) else array.pushDouble((it as Number).toDouble())
            }
            is Float, is Double -> {
                array.pushDouble((it as Number).toDouble())
            }
            is Boolean -> {
                array.pushBoolean(it)
            }
            is ArrayList<*> -> {
                array.pushArray((it as ArrayList<Serializable?>).serializableListToReadableArray())
            }
            is HashMap<*, *> -> {
                array.pushMap((it as HashMap<String, Serializable?>).hashMapToWritableMap())
            }
        }
    }
    return array
}

/**
 * Copies non-null entries into a new HashMap and leaves the receiver unchanged; a null receiver
 * gives an empty map. Example: {a=1, b=null} gives {a=1}.
 */
public fun <K, V> Map<K, V>?.withoutNullValues(): HashMap<K, V> {
    if (this == null) {
        return HashMap()
    }
    val result = HashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}

/**
 * Like hashMapToWritableMap, but a nested value may be any Map, not only HashMap; lists must still
 * be ArrayList, other List types and nulls are skipped, and maps inside lists go through
 * hashMapToWritableMap, which accepts only HashMap.
 */
@Suppress("UNCHECKED_CAST")
public fun Map<String, Any?>?.mapToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    entries.forEach {
        when (val value = it.value) {
            is String -> {
                map.putString(it.key, value)
            }
            is Int, is Long -> {
                if (value is Int) map.putInt(it.key, value) else map.putDouble(it.key, (value as Number).toDouble())
            }
            is Float, is Double -> {
                map.putDouble(it.key, (value as Number).toDouble())
            }
            is Boolean -> {
                map.putBoolean(it.key, value)
            }
            is ArrayList<*> -> {
                map.putArray(it.key, (value as ArrayList<Serializable?>).serializableListToReadableArray())
            }
            is Map<*, *> -> {
                map.putMap(it.key, (value as Map<String, Any?>).mapToWritableMap())
            }
        }
    }
    return map
}

/**
 * Nested HashMaps become nested Bundles, ArrayLists are stored as Serializable, and any other
 * value goes through putSerializable, so it must be Serializable or null or the cast throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
public fun Map<String, Any?>?.mapToBundle(): Bundle {
    if (this == null) {
        return Bundle()
    }
    val bundle = Bundle()
    entries.forEach { element ->
        when (val value = element.value) {
            is HashMap<*, *> -> {
                // Only HashMap becomes a Bundle; another Map type falls to the else branch.
                bundle.putBundle(element.key, (value as Map<String, Any?>).mapToBundle())
            }
            is ArrayList<*> -> {
                // Only the first element decides: [{a=1}, 2] is converted, while [2, {a=1}] is
                // stored unchanged with its map inside.
                if (value.isNotEmpty() && value[0] is HashMap<*, *>) {
                    bundle.putSerializable(element.key, value.toBundleCompatibleList())
                } else {
                    bundle.putSerializable(element.key, value)
                }
            }
            else -> {
                bundle.putSerializable(element.key, element.value as Serializable?)
            }
        }
    }
    return bundle
}

/**
 * Copies a list, replacing each HashMap with its Bundle from mapToBundle wherever it sits; a
 * nested list is converted only when its own first element is a HashMap, and other elements are
 * kept as they are.
 */
@Suppress("UNCHECKED_CAST")
private fun ArrayList<*>.toBundleCompatibleList(): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    this.forEach {
        when {
            it is HashMap<*, *> -> {
                result.add((it as Map<String, Any?>).mapToBundle())
            }
            it is ArrayList<*> -> {
                if (it.isNotEmpty() && it[0] is HashMap<*, *>) {
                    result.add(it.toBundleCompatibleList())
                } else {
                    result.add(it)
                }
            }
            else -> {
                result.add(it)
            }
        }
    }
    return result
}

/**
 * Long goes as a double, any List is accepted, primitive arrays and Array<*> become arrays, and
 * any other value is written as its toString text, so no entry is dropped.
 */
@Suppress("UNCHECKED_CAST")
public fun HashMap<String, Any>?.hashMapAnyToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    entries.forEach {
        when (val value = it.value) {
            is String -> {
                map.putString(it.key, value)
            }
            is Int -> {
                map.putInt(it.key, value)
            }
            is Float, is Double -> {
                map.putDouble(it.key, (value as Number).toDouble())
            }
            is Long -> {
                map.putDouble(it.key, value.toDouble())
            }
            is Boolean -> {
                map.putBoolean(it.key, value)
            }
            is DoubleArray -> {
                // This and the other primitive arrays below are boxed with toList first so
                // listAnyToReadableArray can dispatch on each element.
                map.putArray(it.key, value.toList().listAnyToReadableArray())
            }
            is List<*> -> {
                map.putArray(it.key, (value as List<Any>).listAnyToReadableArray())
            }
            is Array<*> -> {
                // Each element is cast to non-null Any to match listAnyToReadableArray's element
                // type.
                map.putArray(it.key, value.map { element -> element as Any }.listAnyToReadableArray())
            }
            is HashMap<*, *> -> {
                // Only HashMap recurses here; any other Map reaches the else branch and is written
                // as text.
                map.putMap(it.key, (value as HashMap<String, Any>).hashMapAnyToWritableMap())
            }
            is ByteArray -> {
                // Byte elements are pushed as ints by listAnyToReadableArray, so bytes arrive as
                // numbers from -128 to 127.
                map.putArray(it.key, value.toList().listAnyToReadableArray())
            }
            is IntArray -> {
                map.putArray(it.key, value.toList().listAnyToReadableArray())
            }
            is ShortArray -> {
                map.putArray(it.key, value.toList().listAnyToReadableArray())
            }
            is LongArray -> {
                map.putArray(it.key, value.toList().listAnyToReadableArray())
            }
            is FloatArray -> {
                map.putArray(it.key, value.toList().listAnyToReadableArray())
            }
            else -> {
                map.putString(it.key, value.toString())
            }
        }
    }
    return map
}

/**
 * Pushes each element by runtime type, recursing into nested Lists and HashMaps; Byte and Short
 * widen to int and Long to double. A null receiver gives an empty array.
 */
@Suppress("UNCHECKED_CAST")
public fun List<Any>?.listAnyToReadableArray(): ReadableArray {
    if (this == null) {
        return WritableNativeArray()
    }
    val array = WritableNativeArray()
    this.forEach {
        when (it) {
            is String -> {
                array.pushString(it)
            }
            is Byte -> {
                array.pushInt(it.toInt())
            }
            is Short -> {
                array.pushInt(it.toInt())
            }
            is Int -> {
                array.pushInt(it)
            }
            is Float, is Double -> {
                array.pushDouble((it as Number).toDouble())
            }
            is Long -> {
                array.pushDouble(it.toDouble())
            }
            is Boolean -> {
                array.pushBoolean(it)
            }
            is DoubleArray -> {
                // DoubleArray is the only array type matched here; other primitive arrays and
                // Array<*> inside a list fall to the else branch and become text.
                array.pushArray(it.toList().listAnyToReadableArray())
            }
            is List<*> -> {
                array.pushArray((it as List<Any>).listAnyToReadableArray())
            }
            is HashMap<*, *> -> {
                array.pushMap((it as HashMap<String, Any>).hashMapAnyToWritableMap())
            }
            else -> {
                // Text fallback: any unlisted type, including maps other than HashMap, is pushed
                // as its toString result.
                array.pushString(it.toString())
            }
        }
    }
    return array
}

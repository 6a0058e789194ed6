package com.instabug.library.util.extenstions

import org.json.JSONArray

/** A new array with this array's items followed by [other]'s. */
operator fun JSONArray.plus(other: JSONArray): JSONArray {
    val result = JSONArray()
    for (i in 0 until length()) result.put(get(i))
    for (i in 0 until other.length()) result.put(other.get(i))
    return result
}

/** The array's items as strings, in a mutable set. */
fun JSONArray.toMutableStringSet(): MutableSet<String> {
    val result = LinkedHashSet<String>()
    for (i in 0 until length()) result.add(getString(i))
    return result
}

@file:JvmName("DbArgs")

package com.instabug.library.internal.storage.cache.dbv2

/**
 * One "?" placeholder per element, for an SQL IN clause: ["a", "b"] gives "(?,?)".
 */
fun List<*>.joinToArgs(): String = joinToString(separator = ",", prefix = "(", postfix = ")") { "?" }

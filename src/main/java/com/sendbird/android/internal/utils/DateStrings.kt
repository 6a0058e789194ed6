package com.sendbird.android.internal.utils

/** Kotlin callers' form of [DateExtensionsKt.toDateString]: this time in millis formatted by [format]. */
fun Long.toDateString(format: String): String? = DateExtensionsKt.toDateString(this, format)

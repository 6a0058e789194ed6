package com.sendbird.android.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.util.UUID

/** Media type of the JSON request bodies. */
val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

/** A new id that ties a pending message to its server copy. */
fun generateRequestId(): String = UUID.randomUUID().toString()

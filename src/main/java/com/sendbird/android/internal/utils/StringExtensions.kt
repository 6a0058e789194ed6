package com.sendbird.android.internal.utils

import java.net.URLEncoder

/** URL-encodes this string as UTF-8 for use as one path segment or query value; null becomes "". */
fun String?.urlEncodeUtf8(): String = if (this == null) "" else URLEncoder.encode(this, "UTF-8")

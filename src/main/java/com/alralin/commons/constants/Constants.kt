package com.alralin.commons.constants

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * SDK-wide values; CURRENT_DATE (yyyyMMdd) is added to image URLs so they are refetched once a day.
 */
object Constants {
    val CURRENT_DATE: String
        get() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    object ErrorMessages {
        /** Message of error FE005: this wallet has no such operation. */
        fun unsupported(operation: String, wallet: String) = "$operation is not supported for $wallet"
    }
}

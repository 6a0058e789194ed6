package com.app.dream11.mledge

import common.ErrorLogger

/** Reports non-fatal failures of the native JS modules (database, ML) to crash reporting. */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        ErrorLogger.logException(throwable)
    }
}

package com.app.dream11.react

/** A non-fatal failure of the JS SQLite module, reported to crash reporting. */
class InHouseSQLiteDBException(message: String) : Exception(message)

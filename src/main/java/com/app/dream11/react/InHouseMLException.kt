package com.app.dream11.react

/** A non-fatal failure of the on-device ML module, reported to crash reporting. */
class InHouseMLException(message: String) : Exception(message)

package com.dorvero.ng.enums

/** Levels of the ad SDK's log output. */
enum class LogLevel {
    DEBUG, INFO, WARNING, ERROR
}

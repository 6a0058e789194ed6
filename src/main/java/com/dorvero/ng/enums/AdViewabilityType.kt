package com.dorvero.ng.enums

/** Kind of ad whose viewability is measured. */
enum class AdViewabilityType {
    DISPLAY, VIDEO
}

package com.dorvero.ng.enums

/** Whether an inserted ad break plays once or repeats. */
enum class AdsRecurrence {
    ONCE, REPEAT
}

package com.dorvero.ng.enums

/** Where an ad click opens: the device's browser (native) or an embedded one. */
enum class AdClickBrowser(val value: Int) {
    EMBEDDED(0), NATIVE(1)
}

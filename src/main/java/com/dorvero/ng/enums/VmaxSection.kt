package com.dorvero.ng.enums

/** App section categories an ad request can carry (sent as their names). */
enum class VmaxSection(val section: String) {
    HOME("home"), SPORTS("sports"), ENTERTAINMENT("entertainment"), NEWS("news"), VIDEO("video")
}

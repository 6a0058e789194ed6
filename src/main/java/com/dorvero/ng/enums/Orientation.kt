package com.dorvero.ng.enums

/** Requested ad orientation (-1 lets the ad follow the screen). */
enum class Orientation(val value: Int) {
    ADAPTIVE(-1), PORTRAIT(1), LANDSCAPE(2)
}

package common

/** The bridge-map conversions, under the name the JSI module's action handler uses. */
typealias ReactMapUtils = o.ReactMapUtils

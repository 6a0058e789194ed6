package common

/** The home screen feature. */
open class HomeFeature

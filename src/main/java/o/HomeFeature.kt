package o

/** The home feature (see [common.HomeFeature]). */

typealias HomeFeature = common.HomeFeature

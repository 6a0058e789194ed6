package o

/** The login feature (see [common.LoginFeature]). */

typealias LoginFeature = common.LoginFeature

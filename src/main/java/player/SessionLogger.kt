package player

/** A session logs through the video SDK's logger. */
typealias SessionLogger = o.VideoLogger

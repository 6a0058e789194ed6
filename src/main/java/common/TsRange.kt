package common

/** A span of message timestamps, from [oldestTs] to [latestTs] (both inclusive). */
internal data class TsRange(val oldestTs: Long, val latestTs: Long)

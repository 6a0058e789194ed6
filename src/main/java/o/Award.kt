package o

/**
 * One award image of a mini profile; src is empty for the padding slots MiniProfileMapper adds.
 */
data class Award(val src: String)

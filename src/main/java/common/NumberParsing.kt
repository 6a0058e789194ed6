package common

/** The number this text holds (surrounding blanks ignored), or null when it holds none. */
fun String.parseNumber(): Long? = trim().toLongOrNull()

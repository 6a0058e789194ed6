package o

import java.io.File

/**
 * Returns the whole name when it has no dot, and an empty string when it ends with a dot.
 */
public val File.extension: String
    get() = name.substringAfterLast(".")

/**
 * Deletes a directory or an individual file and returns true on success.
 */
public fun File.deleteRecursively(): Boolean = walkBottomUp().fold(true) { res, it -> (it.delete() || !it.exists()) && res }

// Stand-in for Instabug's MatchingIDSpanSelector (SDK code, not served): the span folder (running or
// old) named by the given span id.
package com.instabug.library.internal.filestore

class MatchingIDSpanSelector<T>(private val spanId: T) : SpanSelector {
    override fun select(directory: SpansDirectory): Directory? {
        val current = directory.directory
        if (current != null && current.name == spanId.toString()) return current
        return directory.listSessionDirectories().filterIsInstance<Directory>().firstOrNull { it.name == spanId.toString() }
    }
}

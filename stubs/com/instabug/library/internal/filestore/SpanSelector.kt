// Stand-in for Instabug's filestore span selector (SDK code, not served): picks one span folder of a
// spans directory.
package com.instabug.library.internal.filestore

fun interface SpanSelector {
    fun select(directory: SpansDirectory): Directory?
}

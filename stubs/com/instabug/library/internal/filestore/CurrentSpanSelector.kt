// Stand-in for Instabug's CurrentSpanSelector (SDK code, not served): the running span's folder.
package com.instabug.library.internal.filestore

class CurrentSpanSelector : SpanSelector {
    override fun select(directory: SpansDirectory): Directory? = directory.directory
}

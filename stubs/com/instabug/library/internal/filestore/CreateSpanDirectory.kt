// Stand-in for Instabug's filestore CreateSpanDirectory (SDK code, not served): creates the span folder
// it is run on (and its parents) when absent.
package com.instabug.library.internal.filestore

class CreateSpanDirectory : FileOperation<Directory, Boolean> {
    override fun invoke(directory: Directory): Boolean = directory.exists() || directory.mkdirs()
}

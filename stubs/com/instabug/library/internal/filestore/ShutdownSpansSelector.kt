// Stand-in for Instabug's ShutdownSpansSelector (SDK code, not served): on shutdown every span folder,
// running and old.
package com.instabug.library.internal.filestore

class ShutdownSpansSelector : (Any?) -> List<Directory> {
    override fun invoke(directory: Any?): List<Directory> {
        val spans = directory as? SpansDirectory ?: return emptyList()
        return listOfNotNull(spans.directory) + spans.listSessionDirectories().filterIsInstance<Directory>()
    }
}

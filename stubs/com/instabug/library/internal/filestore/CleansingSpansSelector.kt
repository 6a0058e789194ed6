// Stand-in for Instabug's CleansingSpansSelector (SDK code, not served): the old span folders (all but
// the running one).
package com.instabug.library.internal.filestore

class CleansingSpansSelector : (Any?) -> List<Directory> {
    override fun invoke(directory: Any?): List<Directory> =
        (directory as? SpansDirectory)?.listSessionDirectories()?.filterIsInstance<Directory>() ?: emptyList()
}

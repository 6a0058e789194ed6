// Stand-in for Instabug's SessionIdsSelector (SDK code, not served): the span folders (running or old)
// of the given session ids.
package com.instabug.library.internal.filestore

class SessionIdsSelector(private val sessionIds: List<*>) : (Any?) -> List<Directory> {
    override fun invoke(directory: Any?): List<Directory> {
        val spans = directory as? SpansDirectory ?: return emptyList()
        val ids = sessionIds.map { it.toString() }.toSet()
        return (listOfNotNull(spans.directory) + spans.listSessionDirectories().filterIsInstance<Directory>())
            .filter { it.name in ids }
    }
}

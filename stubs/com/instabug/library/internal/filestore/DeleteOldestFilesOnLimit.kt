// Stand-in for Instabug's filestore DeleteOldestFilesOnLimit: keeps the newest [limit] files of a folder.
package com.instabug.library.internal.filestore

class DeleteOldestFilesOnLimit(private val limit: Int) : FileOperation<Directory, Int> {
    /** Returns how many files were deleted. */
    override fun invoke(directory: Directory): Int {
        val files = directory.listFiles()?.filter { it.isFile } ?: return 0
        if (files.size <= limit) return 0
        return files.sortedBy { it.lastModified() }
            .take(files.size - limit.coerceAtLeast(0))
            .count { it.delete() }
    }
}

// Stand-in for Instabug's filestore DeleteDirectory (SDK code, not served): deletes the folder it is run on.
package com.instabug.library.internal.filestore

class DeleteDirectory : FileOperation<Directory, Boolean> {
    override fun invoke(directory: Directory): Boolean = !directory.exists() || directory.deleteRecursively()
}

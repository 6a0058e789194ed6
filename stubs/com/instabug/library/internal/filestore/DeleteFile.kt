// Stand-in for Instabug's filestore DeleteFile: deletes the selected file when it exists.
package com.instabug.library.internal.filestore

class DeleteFile<D : Directory>(private val selector: FileSelector<D>) : FileOperation<D, Boolean> {
    override fun invoke(directory: D): Boolean {
        val file = selector.invoke(directory) ?: return false
        return file.exists() && file.delete()
    }
}

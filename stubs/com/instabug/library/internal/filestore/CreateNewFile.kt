// Stand-in for Instabug's filestore CreateNewFile: creates the selected file (and its folder) if absent.
package com.instabug.library.internal.filestore

class CreateNewFile<D : Directory>(private val selector: FileSelector<D>) : FileOperation<D, Boolean> {
    override fun invoke(directory: D): Boolean {
        val file = selector.invoke(directory) ?: return false
        if (file.exists()) return true
        file.parentFile?.mkdirs()
        return file.createNewFile()
    }
}

// Stand-in for Instabug's filestore MostRecentFileSelector: the most recently modified file of a folder.
package com.instabug.library.internal.filestore

import java.io.File

class MostRecentFileSelector : FileSelector<Directory> {
    override fun invoke(directory: Directory): File? =
        directory.listFiles()?.filter { it.isFile }?.maxByOrNull { it.lastModified() }
}

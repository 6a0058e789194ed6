@file:JvmName("FileRename")

package com.instabug.commons.snapshot

import java.io.File

/** Renames this file to [newName] in the same folder, replacing a file of that name; returns the new file. */
fun File.rename(newName: String): File {
    val target = File(parentFile, newName)
    if (target.exists()) target.delete()
    renameTo(target)
    return target
}

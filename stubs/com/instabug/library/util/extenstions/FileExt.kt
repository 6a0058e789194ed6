// Stand-in for Instabug's file extensions: defensive file helpers; only the members this app calls.
package com.instabug.library.util.extenstions

import com.instabug.library.internal.filestore.Directory
import java.io.File

/** The same path as a store Directory. */
fun File.toDirectory(): Directory = this as? Directory ?: Directory(absolutePath)

fun <T : File> T.takeIfExists(): T? = takeIf { it.exists() }

/** Creates the folder and its parents; failures are swallowed and reported as false. */
fun File.mkdirsDefensive(): Boolean = runCatching { exists() || mkdirs() }.getOrDefault(false)

/** Deletes the file or folder tree; failures are swallowed and reported as false. */
fun File.deleteRecursivelyDefensive(): Boolean = runCatching { deleteRecursively() }.getOrDefault(false)

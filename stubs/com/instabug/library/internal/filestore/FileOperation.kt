// Stand-in for Instabug's filestore operation contract: one step run against a store directory.
package com.instabug.library.internal.filestore

fun interface FileOperation<in D : Directory, out T> {
    fun invoke(directory: D): T
}

/*
 * Stores crash reports as files in a cache directory, one file per crash id, where the file name
 * without its extension is the id. Each public operation runs its body through the given
 * OperationExecutor. On first use, each operation builds the directory from the factory and keeps
 * it in currentDirectory for later calls. Only writeCrash creates the directory on disk; reads,
 * listing and deletes return null or empty, or do nothing, when it is absent. Lookups by id go
 * through selectorFor, which finds the file only when the selector is invoked.
 */
package com.instabug.early_crash.caching

import com.instabug.early_crash.model.Crash
import com.instabug.early_crash.threading.OperationExecutor
import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.DeleteFile
import com.instabug.library.internal.filestore.DeleteOldestFilesOnLimit
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.FileSelector
import com.instabug.library.internal.filestore.JSONObjectAggregator
import com.instabug.library.internal.filestore.MostRecentFileSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.WriteJSONToFile
import com.instabug.library.map.Mapper
import com.instabug.library.util.extenstions.deleteRecursivelyDefensive
import com.instabug.library.util.extenstions.mkdirsDefensive
import com.instabug.library.util.extenstions.takeIfExists
import org.json.JSONObject
import java.io.File

internal class CrashDiskCache(
    private val mapper: Mapper<Crash, JSONObject>,
    private val directoryFactory: DirectoryFactory<CacheDirectory>
) : CrashCache {

    /**
     *
     * The directory is lazily created upon access.
     *
     */
    private var currentDirectory: CacheDirectory? = null

    /**
     * Returns cached crash ids taken from file names with the extension stripped, so a file
     * "42.ext" yields "42"; the result is an empty list when the directory does not exist or
     * cannot be listed.
     */
    override fun getAll(execMode: OperationExecutor): List<String?>? {
        return execMode.executeForResult {
            if (currentDirectory == null) {
                currentDirectory = directoryFactory.create()
            }

            currentDirectory?.takeIfExists()?.listFiles()?.map { it.nameWithoutExtension } ?: emptyList()
        }
    }

    override fun deleteAll(execMode: OperationExecutor) {
        execMode.execute {
            if (currentDirectory == null) {
                currentDirectory = directoryFactory.create()
            }

            // Removes the directory itself, not only its files, so a later writeCrash has to
            // recreate it through mkdirsDefensive.
            currentDirectory?.takeIfExists()?.deleteRecursivelyDefensive()
        }
    }

    override fun deleteFile(id: String, execMode: OperationExecutor) {
        execMode.execute {
            if (currentDirectory == null) {
                currentDirectory = directoryFactory.create()
            }

            currentDirectory?.takeIfExists()?.let {
                DeleteFile(id.selectorFor()).invoke(it)
            }
        }
    }

    override fun writeCrash(crash: Crash, execMode: OperationExecutor) {
        execMode.execute {
            if (currentDirectory == null) {
                currentDirectory = directoryFactory.create()
            }

            // Unlike the other operations, this one skips takeIfExists, because writing must still
            // work when the directory is missing.
            currentDirectory?.let {
                val fileSelector = crash.id.toString().selectorFor()

                if (!it.exists()) {
                    it.mkdirsDefensive()
                }

                // The file is created before the mapped JSON is written, chained in one scope
                // built against the same directory.
                OperationScopeBuilder(CreateNewFile(fileSelector))
                    .continueWith(WriteJSONToFile(fileSelector, mapper.map(crash)))
                    .buildAndExecute(it)
            }
        }
    }

    override fun readCrash(id: String, execMode: OperationExecutor): JSONObject? {
        return execMode.executeForResult {
            if (currentDirectory == null) {
                currentDirectory = directoryFactory.create()
            }

            currentDirectory?.takeIfExists()?.let {
                ReadJSONFromFile(
                    id.selectorFor(),
                    JSONObjectAggregator()
                ).invoke(it)
            }
        }
    }

    override fun readMostRecent(execMode: OperationExecutor): Pair<String?, JSONObject?>? {
        return execMode.executeForResult {
            if (currentDirectory == null) {
                currentDirectory = directoryFactory.create()
            }

            // Each step returns null early, so a missing directory, an empty directory or an
            // unreadable file all give null rather than a partly filled pair.
            val directory = currentDirectory?.takeIfExists() ?: return@executeForResult null

            // The most recent file
            val file = MostRecentFileSelector().invoke(directory) ?: return@executeForResult null

            // The selector hands back the file already picked by MostRecentFileSelector instead of
            // searching again by id.
            val fileSelector = FileSelector<Directory> { file }

            // Read the contents of the file
            val crash = ReadJSONFromFile(
                fileSelector,
                JSONObjectAggregator()
            ).invoke(directory) ?: return@executeForResult null

            // The id comes from the file name, matching how getAll derives ids.
            Pair(file.nameWithoutExtension, crash)
        }
    }

    override fun deleteOldestFiles(limit: Int, execMode: OperationExecutor) {
        execMode.execute {
            if (currentDirectory == null) {
                currentDirectory = directoryFactory.create()
            }

            // How many files are kept and which count as oldest is left to
            // DeleteOldestFilesOnLimit; nothing happens if the directory is missing.
            currentDirectory?.takeIfExists()?.let {
                DeleteOldestFilesOnLimit(limit).invoke(it)
            }
        }
    }

    /**
     *
     * Returns a new [FileSelector] resolving the file of this id.
     *
     */
    private fun String.selectorFor(): FileSelector<CacheDirectory> {
        // The lookup is deferred until the selector is invoked, so it resolves against the
        // directory state at that moment.
        return FileSelector { findFile(it) }
    }

    /**
     *
     * Looks up the file of this id in the current cache directory.
     *
     */
    private fun String.findFile(directory: CacheDirectory): File? {
        // The file is resolved through currentDirectory, which is built from the factory here if
        // no operation has set it yet.
        if (currentDirectory == null) {
            currentDirectory = directoryFactory.create()
        }

        return currentDirectory?.takeIfExists()?.let {
            it.fileFor(this)
        }
    }
}

/*
 * Periodically captures an app-termination snapshot and saves it to a cache directory, building
 * each capture from the one before it. capture runs persistSnapshot with the subclass's
 * getSnapshot. The existing snapshot file is passed to markSnapshotAsOld, and the old file is read
 * back as the previous state. The new snapshot is built from that state and written to the
 * snapshot file, and then the old file is deleted. Factory builds the configurations from
 * DependencyProvider getters and picks the modern or legacy subclass by platform version.
 */
package com.instabug.terminations

import android.content.Context
import com.instabug.commons.snapshot.AbstractSnapshotCaptor
import com.instabug.commons.snapshot.Captor
import com.instabug.commons.snapshot.CaptorConfigurations
import com.instabug.commons.snapshot.readSerializableAsAny
import com.instabug.commons.snapshot.writeSerializable
import com.instabug.commons.utils.VersionUtils
import com.instabug.terminations.cache.TerminationCache
import com.instabug.terminations.di.DependencyProvider
import java.io.File
import java.io.Serializable
import java.util.concurrent.ScheduledExecutorService

internal abstract class TerminationSnapshotCaptor(private val configurations: CaptorConfigurations) :
    AbstractSnapshotCaptor(
        configurations.executorFactory
    ) {

    final override val id: Int
        get() = 2
    final override val captorName: String
        get() = "TerminationSnapshot"

    final override val capturingPeriod: Long
        get() = 2

    /**
     * Reads the previous snapshot (if found), passes it to [getSnapshot] to build the current one,
     * and finally writes the updated state to disk.
     * If no previous snapshot exists, the current state is simply saved.
     */
    final override fun capture() {
        // Skips the capture when the executor thread has been interrupted, leaving the files on
        // disk unchanged.
        if (Thread.currentThread().isInterrupted) return
        persistSnapshot(::getSnapshot)
    }

    abstract fun getSnapshot(
        applicationContext: Context,
        previous: Any?,
    ): TerminationSnapshot

    /**
     * The order matters: the current file must be marked old before it is read as the previous
     * state, and the new file is written before the old one is deleted. With no saving directory
     * nothing happens. With no context, the current file is still marked old and then deleted,
     * with no replacement written.
     */
    protected fun persistSnapshot(snapshotGetter: (Context, Any?) -> TerminationSnapshot) {
        configurations.savingDirectory?.let { directory ->
            TerminationCache
                .getSnapshotFile(directory)
                .takeIf(File::exists)
                ?.let(TerminationCache.Companion::markSnapshotAsOld)

            configurations.ctx?.let { context ->
                directory
                    .takeIf(File::exists)
                    ?: directory.mkdirs()

                val previousSnapshot = TerminationCache
                    .getOldSnapshotFile(directory)
                    ?.takeIf(File::exists)
                    ?.readSerializableAsAny()
                // The cast requires every getSnapshot result to be Serializable, or it throws
                // ClassCastException.
                TerminationCache
                    .getSnapshotFile(directory)
                    .writeSerializable(
                        snapshotGetter(
                            context,
                            previousSnapshot,
                        ) as Serializable,
                    )
            }
//            deleting older snapshot ( that was read and processed )
            TerminationCache
                .getOldSnapshotFile(directory)
                ?.takeIf(File::exists)
                ?.delete()
        }
    }

    companion object

    internal object Factory {

        // Default getters are taken from DependencyProvider.
        fun createCaptor(
            ctxGetter: () -> Context? = DependencyProvider::appCtx,
            savingDirectoryGetter: () -> File? = DependencyProvider.cacheDirectory::getFileDirectory,
            executorFactory: (String) -> ScheduledExecutorService = DependencyProvider::getScheduledExecutor,

        ): Captor {
            val configurations = CaptorConfigurations(
                ctxGetter,
                savingDirectoryGetter,
                executorFactory,
            )
            return if (VersionUtils.isModern()) {
                ModernTerminationSnapshot(configurations)
            } else {
                // Only the legacy path takes the memory snapshot from DependencyProvider.
                val memorySnapshot = DependencyProvider.memorySnapshot

                LegacyTerminationSnapshot(configurations, memorySnapshot)
            }
        }
    }
}

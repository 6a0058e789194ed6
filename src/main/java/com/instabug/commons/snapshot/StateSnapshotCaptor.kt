package com.instabug.commons.snapshot

import com.instabug.commons.caching.WatchableSessionsDirectory
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.model.State
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Saves the app [State] into the running launch's folder of the crashes cache every [capturingPeriod]
 * seconds, so an incident found at a later launch can be built with the state of its own launch.
 * The previous snapshot is kept as the old snapshot while the new one is written.
 */
class StateSnapshotCaptor(
    private val savingDirectory: () -> File?,
    executorFactory: (String) -> ScheduledExecutorService,
) : AbstractSnapshotCaptor(executorFactory) {

    override val id: Int = ID
    override val captorName: String = "CrashesStateSnapshot"
    override val capturingPeriod: Long = 5

    override fun capture() {
        val dir = savingDirectory() ?: return
        val snapshot = getSnapshotFile(dir)
        val old = getOldSnapshotFile(dir)
        if (snapshot.exists()) snapshot.rename(old.name)
        snapshot.writeSerializable(State(WatchableSessionsDirectory.currentSpanId, System.currentTimeMillis()))
        old.delete()
    }

    /** Makes the captor for the crash modules' registry: it saves into the current launch's folder. */
    class Factory : () -> Captor {
        override fun invoke(): Captor = StateSnapshotCaptor(
            { CommonsLocator.getCrashesCacheDir().currentSessionDirectory },
            { name -> Executors.newSingleThreadScheduledExecutor { r -> Thread(r, name).apply { isDaemon = true } } },
        )
    }

    companion object {
        /** The id the registry knows this captor by. */
        const val ID = 1

        @JvmStatic
        fun getSnapshotFile(sessionDir: File): File = File(sessionDir, "snapshot")

        @JvmStatic
        fun getOldSnapshotFile(sessionDir: File): File = File(sessionDir, "snapshot.old")
    }
}

// Stand-in for Instabug's TerminationCache (SDK code, not served): where the termination snapshots lie:
// the current one, and the previous one while a new one is written.
package com.instabug.terminations.cache

import java.io.File

class TerminationCache private constructor() {
    companion object {
        private const val SNAPSHOT_FILE = "trm-snapshot"
        private const val OLD_SNAPSHOT_FILE = "trm-snapshot-old"

        fun getSnapshotFile(directory: File): File = File(directory, SNAPSHOT_FILE)

        fun getOldSnapshotFile(directory: File): File? = File(directory, OLD_SNAPSHOT_FILE)

        /** Renames the current snapshot to the old one's name. */
        fun markSnapshotAsOld(snapshotFile: File): Boolean {
            val old = File(snapshotFile.parentFile, OLD_SNAPSHOT_FILE)
            if (old.exists()) old.delete()
            return snapshotFile.renameTo(old)
        }
    }
}

// Stand-in for Instabug's CrashesCacheDir (SDK code, not served): the crash modules' folder with one
// sub-folder per app launch; a launch folder holds a "<start time>-sst" file once its start is recorded.
package com.instabug.commons.caching

import java.io.File

class CrashesCacheDir(rootGetter: () -> File?) : WatchableSessionsDirectory(rootGetter) {
    companion object {
        private const val START_TIME_SUFFIX = "-sst"

        /** The start-time file of a launch folder, or null when the start was not recorded. */
        @JvmStatic
        fun getStartTimeFile(sessionDir: File): File? =
            sessionDir.listFiles { f -> f.isFile && f.name.endsWith(START_TIME_SUFFIX) }?.firstOrNull()

        /** Records [startTime] (ms) as the start of the launch in [sessionDir], once. */
        @JvmStatic
        fun markStartTime(sessionDir: File, startTime: Long): File =
            getStartTimeFile(sessionDir) ?: File(sessionDir, "$startTime$START_TIME_SUFFIX").also { it.createNewFile() }
    }
}

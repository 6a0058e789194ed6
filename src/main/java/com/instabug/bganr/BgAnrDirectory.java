/*
 * Resolves where background ANR data lives for a session: a "bg_anr" subfolder inside the session
 * directory. The instance method builds that path from the current session directory and does not
 * check that it exists. The companion helpers list the folder's contents and return only entries
 * that exist, or create the "trace-bl.txt" file on demand. Lookups go through listFiles, so a
 * missing or unreadable directory gives null, not an exception.
 */
package com.instabug.bganr;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BgAnrDirectory implements FileCacheDirectory {

    public static final Companion Companion = new Companion(null);

    private final SessionCacheDirectory parentDirectory;

    public BgAnrDirectory(SessionCacheDirectory parentDir) {
        Intrinsics.checkNotNullParameter(parentDir, "parentDir");
        this.parentDirectory = parentDir;
    }

    @Override
    public void deleteFileDir() {
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    @Override
    public File getFileDirectory() {
        File currentDir = parentDirectory.getCurrentSessionDirectory();
        // With no current session there is no folder to point to, so the result is null.
        if (currentDir == null) return null;

        // The static bridge takes the companion instance explicitly and forwards to its private
        // path builder.
        return BgAnrDirectory.Companion.resolveBgAnrDirectory(BgAnrDirectory.Companion, currentDir);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final File resolveBgAnrDirectory(Companion companion, File parentDirectory) {
            return companion.bgAnrDirectory(parentDirectory);
        }

        /**
         * Only builds the path, for example "/data/s1" → "/data/s1/bg_anr", without touching the
         * filesystem.
         */
        private File bgAnrDirectory(File parentDirectory) {
            return new File(
                parentDirectory.getAbsolutePath() + File.separator + "bg_anr"
            );
        }

        public final File findBgAnrDirectory(File sessionDirectory) {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            // listFiles returns null when the session path is not a readable directory; that null
            // becomes a null result. Only a directory named exactly "bg_anr" qualifies.
            File[] files = sessionDirectory.listFiles(f -> f.isDirectory() && Intrinsics.areEqual(f.getName(), "bg_anr"));
            return files != null ? ArraysKt.firstOrNull(files) : null;
        }

        public final File findBlTraceFile(File sessionDirectory) {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            // Returns null rather than creating anything when the session has no "bg_anr" folder.
            File bgAnrDir = findBgAnrDirectory(sessionDirectory);
            if (bgAnrDir == null) {
                return null;
            }

            // Matches the exact file name; a directory with that name would also match.
            File[] files = bgAnrDir.listFiles(file -> Intrinsics.areEqual(file.getName(), "trace-bl.txt"));
            return files != null ? ArraysKt.firstOrNull(files) : null;
        }

        public final File findVldTraceFile(File sessionDirectory) {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            // Same lookup as the BL trace file, but for "trace-vld.txt"; it never creates
            // anything.
            File bgAnrDir = findBgAnrDirectory(sessionDirectory);
            if (bgAnrDir == null) {
                return null;
            }

            File[] files = bgAnrDir.listFiles(file -> Intrinsics.areEqual(file.getName(), "trace-vld.txt"));
            return files != null ? ArraysKt.firstOrNull(files) : null;
        }

        // Create BL files if not exist
        public final File ensureBlTraceFile(File sessionDirectory) throws IOException {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            // Unlike the find methods, this builds the path directly, so it works even before the
            // folder exists.
            File bgAnrDir = bgAnrDirectory(sessionDirectory);
            if ((bgAnrDir.exists() ? bgAnrDir : null) == null) {
                // mkdirs also creates any missing parents of the session folder.
                bgAnrDir.mkdirs();
            }

            File blFile = new File(bgAnrDir.getAbsolutePath() + File.separator + "trace-bl.txt");
            if ((blFile.exists() ? blFile : null) == null) {
                // createNewFile throws IOException on I/O failure, for example when the folder
                // could not be made; the exception is passed to the caller.
                blFile.createNewFile();
            }
            // The same File is returned whether it already existed or was just created.
            return blFile;
        }
    }
}

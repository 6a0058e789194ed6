// Stand-in for Instabug's internal FileCacheDirectory (SDK code, not served): written from the callers in this repo.
package com.instabug.commons.caching;

import java.io.File;

/**
 * A directory that holds one feature's cached files.
 */
public interface FileCacheDirectory {
    /** The directory path, or null when it can't be had now; it may not exist yet. */
    File getFileDirectory();

    /** Deletes the directory with everything in it. */
    void deleteFileDir();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void deleteFileDir(FileCacheDirectory directory) {
            File dir = directory.getFileDirectory();
            if (dir != null) {
                deleteRecursively(dir);
            }
        }

        private static void deleteRecursively(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        }
    }
}

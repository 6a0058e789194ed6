// Stand-in for Instabug's FileUtils (SDK code, not served): the file helpers the disk logs use.
package com.instabug.library.util;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class FileUtils {
    private FileUtils() {
    }

    /** Sorts in place, least recently modified first. */
    public static void sortByLastModifiedAsc(List<File> files) {
        Collections.sort(files, Comparator.comparingLong(File::lastModified));
    }

    /** Size in bytes of a file, or of everything under a folder. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) return 0L;
        if (file.isFile()) return file.length();
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += getSize(child);
            }
        }
        return total;
    }
}

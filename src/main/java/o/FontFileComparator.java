/*
 * Orders files by last-modified time, oldest first; FontProvider uses it to sort its font cache
 * directory.
 */
package o;

import java.io.File;
import java.util.Comparator;

public class FontFileComparator implements Comparator<File> {
    @Override
    public int compare(File file1, File file2) {
        return compareFiles(file1, file2);
    }

    public int compareFiles(File file1, File file2) {
        return Long.compare(file1.lastModified(), file2.lastModified());
    }
}

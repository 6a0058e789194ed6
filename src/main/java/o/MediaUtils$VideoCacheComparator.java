package o;

import java.io.File;
import java.util.Comparator;

// Orders files by last modification time, oldest first.
public class MediaUtils$VideoCacheComparator implements Comparator<File> {
  /**
   * Ascending lastModified, so the oldest files sort first.
   */
  @Override
  public int compare(File file1, File file2) {
    return Long.compare(file1.lastModified(), file2.lastModified());
  }
}

/*
 * Filters directory listings by passing each entry's name to FileNameRules.Companion.accepts.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
  @Override
  public final boolean accept(File file, String str) {
    return FileNameRules.Companion.accepts(str);
  }
}

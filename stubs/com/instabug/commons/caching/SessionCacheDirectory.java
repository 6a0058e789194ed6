// Stand-in for Instabug's internal SessionCacheDirectory (SDK code, not served): written from the callers in this repo.
package com.instabug.commons.caching;

import java.io.File;
import java.util.List;

/**
 * A cache directory with one sub-directory per session.
 */
public interface SessionCacheDirectory extends FileCacheDirectory {
    /** The running session's directory, or null when no session runs. */
    File getCurrentSessionDirectory();

    /** The directories of earlier sessions. */
    List<File> getOldSessionsDirectories();
}

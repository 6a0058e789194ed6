/*
 * Checked exception whose message names a directory and says it doesn't exist.
 */
package com.instabug.library.sessionreplay.monitoring;

import org.jetbrains.annotations.NotNull;

public final class MissingDirectoryException extends Exception {
    public MissingDirectoryException(@NotNull String directoryName) {
        super(directoryName + " Doesn't exist.");
    }
}

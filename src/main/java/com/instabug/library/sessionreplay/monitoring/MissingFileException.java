/*
 * Checked exception whose message names a file and says it doesn't exist.
 */
package com.instabug.library.sessionreplay.monitoring;

import org.jetbrains.annotations.NotNull;

public final class MissingFileException extends Exception {
    public MissingFileException(@NotNull String fileName) {
        super(fileName + " Doesn't exist.");
    }
}

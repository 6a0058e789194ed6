/*
 * Copies a source path to a target, returning a CopyActionResult.
 */
package o;

import java.nio.file.Path;

import kotlin.io.path.CopyActionResult;

public interface FileCopier {
    CopyActionResult copy(Path source, Path target, boolean followLinks);
}

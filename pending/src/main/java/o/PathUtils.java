/*
 * Path helper whose relativeTo rejects null arguments and computes path relative to base through
 * PathRelativizer.
 */
package o;

import java.nio.file.Path;
import kotlin.jvm.internal.Intrinsics;

class PathUtils extends BasePathUtils {
    public static final Path relativeTo(Path path, Path base) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        Intrinsics.checkNotNullParameter(base, "base");
        try {
            PathRelativizer relativizer = PathRelativizer.INSTANCE;
            return PathRelativizer.relativize(path, base);
        } catch (IllegalArgumentException e) {
            // Rethrows with both paths appended to the message and the original as cause, so the
            // failing pair shows in the error.
            throw new IllegalArgumentException(e.getMessage() + "\nthis path: " + path + "\nbase path: " + base, (Throwable) e);
        }
    }

    public PathUtils() {}
}

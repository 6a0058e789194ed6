package common

import java.io.File

/** File checks for picked media. */
object FileUtils {

    /** A path the app can use: an existing, readable, non-empty regular file. */
    @JvmStatic
    fun isValidFile(file: File?): Boolean =
        file != null && file.isFile && file.canRead() && file.length() > 0
}

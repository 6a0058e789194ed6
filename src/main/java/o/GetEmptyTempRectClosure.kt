/*
 * File error handler that rethrows the given IOException and ignores the file argument.
 */
package o

import java.io.File
import java.io.IOException

internal object GetEmptyTempRectClosure : (File, IOException) -> Nothing {
    override fun invoke(file: File, exception: IOException): Nothing {
        throw exception
    }
}

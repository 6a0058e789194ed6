/*
 * Wraps an error callback so that a TERMINATE answer for a file throws TerminateException for that
 * file, while any other answer returns quietly.
 */
package o

import java.io.File
import java.io.IOException
import kotlin.io.OnErrorAction
import kotlin.io.TerminateException

internal class GetEmptyTempRectClosure2 internal constructor(
    private val onError: (File, IOException) -> OnErrorAction
) : (File, IOException) -> Unit {
    override fun invoke(f: File, e: IOException) {
        if (onError(f, e) == OnErrorAction.TERMINATE)
            throw TerminateException(f)
    }
}

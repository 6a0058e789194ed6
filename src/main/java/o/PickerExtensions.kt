package o

import android.content.Context
import android.util.Log
import android.widget.Toast
import java.io.File

/** True for text that carries a Uri scheme (http, https, content, file ...), false for a plain path. */
fun String.isValidUrl(): Boolean = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://.+").matches(this)

/** Runs the block, logging instead of throwing when it fails. */
fun runTask(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("runTask", "task failed", e)
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()

/** An existing, readable, non-empty regular file. */
fun File.isValidFile(): Boolean = isFile && canRead() && length() > 0

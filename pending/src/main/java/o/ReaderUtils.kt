package o

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.URL

/**
 * Iterates over lines of reader and closes it afterwards.
 */
public fun Reader.forEachLineInto(action: (line: String) -> Unit): Unit =
    (if (this is BufferedReader) this else BufferedReader(this, 8192)).use { reader ->
        reader.lineSequence().forEach(action)
    }

/**
 * Reads this reader content as a list of lines.
 */
public fun Reader.readLinesList(): List<String> {
    // The reader is closed once all lines are read, even if adding a line throws.
    val result = arrayListOf<String>()
    forEachLineInto { result.add(it) }
    return result
}

/**
 * Returns a sequence of lines of this char input stream.
 *
 * _Note_: this function does not close the underlying [Reader], its probably unsafe to use this method
 * without calling this [Reader.close] after using the sequence.
 * Use [kotlin.io.useLines] if you want to close the underlying reader automatically.
 */
public fun BufferedReader.lineSequence(): Sequence<String> = LineSequences(this).constrainOnce()

/**
 * Reads this reader completely as a string.
 */
public fun Reader.readAllText(): String {
    // Reads until end of input; the reader is left open.
    val buffer = StringWriter()
    this.copyTo(buffer)
    return buffer.toString()

}

/**
 * Copies this reader to given [out] writer using a [bufferSize] characters buffer while reading the input
 *
 * @return the number of characters copied
 */
public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // A Long is used so the count cannot overflow on inputs longer than Int.MAX_VALUE chars.
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    // read returns -1 at end of input, which ends the loop; a return of 0 just writes nothing and
    // reads again.
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        charsCopied += bytes
        bytes = read(buffer)
    }
    return charsCopied
}

/**
 * Reads bytes from of the URL to byte array
 */
public fun URL.readAllBytes(): ByteArray = openStream().use { it.readBytes() }

package com.instabug.bganr

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads an ANR trace file and yields the block of each thread once it has ended
 */
internal class AnrTraceParser {

    /**
     * Shared across calls and reused between blocks, so only one returned sequence should be
     * iterated at a time.
     */
    private val threadBlockBuilder = StringBuilder()

    /**
     * @param traceStream: the stream containing the thread dumps
     * **/
    fun readThreadDumps(traceStream: InputStream): Sequence<String> = sequence {
        val charset = Charsets.UTF_8

        // The reader is closed when iteration finishes; constrainOnce makes a second iteration
        // throw instead of reading a spent stream.
        BufferedReader(InputStreamReader(traceStream, charset)).use { buff ->
            buff
                .lineSequence()
                // skip everything before the threads header, stop at the end marker, drop the header itself
                .dropWhile { line -> !Regex("DALVIK THREADS \\(\\d*\\):").matches(line) }
                .takeWhile { line -> !Regex("----- end \\d* -----").matches(line) }
                .filterNot { line -> Regex("DALVIK THREADS \\(\\d*\\):").matches(line) }
                .forEach { line ->
                    threadBlockBuilder.append(line).append('\n')
                    // The blank line ending a block is appended before the flush, so each yielded
                    // block ends with an empty line.
                    flushThreadBlock(line)
                }
        }
    }.constrainOnce()

    /**
     * if line.isBlank() then a thread dump has ended and
     * we have to yield the collected thread block
     * **/
    private suspend fun SequenceScope<String>.flushThreadBlock(line: String) =
        if (line.isBlank()) {
            yield(threadBlockBuilder.toString())

            // Cleared only after the consumer resumes the sequence; lines after the last blank
            // line are never yielded.
            threadBlockBuilder.setLength(0)
        } else Unit
}

/*
 * Turns an ANR trace stream into a threads report. Thread dumps are read, blank blocks are
 * dropped, each block is parsed, and the results are folded into a builder limited by thread and
 * frame counts.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import java.io.InputStream

class TraceParser {
    fun parseTrace(
        traceStream: InputStream,
        message: String,
        exception: String,
    ) =
        parseTraceWithLimits(traceStream, message, exception)

    /**
     * By default the limits come from the shared threading limits provider, and parseTrace always
     * uses these defaults.
     */
    fun parseTraceWithLimits(
        traceStream: InputStream,
        message: String,
        exception: String,
        maxThreads: Int = CommonsLocator.getThreadingLimitsProvider().provideThreadsLimit(),
        maxFrames: Int = CommonsLocator.getThreadingLimitsProvider().provideFramesLimit(),
    ) =
        AnrTraceParser()
            .readThreadDumps(traceStream)
            .filterNot(String::isBlank)
            .map(::ThreadBlockParser)
            .fold(ThreadsJsonBuilder(maxThreads, maxFrames, message, exception)) { threadsJsonBuilder, line ->
                threadsJsonBuilder.addThread(line)
                // The fold returns the same builder at each step, so every parsed thread is added
                // to one builder.
                threadsJsonBuilder
            }.buildReport()
}

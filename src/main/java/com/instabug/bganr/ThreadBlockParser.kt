/*
 * Turns one thread's block from an ANR dump into org.json objects. Header fields come from a regex
 * over the quoted first line, the group from `group="..."`, and frames from lines that begin with
 * two spaces and `at`. `toJsonWithStack` builds a thread entry whose stack is cut to a limit.
 * `toErrorJson` builds the thread plus an error carrying the full stack and the top frame's
 * location.
 */
package com.instabug.bganr

import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

internal class ThreadBlockParser(
    private val threadBlock: String
) {
    private val attrsMatcher: Matcher by lazy {
        // Groups are 1 name, 2 priority, 3 tid and 4 state word. `find()` runs once; if it fails,
        // `group()` throws, and `isMain`/`isTerminated` catch that and return false.
        Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
            .matcher(threadBlock)
            .apply { find() }
    }

    private val location: String?
        get() = stackFrames()
            .firstOrNull()
            ?.let { (_, location) ->
                location ?: return@let null

                // Source of the first frame: `Foo.java:12` stays as it is, `Native Method` becomes
                // `Native Method:-2`, and any other text without a colon gets `:-1`.
                when {
                    location.matches(Regex("(.*):(.*)")) -> location
                    location.equals("Native Method", ignoreCase = true) -> "$location:-2"
                    else -> "$location:-1"
                }
            }

    private fun stackFrames(): Sequence<Pair<String, String?>> =
        sequence {
            // Group 1 is the whole frame and group 2 the text inside the parentheses. Each call
            // builds a new matcher, so every traversal starts again from the top of the block.
            val matcher = Pattern.compile(" {2}at (.*\\((.*)\\))")
                .matcher(threadBlock)
            kotlin.runCatching {
                while (matcher.find()) {
                    yield(
                        Pair(
                            String.format("\t at %s\n", matcher.group(1)),
                            matcher.group(2)
                        )
                    )
                }
            }
        }

    private fun buildThreadJson(): JSONObject {
        val threadJson = JSONObject()

        val matcher =
            Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
                .matcher(threadBlock).apply { find() }

        // A block whose header does not match leaves the JSON empty instead of throwing. Priority
        // is group 2 and tid is group 3.
        runCatching {
            matcher.group(1)?.let {  threadJson.put("threadName",it) }
            matcher.group(3)?.toLongOrNull()?.let { threadJson.put("threadId", it) }
            matcher.group(2)?.toIntOrNull()?.let { threadJson.put("threadPriority", it) }
            matcher.group(4)?.let { threadJson.put("threadState", it) }
        }

        val threadGroupMatcher =
            Pattern.compile("group=\"(.*)\"")
                .matcher(threadBlock).apply { find() }

        runCatching {
            val threadGroup = threadGroupMatcher.group(1)?.let {
                JSONObject()
                    .put("name", it)
            }
            // If no group is found, `put` with null leaves no `threadGroup` key.
            threadJson.put("threadGroup", threadGroup)
        }

        return threadJson
    }

    fun isMain() =
        kotlin.runCatching {
            attrsMatcher.group(1)?.equals("main", true) ?: false
        }.getOrDefault(false)

    fun isTerminated() =
        kotlin.runCatching {
            attrsMatcher.group(4)?.equals(Thread.State.TERMINATED.name, true) ?: false
        }.getOrDefault(false)

    fun toJsonWithStack(isReportedMain: Boolean, limit: Int) = JSONObject().apply {

        val threadJson = buildThreadJson()
        val (stackTrace, droppedFrames) = extractStackTrace(limit)

        // True only when the header names the thread `main` and the caller also marks it as the
        // reported main.
        threadJson.put("isMain", this@ThreadBlockParser.isMain() && isReportedMain)
        threadJson.put("isCrashing", false)
        threadJson.put("stackTrace", stackTrace)
        threadJson.put("droppedFrames", droppedFrames)

        put("thread", threadJson)
    }

    fun toErrorJson(message: String, exception: String) = JSONObject().apply {
        val threadJson = buildThreadJson()

        put("thread", threadJson)

        val errorJson = JSONObject()
        errorJson.put("name", message)
        errorJson.put("exception", exception)
        // A limit of `Int.MAX_VALUE` drops no frames. The exception text comes first, on its own
        // line.
        errorJson.put("stackTrace", extractStackTrace(Int.MAX_VALUE, exception).first)

        location?.also {
            errorJson.put("location", it)
        }

        put("error", errorJson)
    }

    private fun extractStackTrace(limit: Int, exception: String? = null): Pair<String, Int> {
        var callCount = 0

        val stacktraceBuilder = StringBuilder().apply {
            exception?.also { append(it).appendLine() }
        }

        // Every frame is counted but only the first `limit` are appended. For example, 10 frames
        // with limit 4 keep 4 frames and report 6 dropped.
        stackFrames()
            .onEach { callCount++ }
            .filter { callCount <= limit }
            .forEach { stacktraceBuilder.append(it.first) }

        val droppedFrames = (callCount - limit).coerceAtLeast(0)

        return Pair(stacktraceBuilder.toString(), droppedFrames)
    }
}

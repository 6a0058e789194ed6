/*
 * Builds a JSON report of parsed thread blocks. One thread, the first main thread seen, is treated
 * as the exception thread. That thread always gets in, and its error JSON becomes the report's
 * exception info. Other threads fill the rest of the slots up to maxThreads. Terminated threads
 * and threads over the limit are only counted. Threads must all be added before buildReport, which
 * adds the counts to the exception info and returns it with the thread array.
 */
package com.instabug.bganr;

import kotlin.Pair;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ThreadsJsonBuilder {
    private final int maxThreads;
    private final int maxFrames;
    private final String message;
    private final String exception;
    private final JSONArray threads;
    private JSONObject exceptionInfo;
    private int totalThreads;
    private int terminatedCount;
    private boolean exceptionThreadAdded;

    public ThreadsJsonBuilder(
        int maxThreads,
        int maxFrames,
        String message,
        String exception
    ) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");

        this.maxThreads = maxThreads;
        this.maxFrames = maxFrames;
        this.message = message;
        this.exception = exception;
        this.threads = new JSONArray();
        this.exceptionInfo = new JSONObject();
    }

    private boolean hasReachedMaxThreads() {
        // One slot stays reserved for the exception thread until it arrives. With maxThreads 5,
        // only 4 other threads fit beforehand. Once the exception thread is in, all 5 slots count.
        int effectiveMax = exceptionThreadAdded ? maxThreads : maxThreads - 1;
        return threads.length() >= effectiveMax;
    }

    public void addThread(ThreadBlockParser threadObject) throws JSONException {
        Intrinsics.checkNotNullParameter(threadObject, "threadObject");

        totalThreads++;
        // Only the first main thread qualifies; a later main thread is treated like any other.
        boolean isExceptionThread = threadObject.isMain() && !exceptionThreadAdded;

        // A terminated exception thread is still kept. Other terminated threads are counted but
        // not stored.
        if (threadObject.isTerminated() && !isExceptionThread) {
            terminatedCount++;
            return;
        }

        if (!isExceptionThread && hasReachedMaxThreads()) {
            return;
        }
        // The flag is true for threads added before the exception thread and for the exception
        // thread itself, because it is set only afterwards.
        threads.put(threadObject.toJsonWithStack(!exceptionThreadAdded, maxFrames));

        if (isExceptionThread) {
            exceptionInfo = threadObject.toErrorJson(message, exception);
            exceptionThreadAdded = true;
        }
    }

    public Pair buildReport() throws JSONException {
        // Counts threads that were neither terminated nor kept. For example, 10 total, 2
        // terminated and 5 kept give 3 dropped.
        int dropped = totalThreads - terminatedCount - threads.length();
        // Writes into the same exception object each time, so calling this again overwrites the
        // counts. Without a main thread, the object holds only these two counts.
        exceptionInfo.put("droppedThreads", dropped);
        exceptionInfo.put("terminatedThreads", terminatedCount);
        return TuplesKt.to(exceptionInfo, threads);
    }
}

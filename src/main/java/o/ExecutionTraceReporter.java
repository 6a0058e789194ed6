/*
 * Reports the start and end of MLTrace execution traces, and named exceptions.
 */
package o;

import com.app.dream11.mledge.MLTrace;

public interface ExecutionTraceReporter {
    void endExcecutionTrace(MLTrace trace);

    void recordException(String withName2, Throwable ex);

    void startExecutionTrace(MLTrace trace);
}

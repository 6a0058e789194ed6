/*
 * Marks session data readiness entries for app flows that the handler still reports as active.
 * onReadinessChanged runs this check on the given executor but blocks until it finishes. isReady
 * reports whether any call so far found at least one active flow.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.common.concurrent.CrashReporter;
import com.instabug.apm.v3_session_data_readiness.ReadinessEntry;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import o.ResultWrappers;

public final class SessionReadinessHandler implements SessionDataReadinessManager {
    private final ExecutorService executor;
    private final AppFlowHandlerContract handler;
    /**
     * Set to true from the executor thread and never set back to false by this class.
     */
    private boolean ready;

    public SessionReadinessHandler(ExecutorService executor, AppFlowHandlerContract handler) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.executor = executor;
        this.handler = handler;
    }


    @Override
    public void onReadinessChanged(Map<String, ReadinessEntry> map) {
        Intrinsics.checkNotNullParameter(map, "readiness");
        Object result;
        try {
            Future<Unit> unitFuture = executor.submit(new Callable<Unit>() {
                @Override
                public Unit call() {
                    List<String> filterActiveFlows = handler.filterActiveFlows(CollectionsKt.toList(map.keySet()));
                    if (filterActiveFlows != null) {

                        if (!filterActiveFlows.isEmpty()) {
                            ready = true;
                        }

                        for (String flowName : filterActiveFlows) {
                            ReadinessEntry id = map.get(flowName);
                            if (id != null) {
                                id.markReady();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    return null;
                }
            });

            // get waits for the task. Any failure is reported to CrashReporter and not rethrown,
            // including an exception from the task, which get rethrows wrapped in an
            // ExecutionException, and an interruption while waiting.
            result = ResultWrappers.constructor_impl(unitFuture.get());
        } catch (Throwable th) {
            result = ResultWrappers.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable exceptionOrNull = ResultWrappers.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            CrashReporter.report(exceptionOrNull);
        }
        ResultWrappers.isFailure_impl(result);
    }

    @Override // com.instabug.apm.v3_session_data_readiness.SessionDataReadinessManager
    public boolean isReady() {
        return this.ready;
    }
}

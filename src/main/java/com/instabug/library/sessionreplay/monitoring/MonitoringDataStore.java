/*
 * Keeps session-replay monitoring analytics on disk, with one span per session, and runs every
 * file operation as a task under the executor queue name "sr-monitoring-store-exec". Callers bind
 * a root with initialize, start a span for a session, send analytics snapshots through write, end
 * the span, and can read, delete or cleanse spans that a selector picks. A snapshot goes to a
 * throttler with a 3000 ms window, and the throttler decides when flushAction runs; that action
 * queues a JSON write into the span that matches the snapshot's session id. The shared state is
 * currentDirectory, and it is read and replaced only inside tasks queued under that same name.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CleansingSpansSelector;
import com.instabug.library.internal.filestore.CreateNewFile;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DataAggregator;
import com.instabug.library.internal.filestore.DeleteDirectory;
import com.instabug.library.internal.filestore.MatchingIDSpanSelector;
import kotlin.jvm.functions.Function1;
import com.instabug.library.internal.filestore.OperationScopeBuilder;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.internal.filestore.ReadJSONFromFile;
import com.instabug.library.internal.filestore.ShutdownSpansSelector;
import com.instabug.library.internal.filestore.WriteJSONToFile;
import com.instabug.library.util.ThrottleAction;
import com.instabug.library.util.Throttler;
import com.instabug.library.util.extenstions.LogExtensions;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.List;
import java.util.concurrent.Future;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonitoringDataStore implements MonitoringStore {

    /**
     * Rebuilds currentDirectory after its span id is set: to the session id when a span starts,
     * and to null when a span ends or the store shuts down.
     */
    @NotNull
    private final MonitoringDirectory.MonitoringDirectoryProvider directoryFactory;

    @NotNull
    private final OrderedExecutorService executor;

    /**
     * The throttler calls this action, and the action queues the disk write, so writes still run
     * on the store's queue and not on the throttler's side.
     */
    @NotNull
    private final ThrottleAction flushAction;

    /**
     * Root that every file operation runs against. It is null until initialize or a span start
     * runs, and it is replaced on each span start, span end and shutdown.
     */
    @Nullable
    private MonitoringDirectory currentDirectory;

    @NotNull
    private final Throttler throttler;

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    public Future initialize(SpansDirectory directory) {
        // Throws ClassCastException for any SpansDirectory that is not a MonitoringDirectory.
        return initialize((MonitoringDirectory) directory);
    }

    public MonitoringDataStore(@NotNull OrderedExecutorService executor, @NotNull Throttler throttler, @NotNull MonitoringDirectory.MonitoringDirectoryProvider opsDirectoryFactory) {
        this.executor = executor;
        this.throttler = throttler;
        this.directoryFactory = opsDirectoryFactory;
        // The lambda captures this, so a flush uses the currentDirectory in place when the flush
        // runs, not the one in place when the snapshot was written.
        this.flushAction = obj -> scheduleFlush(this, (SRAnalytics) obj);
    }

    private static final void scheduleFlush(MonitoringDataStore store, SRAnalytics data) {
        store.executor.execute("sr-monitoring-store-exec", () -> flushData(data, store));
    }

    private static final void flushData(SRAnalytics data, MonitoringDataStore store) {
        LogExtensions.logDebug("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
        // Picks the span by the snapshot's own session id rather than the current span. A flush
        // that runs after a newer span started still targets its own session.
        new OperationScopeBuilder<>(new WriteJSONToFile(new AnalyticsFileSelector(), data))
                .onSpan(new MatchingIDSpanSelector<>(data.getSessionId()))
                .execute(store.currentDirectory);
    }

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    public void startSpan(@NotNull String spanId) {
        this.executor.execute("sr-monitoring-store-exec", () -> startSpanInternal(spanId, this));
    }

    /**
     * Sets the span id before create() so the new directory is bound to this session. It then
     * creates the analytics file that later flushes and reads expect in that span.
     */
    private static final void startSpanInternal(String spanId, MonitoringDataStore store) {
        LogExtensions.logDebug("[Monitoring] Data store is starting a new span " + spanId + '.', "IBG-SR");
        MonitoringDirectory.MonitoringDirectoryProvider provider = store.directoryFactory;
        provider.setCurrentSpanId(spanId);
        store.currentDirectory = provider.create();
        new OperationScopeBuilder<>(new CreateNewFile<>(new AnalyticsFileSelector()))
                .onSpan(new CurrentSpanSelector())
                .execute(store.currentDirectory);
    }

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    @NotNull
    public Future shutdown() {
        return this.executor.submit("sr-monitoring-store-exec", () -> closeStore(this));
    }

    /**
     * The delete must run before the reset, because it works on the old directory. The method
     * returns TRUE so the Future completes with a value that callers can wait on.
     */
    private static final Boolean closeStore(MonitoringDataStore store) {
        LogExtensions.logDebug("[Monitoring] Shutting down data store", "IBG-SR");
        new OperationScopeBuilder<>(new DeleteDirectory())
                .onMultiSpans(new ShutdownSpansSelector())
                .execute(store.currentDirectory);
        MonitoringDirectory.MonitoringDirectoryProvider provider = store.directoryFactory;
        provider.setCurrentSpanId(null);
        store.currentDirectory = provider.create();
        return Boolean.TRUE;
    }

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    public void write(@NotNull Object item) {
        // Any item that is not an SRAnalytics fails with ClassCastException here, on the caller's
        // thread.
        writeLog((SRAnalytics) item);
    }

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    public void endSpan() {
        this.executor.execute("sr-monitoring-store-exec", () -> endSpanInternal(this));
    }

    /**
     * Only unbinds the span; the span's files stay on disk.
     */
    private static final void endSpanInternal(MonitoringDataStore store) {
        LogExtensions.logDebug("[Monitoring] Data store's running span is being ended.", "IBG-SR");
        MonitoringDirectory.MonitoringDirectoryProvider provider = store.directoryFactory;
        provider.setCurrentSpanId(null);
        store.currentDirectory = provider.create();
    }

    @NotNull
    public Future initialize(@NotNull MonitoringDirectory operationsDirectory) {
        return this.executor.submit("sr-monitoring-store-exec", () -> initializeStore(this, operationsDirectory));
    }

    private static final Boolean initializeStore(MonitoringDataStore store, MonitoringDirectory operationsDirectory) {
        LogExtensions.logDebug("[Monitoring] Initializing data store", "IBG-SR");
        store.currentDirectory = operationsDirectory;
        return Boolean.TRUE;
    }

    /**
     * The call returns at once. The throttle call runs on the store's queue, so it comes after any
     * span start that was queued earlier.
     */
    public void writeLog(@NotNull SRAnalytics log) {
        this.executor.execute("sr-monitoring-store-exec", () -> writeThrottled(this, log));
    }

    private static final void writeThrottled(MonitoringDataStore store, SRAnalytics log) {
        store.throttler.throttle(store.flushAction, log, 3000L);
    }

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    @NotNull
    public Future readSpans(@NotNull DataAggregator aggregator, @NotNull Function1 spansSelector) {
        return this.executor.submit("sr-monitoring-store-exec", () -> readSpansInternal(aggregator, spansSelector, this));
    }

    /**
     * Reads the analytics file of each selected span and combines the results through the
     * aggregator. A null result becomes an empty list, so the Future never yields null.
     */
    private static final List readSpansInternal(DataAggregator aggregator, Function1 spansSelector, MonitoringDataStore store) {
        LogExtensions.logDebug("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
        List spansData = new OperationScopeBuilder<>(new ReadJSONFromFile<>(new AnalyticsFileSelector(), aggregator))
                .onMultiSpans(spansSelector)
                .execute(store.currentDirectory);
        return spansData != null ? spansData : CollectionsKt.emptyList();
    }

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    public void deleteSpans(@NotNull Function1 spansSelector) {
        // Fire-and-forget: unlike readSpans and cleanse, no Future is returned to wait on.
        this.executor.execute("sr-monitoring-store-exec", () -> deleteSpansInternal(spansSelector, this));
    }

    private static final void deleteSpansInternal(Function1 spansSelector, MonitoringDataStore store) {
        LogExtensions.logDebug("[Monitoring] Deleting multi spans data from data store", "IBG-SR");
        new OperationScopeBuilder<>(new DeleteDirectory())
                .onMultiSpans(spansSelector)
                .execute(store.currentDirectory);
    }

    @Override // com.instabug.library.sessionreplay.monitoring.MonitoringStore
    @NotNull
    public Future cleanse() {
        return this.executor.submit("sr-monitoring-store-exec", () -> cleanseInternal(this));
    }

    private static final Boolean cleanseInternal(MonitoringDataStore store) {
        LogExtensions.logDebug("[Monitoring] Cleansing data store", "IBG-SR");
        new OperationScopeBuilder<>(new DeleteDirectory())
                .onMultiSpans(new CleansingSpansSelector())
                .execute(store.currentDirectory);
        return Boolean.TRUE;
    }
}

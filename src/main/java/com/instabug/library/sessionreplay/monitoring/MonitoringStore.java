package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataAggregator;
import com.instabug.library.internal.filestore.DataStore;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.internal.filestore.StoreOperations;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * This interface combines the store capabilities needed for monitoring data: one span (folder) per
 * session; spans are picked by selector functions (spans directory -> list of span folders).
 */
public interface MonitoringStore extends DataStore, StoreOperations {
    Future initialize(SpansDirectory directory);

    void startSpan(String spanId);

    void endSpan();

    void write(Object item);

    Future readSpans(DataAggregator aggregator, Function1 spansSelector);

    void deleteSpans(Function1 spansSelector);

    Future cleanse();

    Future shutdown();
}

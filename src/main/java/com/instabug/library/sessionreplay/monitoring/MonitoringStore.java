package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataStore;
import com.instabug.library.internal.filestore.StoreOperations;

/**
 * This interface combines the store capabilities needed for monitoring data
 */
public interface MonitoringStore extends DataStore, StoreOperations {
}

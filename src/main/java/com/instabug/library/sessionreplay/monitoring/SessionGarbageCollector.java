/*
 * Removes monitoring spans whose sessions are no longer in the session cache. invoke queries the
 * cache, collects the session ids, and hands the data store a selector. Later, inside the store's
 * queued delete, that selector gets the monitoring root and returns each session directory whose
 * id is not in that list.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.MultiSpanSelector;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.model.v3Session.Session;
import com.instabug.library.sessionV3.cache.SessionCacheManager;
import com.instabug.library.util.extenstions.LogExtensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SessionGarbageCollector implements GarbageCollector {

    @NotNull
    private final SessionCacheManager sessionCacheManager;

    @NotNull
    private final MonitoringStore dataStore;

    public SessionGarbageCollector(@NotNull SessionCacheManager sessionCacheManager, @NotNull MonitoringStore dataStore) {
        this.sessionCacheManager = sessionCacheManager;
        this.dataStore = dataStore;
    }

    @Override // com.instabug.library.logscollection.GarbageCollector
    public void invoke() {
        LogExtensions.logDebug("[Monitoring] Garbage collector running...", "IBG-SR");
        // Both query parameters are left at their default values.
        Iterable sessions = SessionCacheManager.DefaultImpls.querySessions$default(this.sessionCacheManager, null, null, 3, null);
        List cachedSessionsIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessions, 10));
        for (Session session : (Iterable<Session>) sessions) {
            cachedSessionsIds.add(session.getId());
        }
        LogExtensions.logVerbose("[Monitoring] Found sessions " + cachedSessionsIds + " in cache", "IBG-SR");
        // The id list is fixed now, while the selector runs later, when the store's queued delete
        // executes.
        MultiSpanSelector spansSelector = directory -> filterIrrelevantDirectories(cachedSessionsIds, (MonitoringDirectory) directory);
        this.dataStore.deleteSpans(spansSelector);
    }

    // Picks the session directories whose sessions are no longer cached.
    private static final List filterIrrelevantDirectories(List cachedSessionsIds, MonitoringDirectory directory) {
        // Example: cached ids [a, b] with session directories a and c gives [c]. With no cached
        // sessions, every session directory is returned.
        Iterable sessionDirectories = directory.listSessionDirectories();
        List irrelevantDirectories = new ArrayList();
        Iterator it = sessionDirectories.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            SessionDirectory sessionDirectory = (SessionDirectory) element;
            // A linear List.contains check, comparing ids with equals.
            if (!cachedSessionsIds.contains(sessionDirectory.getSessionId())) {
                irrelevantDirectories.add(element);
            }
        }
        StringBuilder message = new StringBuilder("[Monitoring] Deduced irrelevant directories ");
        // The second pass only builds the id list for the log message; the directory objects
        // themselves are what get returned.
        Collection irrelevantIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(irrelevantDirectories, 10));
        Iterator iterator = irrelevantDirectories.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            irrelevantIds.add(((SessionDirectory) item).getSessionId());
        }
        LogExtensions.logVerbose(message.append(irrelevantIds).toString(), "IBG-SR");
        return irrelevantDirectories;
    }
}

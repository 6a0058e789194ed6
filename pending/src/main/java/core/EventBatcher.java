/*
 * Stores analytics events and uploads them in batches. A payload passed to record is handed to a
 * single-thread executor, which stores it. Batches are sent either by flushAsync on that same
 * executor or by a timed flush on the scheduler thread. Both threads take the shared
 * ReentrantLock, so storing and flushing never overlap. The constructor needs AnalyticsSdk's
 * storage to be available, and it starts the timed flushes itself.
 */
package core;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatcher {

    public EventStore eventStore;
    public final ScheduledExecutorService scheduler;
    public final ExecutorService executor;

    /**
     * Upper bound on rows read per flush; a backlog larger than this drains over several flushes.
     */
    public final int batchSize;
    public final int flushIntervalSeconds;

    /**
     * Guards eventStore work across the executor thread and the scheduler thread.
     */
    public final ReentrantLock lock;

    public EventBatcher(int batchSize, int flushIntervalSeconds) {
        this.batchSize = batchSize;
        this.flushIntervalSeconds = flushIntervalSeconds;
        this.lock = new ReentrantLock();

        // The scheduler thread runs only timed flushes; the executor runs enqueued adds and
        // flushAsync requests one at a time, in submission order.
        this.scheduler = Executors.newScheduledThreadPool(1);
        this.executor = Executors.newSingleThreadExecutor();
        this.eventStore = AnalyticsSdk.getInstance().getStorage().getEventStore();
        SdkLogger.log();
        // No separate start call is needed, and the first timed flush can run 5 seconds after
        // construction.
        startScheduler();
    }

    /**
     * Does nothing when the SDK holds no batcher; exceptions are printed rather than thrown to the
     * caller.
     */
    public static void shutdownInstance() {
        if (AnalyticsSdk.getInstance().getEventBatcher() != null) {
            try {
                AnalyticsSdk.getInstance().getEventBatcher().shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns before the event is stored; the payload is dropped when the SDK has no batcher.
     */
    public static void record(EventPayload callback) {
        if (AnalyticsSdk.getInstance().getEventBatcher() != null) {
            AnalyticsSdk.getInstance().getEventBatcher().enqueue(callback);
        }
    }

    /**
     * The timestamp is taken when this runs on the executor, not when record was called.
     * Properties are kept as JSON text so that sendBatch can parse them back.
     */
    public void addEvent(EventPayload callback) {

        StoredEvent event = new StoredEvent();
        event.eventName = callback.eventName;
        event.properties = callback.properties.toString();
        event.timestamp = System.currentTimeMillis();

        this.eventStore.insertEvents(new StoredEvent[]{event});

    }

    /**
     * After shutdown, execute throws RejectedExecutionException to the caller, whereas flushAsync
     * catches it.
     */
    public void enqueue(final EventPayload callback) {
        executor.execute(() -> addEventLocked(callback));
    }

    public void flushAsync() {
        try {
            executor.execute(this::flushLocked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tasks already queued on the executor still run; with default settings, the periodic flush is
     * cancelled.
     */
    public void shutdown() {
        scheduler.shutdown();
        executor.shutdown();
    }

    public final void startScheduler() {
        // The delay runs from the end of one flush to the start of the next, so a slow upload
        // pushes later flushes back. A flushIntervalSeconds of zero or less makes this throw,
        // which fails the constructor.
        scheduler.scheduleWithFixedDelay(this::scheduledFlush, 5, flushIntervalSeconds, TimeUnit.SECONDS);
    }

    /**
     * Catching here matters because a periodic task that throws is never run again.
     */
    private void scheduledFlush() {
        lock.lock();
        try {
            EventBatcher.this.flushEvents();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public final void flushEvents() {
        List<StoredEvent> events = eventStore.getEvents(batchSize);

        if (events.isEmpty()) return;

        events.size();

        SdkLogger.log();

        try {
            sendBatch(events);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addEventLocked(EventPayload callback) {
        lock.lock();

        SdkLogger.log();

        try {
            addEvent(callback);
        } finally {
            lock.unlock();
        }
    }

    private void flushLocked() {
        lock.lock();

        SdkLogger.log();


        try {
            flushEvents();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Each row becomes an object with eventName, properties and timestamp, and its id is collected
     * in the same order. If a row's properties text fails to parse, the object is still added
     * without its later fields, and the id is still collected.
     */
    public final void sendBatch(List<StoredEvent> events) {
        JSONArray jsonArray = new JSONArray();

        List<Integer> ids = new ArrayList<>();
        Boolean result = true;

        for (StoredEvent callback : events) {

            JSONObject obj = new JSONObject();
            ids.add(callback.id);
            try {
                obj.put("eventName", callback.eventName);
                obj.put("properties", new JSONObject(callback.properties));
                obj.put("timestamp", callback.timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(obj);
        }
        // CompletableFuture needs API 24. On older versions nothing is uploaded, and the rows
        // remain to be read again on a later flush.
        if (Build.VERSION.SDK_INT >= 24) {

            CompletableFuture<Void> future = new CompletableFuture<>();

            EventUploader.upload(jsonArray, new UploadFutureListener(future));

            try {
                // Blocks the calling thread, while the lock is held, until UploadFutureListener
                // completes the future; join throws only if the future completed exceptionally.
                future.join();
            } catch (Exception e) {
                result = false;
            }

        } else {
            result = false;
        }

        // stored events are only deleted when waiting for the upload did not fail
        if (result)
            eventStore.deleteEvents(ids);

    }
}

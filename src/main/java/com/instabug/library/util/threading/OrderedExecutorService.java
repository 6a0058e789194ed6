/*
 * Serializes tasks per key on top of a shared pool. The first task for an idle key creates that
 * key's queue and schedules one drain job on the pool; later tasks for the same key only join the
 * queue. The drain job runs the queued tasks one at a time until the queue is empty, then removes
 * it. Different keys therefore run in parallel, but two tasks of one key never overlap. The queues
 * map, guarded by its own lock, is the only shared state.
 */
package com.instabug.library.util.threading;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks on a shared pool, but tasks given the same key one after another in submission order.
 */
public class OrderedExecutorService {
    private final Executor pool;
    private final Map<String, ArrayDeque<Runnable>> queues = new HashMap<>();

    public OrderedExecutorService(Executor pool) {
        this.pool = pool;
    }

    public void execute(String key, Runnable task) {
        synchronized (queues) {
            ArrayDeque<Runnable> queue = queues.get(key);
            // An existing queue means a drain for this key is already scheduled or running, and it
            // will pick the task up.
            if (queue != null) {
                queue.add(task);
                return;
            }
            queue = new ArrayDeque<>();
            queue.add(task);
            queues.put(key, queue);
        }
        pool.execute(() -> drain(key));
    }

    /** Queues the task under the key like execute; the Future gives its result. */
    public <T> Future<T> submit(String key, Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        execute(key, future);
        return future;
    }

    private void drain(String key) {
        while (true) {
            Runnable next;
            synchronized (queues) {
                ArrayDeque<Runnable> queue = queues.get(key);
                // Peek rather than poll: the running task stays in the queue, so execute sees a
                // non-empty queue and does not start a second drain.
                next = queue == null ? null : queue.peek();
                if (next == null) {
                    // The empty queue is removed under the same lock, so the next execute starts a
                    // fresh drain. For example: t1 runs, t2 arrives and is queued, t1 is polled,
                    // t2 runs, the queue is empty and is removed.
                    queues.remove(key);
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                // A failing task is logged, and the rest of the queue still runs.
                android.util.Log.e("IBG-Core", "Ordered task failed: " + key, e);
            } finally {
                synchronized (queues) {
                    queues.get(key).poll();
                }
            }
        }
    }
}

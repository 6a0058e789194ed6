// Stand-in for Instabug's PresentationManager (SDK code, not served): runs prompts (surveys,
// announcements) one at a time on the main thread; a prompt shown while another runs waits its turn
// until release() is called.
package com.instabug.library;

import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayDeque;

public final class PresentationManager {
    private static final PresentationManager INSTANCE = new PresentationManager();

    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean presenting;

    private PresentationManager() {
    }

    public static PresentationManager getInstance() {
        return INSTANCE;
    }

    public void show(Runnable prompt) {
        synchronized (this) {
            if (presenting) {
                queue.add(prompt);
                return;
            }
            presenting = true;
        }
        PoolProvider.postMainThreadTask(prompt);
    }

    /** The current prompt is done: the next waiting one (if any) runs. */
    public void release() {
        Runnable next;
        synchronized (this) {
            next = queue.poll();
            presenting = next != null;
        }
        if (next != null) {
            PoolProvider.postMainThreadTask(next);
        }
    }
}

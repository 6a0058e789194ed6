/*
 * Lazily created process-wide registry that holds ConfigListener instances through soft
 * references, letting memory pressure reclaim them. Each registration puts the reference into a
 * concurrent map used as a set, then empties the reference queue so that entries whose listeners
 * have been collected are removed. Callers keep the returned reference and dereference it to reach
 * the listener.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SoftReferenceRegistry {

    /**
     * Holder idiom: the instance is built when getInstance first loads this class.
     */
    static final class Holder {
        static final SoftReferenceRegistry INSTANCE = new SoftReferenceRegistry();
    }

    public static SoftReferenceRegistry getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * SoftReference keeps identity equality, so registering the same listener twice creates two
     * entries.
     */
    private final Map<SoftReference<ConfigListener>, Boolean> references = new ConcurrentHashMap<>();
    private final ReferenceQueue<ConfigListener> queue = new ReferenceQueue<>();

    public SoftReference<ConfigListener> register(ConfigListener configListener) {
        SoftReference<ConfigListener> reference = new SoftReference<>(configListener, queue);
        references.put(reference, true);
        purgeQueue();
        return reference;
    }

    // Drops entries whose referents have been collected.
    private void purgeQueue() {
        SoftReference<? extends ConfigListener> ref;
        // Polls the queue without blocking; it stops as soon as the queue is empty.
        while ((ref = (SoftReference<? extends ConfigListener>) queue.poll()) != null) {
            references.remove(ref);
        }
    }
}

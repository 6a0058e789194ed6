package common;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class HashedWeakReference<T> extends WeakReference<T> {
    // Hash of the referent, taken at construction so it survives the referent being cleared.
    public final int hash;

    public HashedWeakReference(T t, ReferenceQueue<T> referenceQueue) {
        super(t, referenceQueue);
        // A null referent hashes to 0, so a reference created with null still has a stable hash.
        hash = t != null ? t.hashCode() : 0;
    }
}

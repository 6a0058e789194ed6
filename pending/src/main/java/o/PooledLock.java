/*
 * Wraps a resource taken from a shared pool and holds off releasing it until unlocked: obtain
 * hands out a locked wrapper, release only records the request while locked, and unlock lets a
 * pending release go through. Once both calls have happened, in either order, the delegate is
 * released and the wrapper goes back to the pool.
 */
package o;

import com.bumptech.glide.util.Preconditions;
import androidx.core.util.Pools;

public final class PooledLock<Z> implements Resource<Z>, ObjectPools.Poolable {
    private static final Pools.Pool<PooledLock<?>> POOL = ObjectPools.createPool(20, new ObjectPools.Factory<PooledLock<?>>() {
        @Override
        public PooledLock<?> create() {
            return new PooledLock<>();
        }
    });
    private Resource<Z> delegate;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    private boolean pendingRelease;
    private boolean locked;

    @SuppressWarnings("unchecked")
    public static <Z> PooledLock<Z> obtain(Resource<Z> resource) {
        // Preconditions.checkNotNull throws if the pool hands back null.
        PooledLock<Z> pooledLock = (PooledLock<Z>) Preconditions.checkNotNull(POOL.acquire());
        pooledLock.init(resource);
        return pooledLock;
    }

    PooledLock() {
    }

    private void init(Resource<Z> resource) {
        // Both flags are reset because a pooled instance still holds the values from its last use.
        this.pendingRelease = false;
        this.locked = true;
        this.delegate = resource;
    }

    private void reset() {
        this.delegate = null;
        POOL.release(this);
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.delegate.getResourceClass();
    }

    @Override
    public Z get() {
        return this.delegate.get();
    }

    @Override
    public int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public void release() {
        synchronized (this) {
            this.stateVerifier.verify();
            this.pendingRelease = true;
            // Example: release while locked sets only pendingRelease; a later unlock clears locked
            // and calls back here, which now releases the delegate.
            if (!this.locked) {
                this.delegate.release();
                reset();
            }
        }
    }

    public void unlock() {
        synchronized (this) {
            this.stateVerifier.verify();
            if (!this.locked) {
                throw new IllegalStateException("Already unlocked");
            }
            this.locked = false;
            if (this.pendingRelease) {
                release();
            }
        }
    }

    @Override
    public StateVerifier getLock() {
        return this.stateVerifier;
    }
}

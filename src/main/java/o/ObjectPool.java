/*
 * Fixed-capacity stack of reusable objects, with every access guarded by the instance lock.
 */
package o;

public class ObjectPool<T> implements androidx.core.util.Pools.Pool<T> {

    /**
     * Count of filled slots; entries at index size and above are always null.
     */
    private int size = 0;

    private final Object[] pool;

    public ObjectPool(int capacity) {
        pool = new Object[capacity];
    }

    @Override
    public T acquire() {
        // Takes the most recently released object, so objects are reused in LIFO order.
        synchronized (this) {
            if (size != 0) {
                int lastPooledIndex = --size;
                @SuppressWarnings("unchecked")
                T result = (T) pool[lastPooledIndex];
                // Clears the slot so the pool keeps no reference to an object it has handed out.
                pool[lastPooledIndex] = null;
                return result;
            }
        }

        // Null means the pool is empty and the caller must create a new object.
        return null;
    }

    @Override
    public boolean release(T object) {
        synchronized (this) {
            // When every slot is filled, the object is refused and release returns false; a
            // capacity of 0 refuses everything.
            if (size != pool.length) {
                pool[size] = object;
                ++size;
                return true;
            }
        }

        return false;
    }

    public void clear() {
        synchronized (this) {
            for (int i = 0; i < size; ++i) {
                pool[i] = null;
            }

            size = 0;
        }
    }
}

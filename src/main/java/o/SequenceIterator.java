/*
 * Iterator over a chain where each element is computed from the one before, ending when
 * computeNext returns null. The first element is given to the constructor, and a null first
 * element gives an empty iterator.
 */
package o;

import java.util.NoSuchElementException;

public abstract class SequenceIterator<T> extends ReadOnlyIterator<T> {
    /**
     * Holds the element the next call will return; null means the sequence is exhausted.
     */
    private T nextToLoad;

    protected abstract T computeNext(T previous);

    public SequenceIterator(T first) {
        this.nextToLoad = first;
    }

    @Override
    public final boolean hasNext() {
        return this.nextToLoad != null;
    }

    @Override
    public final T next() {
        if (hasNext()) {
            try {
                T current = this.nextToLoad;
                return current;
            } finally {
                // The finally block advances only after the current value is captured, so
                // computeNext runs exactly once per next(). If it throws, that exception replaces
                // the return.
                this.nextToLoad = computeNext(this.nextToLoad);
            }
        } else {
            throw new NoSuchElementException();
        }
    }
}

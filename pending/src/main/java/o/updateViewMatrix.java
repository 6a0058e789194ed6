/*
 * An Iterator that forwards hasNext, next and remove to whatever delegateIterator() returns, and
 * exposes that same iterator through delegate().
 */
package o;

import java.util.Iterator;

public abstract class updateViewMatrix<T> extends getImagePanY implements Iterator<T> {
    /**
     * Called on every operation, so it must return the same iterator each time. Otherwise hasNext
     * and next would act on different iterators.
     */
    protected abstract Iterator<T> delegateIterator();

    protected Object delegate() {
        return delegateIterator();
    }

    public boolean hasNext() {
        return delegateIterator().hasNext();
    }

    public T next() {
        return delegateIterator().next();
    }

    public void remove() {
        delegateIterator().remove();
    }
}

/*
 * Wraps a ResultIterable so that iterating it yields each source element passed through a
 * transformer, computed only when next is called. The constructor rejects null arguments and casts
 * the wildcard-typed inputs to the exact element types. flatMap builds a FlattenedSequence from
 * the same source and transformer plus a further function.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MappedSequence<T, R> implements ResultIterable<R> {
    private final ResultIterable<T> sequence;
    private final Transform<T, R> transformer;

    public MappedSequence(ResultIterable<? extends T> sequence, Transform<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (ResultIterable<T>) sequence;
        this.transformer = (Transform<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        // Applies the transformer lazily to each element of the wrapped sequence; removal is not supported.
        final class MappedIterator implements Iterator<R>, ReadOnlyMarker {
            /**
             * A new source iterator is taken on each iterator() call, so every traversal restarts
             * from the wrapped sequence's beginning.
             */
            private final Iterator<T> source = sequence.iterator();

            MappedIterator() {}

            @Override
            public R next() {
                // The transformer runs on every call to next with no caching, so iterating twice
                // invokes it twice per element.
                return transformer.invoke(source.next());
            }

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappedIterator();
    }

    public final <E> ResultIterable<E> flatMap(Transform<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        // Passes the underlying sequence and this transformer rather than this wrapper, together
        // with the function that turns each mapped value into an iterator.
        return new FlattenedSequence(this.sequence, this.transformer, iterator);
    }
}

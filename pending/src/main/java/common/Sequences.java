/*
 * Builds lazy sequences from a block that takes a yield scope and a continuation handle.
 * sequence() wraps the block in a LazySequence, and each of its iterator() calls goes to
 * SequenceIterators.iterator with that block. iterator() creates a YieldingIterator, gives it the
 * coroutine made by CoroutineFactory.create as its next step, and returns it.
 */
package common;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public class Sequences {
    public static final <T> LazySequence<T> sequence(BinaryFunction<? super YieldScope<? super T>, ? super ContinuationHandle<? super UnitType>, ? extends Object> block) {
        // A null block throws at once rather than when the sequence is first iterated.
        Intrinsics.checkNotNullParameter(block, "block");
        return new LazySequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return SequenceIterators.iterator(block);
            }
        };
    }

    public static final <T> Iterator<T> iterator(BinaryFunction<? super YieldScope<? super T>, ? super ContinuationHandle<? super UnitType>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        YieldingIterator<T> builderIterator = new YieldingIterator<>();
        // The same YieldingIterator is passed twice: once as the receiver for the block and once
        // as its ContinuationHandle.
        builderIterator.setNextStep(CoroutineFactory.create(block, builderIterator, (ContinuationHandle) builderIterator));
        return builderIterator;
    }
}

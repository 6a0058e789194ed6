/*
 * Adapts a typed Collection to the untyped size and iterator calls of AbstractCollectionAccessor.
 * Each override casts its Object argument to C and delegates to sizeOf or iteratorOf, which
 * subclasses may override.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionAccessor<E, C extends java.util.Collection<? extends E>, B>
        extends AbstractCollectionAccessor {
    @Override
    public int collectionSize(Object obj) {
        // An argument that is not a Collection throws ClassCastException at this cast.
        return sizeOf((C) (java.util.Collection) obj);
    }

    @Override
    public Iterator collectionIterator(Object obj) {
        return iteratorOf((C) (java.util.Collection) obj);
    }

    public CollectionAccessor(Serializer serializer) {
        super(serializer, (byte) 0);
        // This check runs after the super call, so the serializer has already reached the
        // superclass before a null is rejected.
        Intrinsics.checkNotNullParameter(serializer, "element");
    }

    protected int sizeOf(C collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }

    protected Iterator<E> iteratorOf(C collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return (Iterator<E>) collection.iterator();
    }
}

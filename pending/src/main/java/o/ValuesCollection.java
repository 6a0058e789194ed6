/*
 * A live view of the values of a MapBuilder. Reads, iteration, removal and clear all go to the
 * builder, so changes on either side show on the other. Adding always throws, since a value cannot
 * be added without a key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class ValuesCollection<V> extends MutableCollectionBase<V> implements Collection<V> {
    private final MapBuilder<?, V> backing;

    public ValuesCollection(MapBuilder<?, V> backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean contains(Object o1) {
        // Searches the map's values, not its keys.
        return this.backing.containsValue(o1);
    }

    @Override
    public boolean add(V o1) {
        // Throws even for a mutable builder.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clears the whole backing map, keys included.
        this.backing.clear();
    }

    @Override
    public Iterator<V> iterator() {
        return (Iterator)this.backing.valuesIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(Object o1) {
        // Delegates to the builder's removeValue with the given object.
        return backing.removeValue$kotlin_stdlib((V) o1);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The mutability check runs first, so a read-only builder fails even when no element would
        // be removed.
        backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }

}

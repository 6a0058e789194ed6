/*
 * Exposes a lazily held protocol message and adapts map entries and iterators so that callers see
 * resolved messages instead of wrappers. LazyIterator wraps any entry whose value is a
 * LazyFieldWrapper in a LazyEntry. LazyEntry.getValue then resolves the wrapper through lazyValue.
 * hashCode, equals and toString all forward to the resolved message, so a wrapper behaves like its
 * value.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public class LazyFieldWrapper extends LazyFieldBase {
    private ProtoMessage lazy;

    static class LazyEntry<K> implements Map.Entry<K, Object> {
        private Map.Entry<K, LazyFieldWrapper> wrapped;

        private LazyEntry(Map.Entry<K, LazyFieldWrapper> entry) {
            this.wrapped = entry;
        }

        /**
         * The byte argument is ignored; this constructor only forwards to the one-argument one.
         */
        LazyEntry(Map.Entry entry, byte b) {
            this(entry);
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.wrapped.getKey();
        }

        @Override // java.util.Map.Entry
        public Object getValue() {
            LazyFieldWrapper value = this.wrapped.getValue();
            if (value != null) {
                // A null wrapper in the underlying entry yields null rather than an exception.
                return value.lazyValue();
            }
            return null;
        }

        public LazyFieldWrapper lazyWrapper() {
            return this.wrapped.getValue();
        }

        @Override // java.util.Map.Entry
        public Object setValue(Object obj) {
            if (obj instanceof ProtoMessage) {
                // The new message replaces the wrapper's content; the entry keeps pointing at the
                // same wrapper object.
                return this.wrapped.getValue().setValue((ProtoMessage) obj);
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }

    static class LazyIterator<K> implements Iterator {
        private Iterator<Map.Entry<K, Object>> iterator;

        public LazyIterator(Iterator<Map.Entry<K, Object>> it) {
            this.iterator = it;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public Object next() {
            return entry();
        }

        public Map.Entry<K, Object> entry() {
            Map.Entry<K, Object> next = this.iterator.next();
            // Only wrapper-valued entries are wrapped; entries with plain values pass through
            // unchanged.
            if (next.getValue() instanceof LazyFieldWrapper) {
                return new LazyEntry(next, (byte) 0);
            }
            return next;
        }

        @Override // java.util.Iterator
        public void remove() {
            // Removal goes to the underlying iterator, so it removes the entry from the backing
            // map.
            this.iterator.remove();
        }
    }

    public ProtoMessage lazyValue() {
        // Resolution is done by the base class's getValue, which receives the stored lazy field.
        return getValue(this.lazy);
    }

    @Override
    public int hashCode() {
        return lazyValue().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return lazyValue().equals(obj);
    }

    @Override
    public String toString() {
        return lazyValue().toString();
    }
}

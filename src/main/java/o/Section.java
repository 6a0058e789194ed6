/*
 * Groups items under a comparable key, backed by an observable list so that data binding can
 * observe changes. Sections sort by key alone, while equality needs both key and items to match;
 * hashCode uses only the final key, so it stays fixed as items change and equal sections still
 * hash alike. Items can be appended or prepended as batches and removed one at a time.
 */
package o;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Section<K extends Comparable<? super K>, V> implements Comparable {
    private final K key;
    private final ObservableList<V> items = new ObservableArrayList();

    public Section(K sectionKey) {
        Intrinsics.checkNotNullParameter(sectionKey, "sectionKey");
        this.key = sectionKey;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // The cast means comparing with anything that is not a Section throws ClassCastException.
        return compareKeys((Section) obj);
    }

    public final K getKey() {
        return this.key;
    }

    public final List<V> getItems() {
        return this.items;
    }

    /** The same live list as getItems (chat code reads it as values). */
    public final List<V> getValues() {
        return this.items;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final void addAllItems(List<? extends V> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.addAll(list);
    }

    /** Appends the list (same as addAllItems). */
    public final void addAll(List<? extends V> list) {
        addAllItems(list);
    }

    /** Puts an older batch of items in front of the ones held (same as prependItems). */
    public final void setValues(List<? extends V> list) {
        prependItems(list);
    }

    public final void prependItems(List<? extends V> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Index 0 keeps the batch in its own order ahead of existing items: [c, d] plus [a, b]
        // gives [a, b, c, d].
        this.items.addAll(0, list);
    }

    public final void removeItem(V item) {
        // Removes only the first equal item, and does nothing when none matches.
        this.items.remove(item);
    }

    public int compareKeys(Section<K, V> other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return this.key.compareTo(other.key);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if ((o instanceof Section) && Intrinsics.areEqual(((Section) o).key, this.key) && Intrinsics.areEqual(this.items, ((Section) o).items)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }
}

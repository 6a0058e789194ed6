/*
 * Stores option values keyed by option objects in an array map, and any option without an entry
 * falls back to its own default. Equality and hashing use only the stored entries. updateDigest
 * passes each stored entry, in map index order, to its option's Instrument method, so options left
 * at their default add nothing to the digest.
 */
package o;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

public final class Options implements startDispatchingItemsChanged {
    private final ArrayMap<setOverrideVisibleItems<?>, Object> values = new setDefaultActivity();

    private static <T> void updateDigestEntry(setOverrideVisibleItems<T> option, Object obj, MessageDigest messageDigest) {
        // The cast is unchecked, and only put's type parameter keeps each value matched to its
        // option.
        option.Instrument((T) obj, messageDigest);
    }

    public <T> T get(setOverrideVisibleItems<T> option) {
        // The check is containsKey, not a null test, so a key stored with null returns null
        // instead of the default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.values();
    }

    public void putAll(Options other) {
        // Entries from other replace existing ones that have the same key.
        this.values.putAll((SimpleArrayMap<? extends setOverrideVisibleItems<?>, ?>) other.values);
    }

    public <T> Options put(setOverrideVisibleItems<T> option, T t) {
        this.values.put(option, t);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateDigestEntry(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }
}

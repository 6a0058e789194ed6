/*
 * Declares the kind type for sorted maps keyed by a comparable K, with an empty nested Operations
 * class.
 */
package o

public interface SortedMapKind<K : Comparable<in K>> :
    SingleKind<KindOf<out Any?, out K>>,
    KeyedKind<K> {

    public class Operations
}

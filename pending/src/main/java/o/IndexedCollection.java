/*
 * Abstracts a sized collection that reports the position of an Entry.
 */
package o;

public interface IndexedCollection {
  int indexOf(Entry entry);

  int size();
}

/*
 * Read-only Iterator base for primitive shorts: subclasses supply nextShort and hasNext.
 */
package o;

import java.util.Iterator;

public abstract class ShortIterator implements Iterator, ReadOnlyMarker {
  public abstract short nextShort();

  /**
   * Autoboxes the short into a Short.
   */
  @Override
  public Object next() {
    return nextShort();
  }

  /**
   * Always throws, since the iteration is read-only.
   */
  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}

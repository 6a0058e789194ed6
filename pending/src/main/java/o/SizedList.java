package o;

import java.util.AbstractList;
import java.util.List;

/**
 * A list whose size and removal are provided through {@link #getSize()} and {@link #removeAt(int)}.
 */
public abstract class SizedList<E> extends AbstractList<E> implements List<E>,
    MutableListMarker {

  /**
   * @return The number of elements in the collection.
   */
  public abstract int getSize();

  /**
   * Final, so subclasses supply the count only through getSize.
   */
  @Override
  public final int size() {
    return getSize();
  }

  @Override
  public abstract void add(int index, E element);

  @Override
  public abstract E set(int index, E element);

  public abstract E removeAt(int index);

  /**
   * Final as well, so removeAt is the single override point for removal by index.
   */
  @Override
  public final E remove(int index) {
    return removeAt(index);
  }
}

/*
 * Keeps helpers per class in registration order and looks one up by class, both under the
 * registry's lock.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class TypedHelperRegistry {

  private final List<Entry<?>> entries = new ArrayList<>();

  public <Z> void register(Class<Z> clazz, TypedHelper<Z> helper) {
    synchronized (this) {
      entries.add(new Entry<>(clazz, helper));
    }
  }

  /**
   * Returns the first entry whose class equals or is a supertype of the asked class, or null; for
   * example, with Object registered before String, find(String.class) yields the Object helper.
   */
  @SuppressWarnings("unchecked")
  public <Z> TypedHelper<Z> find(Class<Z> intendedClazz) {
    synchronized (this) {
      int size = entries.size();
      for (int i = 0; i < size; i++) {
        Entry<?> entry = entries.get(i);
        if (entry.matches(intendedClazz)) {
          return (TypedHelper<Z>) entry.helper;
        }
      }
    }

    return null;
  }

  static final class Entry<T> {

    private final Class<T> clazz;
    final TypedHelper<T> helper;

    Entry(Class<T> clazz, TypedHelper<T> helper) {
      this.clazz = clazz;
      this.helper = helper;
    }

    boolean matches(Class<?> intendedClazz) {
      return clazz.isAssignableFrom(intendedClazz);
    }

  }
}

/*
 * Presents the keys of a MapBuilder as a Set view that holds no data of its own: size, emptiness,
 * membership, clearing, removal and iteration all go straight to the backing map, so a change made
 * through either side shows in the other. Adding keys is refused, and bulk removal first asks the
 * map whether it may be changed.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderKeySet<E> extends BaseMutableSet<E> implements Set<E> {
   /**
    * Held as given, so every query reflects the map's current contents.
    */
   private final MapBuilder<E, ?> backing;

   public MapBuilderKeySet(MapBuilder<E, ?> backing) {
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
   public boolean contains(Object element) {
      return this.backing.containsKey(element);
   }

   @Override
   public void clear() {
      this.backing.clear();
   }

   @Override
   public boolean add(E element) {
      // Always throws, since this view has no way to insert a key.
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection<? extends E> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean remove(Object element) {
      boolean removed;
      // The map's key removal reports an index; 0 or more means the key was found and removed, and
      // any negative result means it was absent, which gives the boolean that Set.remove expects.
      if (this.backing.removeKey$kotlin_stdlib((E) element) >= 0) {
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   @Override
   public Iterator<E> iterator() {
      return this.backing.keysIterator$kotlin_stdlib();
   }

   @Override
   public boolean removeAll(Collection<?> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // The mutability check runs before the superclass is asked to remove anything, so a
      // read-only backing map fails at once instead of partway through.
      this.backing.checkIsMutable$kotlin_stdlib();
      return super.removeAll(elements);
   }

   @Override
   public boolean retainAll(Collection<?> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.backing.checkIsMutable$kotlin_stdlib();
      return super.retainAll(elements);
   }
}
